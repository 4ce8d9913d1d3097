// Compile-only: a DataTransport CCT AutoBatchedLogRequestEncoder inner encoder (a = INSTANCE).
package d4;

public final class d_2 {
    public static d_2 a;
}

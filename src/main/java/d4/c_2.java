// Compile-only: a DataTransport CCT AutoBatchedLogRequestEncoder inner encoder (a = INSTANCE).
package d4;

public final class c_2 {
    public static c_2 a;
}

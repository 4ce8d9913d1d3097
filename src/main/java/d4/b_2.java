// Compile-only: a DataTransport CCT AutoBatchedLogRequestEncoder inner encoder (a = INSTANCE).
package d4;

public final class b_2 {
    public static b_2 a;
}

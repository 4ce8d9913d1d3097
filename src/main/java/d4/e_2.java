// Compile-only: a DataTransport CCT AutoBatchedLogRequestEncoder inner encoder (a = INSTANCE).
package d4;

public final class e_2 {
    public static e_2 a;
}

// Compile-only: a DataTransport CCT AutoBatchedLogRequestEncoder inner encoder (a = INSTANCE).
package d4;

public final class g_2 {
    public static g_2 a;
}

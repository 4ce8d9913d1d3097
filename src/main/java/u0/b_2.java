// Compile-only: androidx.datastore.core.CorruptionHandler (b = handleCorruption).
package u0;

public interface b_2 {
    Object b(a_2 exception);
}

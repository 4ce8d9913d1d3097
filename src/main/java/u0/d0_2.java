// Compile-only: androidx.datastore.core.InitializerApi (a = updateData).
package u0;

public interface d0_2 {
    void a(Object transform);
}

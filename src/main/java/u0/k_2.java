// Compile-only: androidx.datastore.core.Serializer (no member used as an override).
package u0;

public interface k_2 {
}

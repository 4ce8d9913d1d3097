// Compile-only: androidx.datastore.core.Serializer (no member used as an override).
package androidx.datastore.core;

public interface Serializer {
}

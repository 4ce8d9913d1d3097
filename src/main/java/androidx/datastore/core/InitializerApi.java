// Compile-only: androidx.datastore.core.InitializerApi.
package androidx.datastore.core;

public interface InitializerApi {
    /**
     * The transform is passed untyped, as a plain Object.
     */
    void updateData(Object transform);
}

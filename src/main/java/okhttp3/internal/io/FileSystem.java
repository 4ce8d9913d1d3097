// Compile-only: okhttp3.internal.io.FileSystem (no member is declared: CompatHelper's delete, deleteContents
// and rename are not overrides).
package okhttp3.internal.io;

public interface FileSystem {
}

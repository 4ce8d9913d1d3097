// Compile-only: Fotoapparat's io.fotoapparat.log.Logger under its shrunk name (y = recordMethod).
package cc;

public interface a_2 extends io.fotoapparat.log.Logger {
    void y();
}

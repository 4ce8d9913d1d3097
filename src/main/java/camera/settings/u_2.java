// Compile-only: io.fotoapparat.parameter.Parameter.
package camera.settings;

public interface u_2 {
}

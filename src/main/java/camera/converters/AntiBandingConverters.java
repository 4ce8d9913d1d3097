// Compile-only: Fotoapparat io.fotoapparat.parameter.camera.convert.AntiBandingConverterKt.
package camera.converters;

public final class AntiBandingConverters {
}

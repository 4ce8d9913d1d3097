// Compile-only: io.fotoapparat.parameter.AntiBandingMode.HZ60.
package camera.settings;

/**
 * Declares no state. INSTANCE is one shared value, though the implicit public constructor allows
 * others.
 */
public final class AntiBanding60Hz {
    public static final AntiBanding60Hz INSTANCE = new AntiBanding60Hz();
}

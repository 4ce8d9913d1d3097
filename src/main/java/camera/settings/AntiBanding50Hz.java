// Compile-only: io.fotoapparat.parameter.AntiBandingMode.HZ50.
package camera.settings;

/**
 * Declares no state. INSTANCE is one shared value, though the implicit public constructor allows
 * others.
 */
public final class AntiBanding50Hz {
    public static final AntiBanding50Hz INSTANCE = new AntiBanding50Hz();
}

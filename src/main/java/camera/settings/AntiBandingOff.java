// Compile-only: io.fotoapparat.parameter.AntiBandingMode.None.
package camera.settings;

/**
 * Declares no state. INSTANCE is one shared value, though the implicit public constructor allows
 * others.
 */
public final class AntiBandingOff {
    public static final AntiBandingOff INSTANCE = new AntiBandingOff();
}

// Compile-only: io.fotoapparat.parameter.AntiBandingMode.Auto.
package camera.settings;

/**
 * Declares no state. INSTANCE is one shared value, though the implicit public constructor allows
 * others.
 */
public final class AntiBandingAuto {
    public static final AntiBandingAuto INSTANCE = new AntiBandingAuto();
}

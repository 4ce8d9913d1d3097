// Compile-only: Fotoapparat's list of ISO-values parameter keys (SupportedParameters.kt supportedSensitivitiesKeys).
package camera.settings;

import java.util.List;

public final class CameraParameterKeys {
    public static List<String> supportedSensitivitiesKeys;
}

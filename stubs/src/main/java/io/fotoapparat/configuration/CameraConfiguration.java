package io.fotoapparat.configuration;

import io.fotoapparat.parameter.Flash;
import io.fotoapparat.selector.SelectorsKt;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Fotoapparat's CameraConfiguration (Fotoapparat is not served): the settings a
 * camera starts with. The default has the flash off.
 */
public final class CameraConfiguration {
    private final Function1<Iterable<? extends Flash>, Flash> flashMode = SelectorsKt.<Flash>single(Flash.Off.INSTANCE);

    public CameraConfiguration() {
    }

    public Function1<Iterable<? extends Flash>, Flash> getFlashMode() {
        return flashMode;
    }
}

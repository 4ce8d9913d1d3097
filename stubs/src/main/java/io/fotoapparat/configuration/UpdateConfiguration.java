package io.fotoapparat.configuration;

import io.fotoapparat.parameter.Flash;
import io.fotoapparat.parameter.FocusMode;
import io.fotoapparat.parameter.FpsRange;
import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.preview.FrameProcessor;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

/**
 * Stand-in for Fotoapparat's UpdateConfiguration (Fotoapparat is not served): settings to change
 * on a running camera; null leaves a setting as it is. The stand-in camera applies only the flash
 * mode.
 */
public final class UpdateConfiguration {
    private final Function1<? super Iterable<? extends Flash>, ? extends Flash> flashMode;

    public UpdateConfiguration(
            Function1<? super Iterable<? extends Flash>, ? extends Flash> flashMode,
            Function1<? super Iterable<? extends FocusMode>, ? extends FocusMode> focusMode,
            Function1<? super IntRange, Integer> jpegQuality,
            Function1<? super IntRange, Integer> exposureCompensation,
            FrameProcessor frameProcessor,
            Function1<? super Iterable<? extends FpsRange>, ? extends FpsRange> previewFpsRange,
            Function1<?, ?> antiBandingMode,
            Function1<? super Iterable<Integer>, Integer> sensorSensitivity,
            Function1<? super Iterable<? extends Resolution>, ? extends Resolution> pictureResolution,
            Function1<? super Iterable<? extends Resolution>, ? extends Resolution> previewResolution) {
        this.flashMode = flashMode;
    }

    public Function1<? super Iterable<? extends Flash>, ? extends Flash> getFlashMode() {
        return flashMode;
    }
}

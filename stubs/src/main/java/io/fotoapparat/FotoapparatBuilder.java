/*
 * Gathers camera options and passes them to the stub Fotoapparat in build(), which throws unless
 * into() has set a renderer first.
 */
package io.fotoapparat;

import android.content.Context;

import io.fotoapparat.characteristic.LensPosition;
import io.fotoapparat.error.CameraErrorListener;
import io.fotoapparat.log.Logger;
import io.fotoapparat.parameter.Flash;
import io.fotoapparat.parameter.FocusMode;
import io.fotoapparat.parameter.FpsRange;
import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.preview.FrameProcessor;
import io.fotoapparat.selector.LensPositionSelectorsKt;
import io.fotoapparat.selector.ResolutionSelectorsKt;
import io.fotoapparat.selector.SelectorsKt;
import io.fotoapparat.view.CameraRenderer;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

/**
 * Stand-in for Fotoapparat's FotoapparatBuilder (Fotoapparat is not served). The stand-in camera
 * has no focus, frame rate, sensitivity or preview size to set and no preview frames to hand out,
 * so those options are accepted and ignored.
 */
public class FotoapparatBuilder {
    private final Context context;
    private CameraRenderer renderer;
    private ScaleType scaleType = ScaleType.CenterCrop;
    private Function1<? super Iterable<? extends LensPosition>, ? extends LensPosition> lensPosition = LensPositionSelectorsKt.back();
    private Function1<? super Iterable<? extends Flash>, ? extends Flash> flash = SelectorsKt.<Flash>single(Flash.Off.INSTANCE);
    private Function1<? super Iterable<? extends Resolution>, ? extends Resolution> photoResolution = ResolutionSelectorsKt.highestResolution();
    private Function1<? super IntRange, Integer> jpegQuality = range -> 90;
    private CameraErrorListener cameraErrorCallback = e -> { };
    private Logger logger = message -> { };

    FotoapparatBuilder(Context context) {
        this.context = context;
    }

    public FotoapparatBuilder into(CameraRenderer renderer) {
        this.renderer = renderer;
        return this;
    }

    public FotoapparatBuilder previewScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public FotoapparatBuilder lensPosition(Function1<? super Iterable<? extends LensPosition>, ? extends LensPosition> selector) {
        this.lensPosition = selector;
        return this;
    }

    public FotoapparatBuilder flash(Function1<? super Iterable<? extends Flash>, ? extends Flash> selector) {
        this.flash = selector;
        return this;
    }

    public FotoapparatBuilder photoResolution(Function1<? super Iterable<? extends Resolution>, ? extends Resolution> selector) {
        this.photoResolution = selector;
        return this;
    }

    public FotoapparatBuilder jpegQuality(Function1<? super IntRange, Integer> selector) {
        this.jpegQuality = selector;
        return this;
    }

    /**
     * Ignored in this stub, unlike Fotoapparat, which applies the chosen preview resolution.
     */
    public FotoapparatBuilder previewResolution(Function1<? super Iterable<? extends Resolution>, ? extends Resolution> selector) {
        return this;
    }

    public FotoapparatBuilder focusMode(Function1<? super Iterable<? extends FocusMode>, ? extends FocusMode> selector) {
        return this;
    }

    public FotoapparatBuilder previewFpsRange(Function1<? super Iterable<? extends FpsRange>, ? extends FpsRange> selector) {
        return this;
    }

    /**
     * Ignored in this stub, unlike Fotoapparat, which sets the chosen ISO on the camera.
     */
    public FotoapparatBuilder sensorSensitivity(Function1<? super Iterable<Integer>, Integer> selector) {
        return this;
    }

    /**
     * Ignored in this stub, unlike Fotoapparat, which passes each preview frame to the processor.
     */
    public FotoapparatBuilder frameProcessor(FrameProcessor frameProcessor) {
        return this;
    }

    public FotoapparatBuilder logger(Logger logger) {
        this.logger = logger;
        return this;
    }

    public FotoapparatBuilder cameraErrorCallback(CameraErrorListener callback) {
        this.cameraErrorCallback = callback;
        return this;
    }

    public Fotoapparat build() {
        if (renderer == null) {
            throw new IllegalStateException("CameraRenderer is mandatory.");
        }
        return new Fotoapparat(renderer, scaleType, lensPosition, flash, photoResolution, jpegQuality, cameraErrorCallback, logger);
    }
}

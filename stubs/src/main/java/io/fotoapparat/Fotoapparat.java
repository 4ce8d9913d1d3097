// Stand-in for the Fotoapparat camera library, acting as the device camera (see the class comment).
package io.fotoapparat;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.fotoapparat.characteristic.LensPosition;
import io.fotoapparat.configuration.CameraConfiguration;
import io.fotoapparat.configuration.UpdateConfiguration;
import io.fotoapparat.error.CameraErrorListener;
import io.fotoapparat.exception.camera.CameraException;
import io.fotoapparat.log.Logger;
import io.fotoapparat.parameter.Flash;
import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.result.PhotoResult;
import io.fotoapparat.view.CameraRenderer;
import io.fotoapparat.view.CameraView;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

/**
 * Stand-in for Fotoapparat (not served), acting as the device's camera: a back and a front lens,
 * each with every flash mode and one 320x240 picture size. A picture is a solid-colour JPEG
 * (CameraView.PREVIEW_COLOR). The camera's work runs in order on one background thread.
 */
public class Fotoapparat {
    static final List<LensPosition> LENSES = Arrays.asList(LensPosition.Back.INSTANCE, LensPosition.Front.INSTANCE);
    static final List<Flash> FLASH_MODES = Arrays.asList(Flash.Off.INSTANCE, Flash.On.INSTANCE, Flash.Auto.INSTANCE, Flash.AutoRedEye.INSTANCE, Flash.Torch.INSTANCE);
    static final List<Resolution> PICTURE_SIZES = Collections.singletonList(new Resolution(320, 240));
    static final IntRange JPEG_QUALITIES = new IntRange(0, 100);

    private static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "fotoapparat");
        thread.setDaemon(true);
        return thread;
    });

    private final CameraRenderer renderer;
    private final ScaleType scaleType;
    private final Resolution pictureSize;
    private final int jpegQuality;
    private final CameraErrorListener cameraErrorCallback;
    private final Logger logger;
    private volatile LensPosition lens;
    private volatile Flash flash;

    Fotoapparat(CameraRenderer renderer, ScaleType scaleType,
                Function1<? super Iterable<? extends LensPosition>, ? extends LensPosition> lensPosition,
                Function1<? super Iterable<? extends Flash>, ? extends Flash> flash,
                Function1<? super Iterable<? extends Resolution>, ? extends Resolution> photoResolution,
                Function1<? super IntRange, Integer> jpegQuality,
                CameraErrorListener cameraErrorCallback, Logger logger) {
        this.renderer = renderer;
        this.scaleType = scaleType;
        this.lens = lensPosition.invoke(LENSES);
        Flash pickedFlash = flash.invoke(FLASH_MODES);
        this.flash = pickedFlash != null ? pickedFlash : Flash.Off.INSTANCE;
        Resolution pickedSize = photoResolution.invoke(PICTURE_SIZES);
        this.pictureSize = pickedSize != null ? pickedSize : PICTURE_SIZES.get(0);
        Integer pickedQuality = jpegQuality.invoke(JPEG_QUALITIES);
        this.jpegQuality = pickedQuality != null ? pickedQuality : 90;
        this.cameraErrorCallback = cameraErrorCallback;
        this.logger = logger;
    }

    public static FotoapparatBuilder with(Context context) {
        return new FotoapparatBuilder(context);
    }

    /** Opens the chosen lens; with none, the error callback hears it on the main thread. */
    public void start() {
        executor.execute(() -> {
            if (lens == null) {
                CameraException error = new CameraException("No camera matches the lens selector.");
                new Handler(Looper.getMainLooper()).post(() -> cameraErrorCallback.onError(error));
                return;
            }
            renderer.setScaleType(scaleType);
            logger.log("Camera started: lens " + lens + ", flash " + flash);
        });
    }

    public void stop() {
        executor.execute(() -> logger.log("Camera stopped."));
    }

    /** Takes a picture of pictureSize in the preview colour. */
    public PhotoResult takePicture() {
        return new PhotoResult(executor.submit(() -> {
            logger.log("Taking picture: lens " + lens + ", flash " + flash);
            Bitmap bitmap = Bitmap.createBitmap(pictureSize.width, pictureSize.height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(CameraView.PREVIEW_COLOR);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, out);
            bitmap.recycle();
            return out.toByteArray();
        }), executor);
    }

    /** Applies the flash mode, when one is given and this camera has it. */
    public void updateConfiguration(UpdateConfiguration newConfiguration) {
        Function1<? super Iterable<? extends Flash>, ? extends Flash> flashMode = newConfiguration.getFlashMode();
        if (flashMode != null) {
            Flash picked = flashMode.invoke(FLASH_MODES);
            if (picked != null) {
                flash = picked;
            }
        }
        executor.execute(() -> logger.log("Flash " + flash));
    }

    /** Switches to the selected lens, with the configuration's flash mode. */
    public void switchTo(Function1<? super Iterable<? extends LensPosition>, ? extends LensPosition> lensPosition, CameraConfiguration cameraConfiguration) {
        LensPosition picked = lensPosition.invoke(LENSES);
        if (picked != null) {
            lens = picked;
        }
        Flash pickedFlash = cameraConfiguration.getFlashMode().invoke(FLASH_MODES);
        if (pickedFlash != null) {
            flash = pickedFlash;
        }
        executor.execute(() -> logger.log("Switched to lens " + lens));
    }

    /** Whether this device has a lens the selector picks. */
    public boolean isAvailable(Function1<? super Iterable<? extends LensPosition>, ? extends LensPosition> selector) {
        return selector.invoke(LENSES) != null;
    }

    /** Focuses once; the stand-in camera is always in focus. */
    public Fotoapparat autoFocus() {
        executor.execute(() -> logger.log("Auto focus."));
        return this;
    }
}

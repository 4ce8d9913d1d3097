package io.fotoapparat.result;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import kotlin.Unit;

/**
 * Stand-in for Fotoapparat's PhotoResult (Fotoapparat is not served): a taken picture, JPEG
 * encoded. Each use runs on the camera's thread after the work asked for before it.
 */
public final class PhotoResult {
    private final Future<byte[]> jpeg;
    private final ExecutorService executor;

    public PhotoResult(Future<byte[]> jpeg, ExecutorService executor) {
        this.jpeg = jpeg;
        this.executor = executor;
    }

    /** Writes the JPEG to file. */
    public PendingResult<Unit> saveToFile(File file) {
        return new PendingResult<>(executor.submit(() -> {
            byte[] bytes = jpeg.get();
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            return Unit.INSTANCE;
        }), executor);
    }

    /** Decodes the JPEG. */
    public PendingResult<BitmapPhoto> toBitmap() {
        return new PendingResult<>(executor.submit(() -> {
            byte[] bytes = jpeg.get();
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            return new BitmapPhoto(bitmap, 0);
        }), executor);
    }
}

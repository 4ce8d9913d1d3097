/*
 * Receives the bytes from a camera picture callback, pairs them with the orientation fixed at
 * construction, and publishes the result through a shared AtomicReference before releasing a latch
 * that a waiting thread can block on.
 */
package camera;

import android.hardware.Camera;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import photo.CapturedPicture;
import kotlin.jvm.internal.Intrinsics;

public final class PictureCallbackLatch implements Camera.PictureCallback {
    public final AtomicReference pictureReference;
    public final int orientation;
    public final CountDownLatch doneLatch;

    public PictureCallbackLatch(AtomicReference pictureReference, int orientation, CountDownLatch doneLatch) {
        this.pictureReference = pictureReference;
        this.orientation = orientation;
        this.doneLatch = doneLatch;
    }

    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
        Intrinsics.checkExpressionValueIsNotNull(data, "data");
        int orientation = this.orientation;
        CapturedPicture picture = new CapturedPicture(data, orientation);
        this.pictureReference.set(picture);
        // Counting down after the set means a thread returning from await on this latch sees the
        // stored picture.
        this.doneLatch.countDown();
    }
}

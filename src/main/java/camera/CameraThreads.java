/*
 * Holds threads for camera work, created once when the class loads: a handler that posts to the
 * Android main looper and two separate single-thread executors, each running its tasks one at a
 * time in submission order.
 */
package camera;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class CameraThreads {
    public static final Handler mainThreadHandler;
    public static final ExecutorService pendingResultExecutor;
    public static final ExecutorService frameProcessingExecutor;

    static {
        // This executor is created but never kept.
        Executors.newSingleThreadExecutor();

        mainThreadHandler = new Handler(Looper.getMainLooper());
        pendingResultExecutor = Executors.newSingleThreadExecutor();
        frameProcessingExecutor = Executors.newSingleThreadExecutor();
    }
}

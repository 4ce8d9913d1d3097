package camera;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class CameraThreads {
    public static final Handler mainHandler;
    public static final ExecutorService backgroundExecutor;
    public static final ExecutorService cameraExecutor;

    static {
        // This executor is created but never kept.
        Executors.newSingleThreadExecutor();

        // Each single-thread executor runs its tasks one at a time in submission order, off the
        // main thread.
        mainHandler = new Handler(Looper.getMainLooper());
        backgroundExecutor = Executors.newSingleThreadExecutor();
        cameraExecutor = Executors.newSingleThreadExecutor();
    }
}

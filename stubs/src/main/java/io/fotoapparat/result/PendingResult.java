package io.fotoapparat.result;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Fotoapparat's PendingResult (Fotoapparat is not served): a value the camera is
 * still working on.
 */
public final class PendingResult<T> {
    private final Future<T> future;
    private final Executor executor;

    PendingResult(Future<T> future, Executor executor) {
        this.future = future;
        this.executor = executor;
    }

    /**
     * Hands the value to callback on the main thread once it is ready; null when the work
     * failed. The camera's work runs in order on one thread, so work asked for earlier is done
     * first.
     */
    public void whenAvailable(Function1<? super T, Unit> callback) {
        executor.execute(() -> {
            T value = null;
            try {
                value = future.get();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            T result = value;
            new Handler(Looper.getMainLooper()).post(() -> callback.invoke(result));
        });
    }
}

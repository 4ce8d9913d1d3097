// Compile-only: com.bumptech.glide.load.engine.executor.GlideExecutor.UncaughtThrowableStrategy (r = handle).
package k3;

public interface c_2 {
    void r(Throwable t);
}

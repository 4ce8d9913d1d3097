// Compile-only: a library serial task executor (unknown; post = execute).
package executors;

public abstract class SerialExecutor {
    public abstract void post(Runnable task);
}

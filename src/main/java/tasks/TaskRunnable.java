// Compile-only: a merged library Runnable (kind 8 runs the scheduler's next task; unknown).
package tasks;

public class TaskRunnable implements Runnable {
    public TaskRunnable(work.WorkScheduler scheduler, int kind) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}

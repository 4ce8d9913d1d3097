// Compile-only: androidx.recyclerview.widget.GapWorker.Task.
package app.coordinator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Only public fields and no methods, so any code sets them directly.
 */
public class GapWorkerTask {
    public boolean immediate;
    public int viewVelocity;
    public int distanceToItem;
    public RecyclerView view;
}

// Compile-only: kotlinx.coroutines.flow StateFlowSlot.
package app.flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class StateFlowSlot {
    /**
     * Static and not final, it stays null until assigned, and all instances share it.
     */
    public static AtomicReferenceFieldUpdater<StateFlowSlot, Object> stateUpdater;
}

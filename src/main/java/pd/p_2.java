// Compile-only: kotlinx.coroutines.flow StateFlowSlot (a = the _state field updater).
package pd;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class p_2 {
    public static AtomicReferenceFieldUpdater<p_2, Object> a;
}

package app.flow

import pd.p_2
import app.flow.c_2

abstract class SharedFlowSlots {
    @JvmField
    var slots: Array<c_2?>? = null
    @JvmField
    var index = 0
    @JvmField
    var numCollectors = 0

    fun freeSlot(slot: p_2?) {
        synchronized(this) {
            numCollectors -= 1
            // Once the last collector frees its slot, the index restarts at zero.
            if (numCollectors == 0) index = 0
            slot as p_2
            // Releases the slot by clearing its state reference.
            p_2.a.set(slot, null)
        }
    }
}

/*
 * Keeps an array of collector slots and a count of collectors. freeSlot lowers that count under
 * the object's lock, resets index to 0 once no collectors remain, and clears the freed slot's
 * state.
 */
package app.flow
abstract class SharedFlowSlots {
    @JvmField
    var slots: Array<AbstractSharedFlowSlot?>? = null
    @JvmField
    var index = 0
    @JvmField
    var numCollectors = 0

    fun freeSlot(slot: StateFlowSlot?) {
        synchronized(this) {
            numCollectors -= 1
            if (numCollectors == 0) index = 0
            slot as StateFlowSlot
            // Releases the slot by clearing its state reference.
            StateFlowSlot.stateUpdater.set(slot, null)
        }
    }
}

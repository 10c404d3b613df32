// The types StateFlowImpl is built on: its value interface (MutableStateFlowValue), the collector
// slots and their base class, and the two slot markers.
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.flow.FlowCollector

/** A flow value that can be read, set and emitted to. */
interface MutableStateFlowValue<T> : FlowCollector<T> {
    var value: T
}

/** Slot marker: the collector has no update waiting. */
@JvmField
val NONE: Any = Any()

/** Slot marker: an update is waiting for the collector. */
@JvmField
val PENDING: Any = Any()

/**
 * One collector's slot. Its state is null when free, NONE or PENDING while in use, or the
 * continuation of the collector suspended on it.
 */
class StateFlowSlot {
    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val STATE = AtomicReferenceFieldUpdater.newUpdater(
            StateFlowSlot::class.java,
            Any::class.java,
            "_state"
        ) as AtomicReferenceFieldUpdater<StateFlowSlot, Any?>
    }

    @Volatile
    @JvmField
    var _state: Any? = null

    /** Takes the slot when it is free; called under the flow's lock. */
    fun allocateLocked(flow: AbstractSharedFlow<*>): Boolean {
        if (_state != null) return false
        _state = NONE
        return true
    }

    /** Frees the slot; called under the flow's lock. */
    fun freeLocked(flow: AbstractSharedFlow<*>) {
        _state = null
    }
}

/** Holds the collector slots of a flow: slots grows as collectors come, nCollectors counts the slots in use. */
abstract class AbstractSharedFlow<S : StateFlowSlot> {
    @JvmField
    var slots: Array<S?>? = null

    @JvmField
    var nCollectors: Int = 0

    /** Where the search for a free slot starts. */
    @JvmField
    var nextIndex: Int = 0

    /** Gives back a slot taken by a collector. */
    fun freeSlot(slot: S) {
        synchronized(this) {
            nCollectors--
            if (nCollectors == 0) nextIndex = 0
            slot.freeLocked(this)
        }
    }
}

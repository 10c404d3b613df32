package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class StateFlowImpl<T>(initialState: Any) : AbstractSharedFlow<StateFlowSlot>(), MutableStateFlowValue<T> {
    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val STATE = AtomicReferenceFieldUpdater.newUpdater(
            StateFlowImpl::class.java,
            Any::class.java,
            "_state"
        ) as AtomicReferenceFieldUpdater<StateFlowImpl<*>, Any?>
    }

    // Even while no update is in progress, odd while collectors are being notified
    var sequence = 0

    @Volatile
    private var _state: Any? = initialState

    /**
     * A null expectedState means an unconditional set, so callers store a null value as
     * NullSentinel. Returns false only when a non-null expectedState does not match.
     */
    fun updateState(expectedState: Any?, newState: Any?): Boolean {
        var curSequence: Int
        var curSlots: Array<StateFlowSlot?>?
        synchronized(this) {
            val oldState = STATE.get(this)
            if (expectedState != null && oldState != expectedState) return false // CAS support
            if (oldState == newState) return true // Don't do anything if value is not changing, but CAS -> true
            STATE.set(this, newState)
            curSequence = sequence
            // Only the updater that turns sequence odd notifies collectors. A concurrent updater
            // adds 2 (for example, 3 becomes 5) and returns, and the notifier loops again.
            if ((curSequence and 1) == 0) { // even sequence means quiescent state
                curSequence++ // make it odd
                sequence = curSequence
            } else {
                // update is already in process, notify it, and return
                sequence = curSequence + 2 // change sequence to notify
                return true // updated
            }
            curSlots = slots // read current reference to collectors under lock
        }
        // Fire value updates outside of the lock, looping until no concurrent update is left.
        while (true) {
            // Benign race on element read from array
            curSlots?.forEach { slot ->
                if (slot != null) {
                    // Mark the slot as pending, or resume the collector suspended on it
                    while (true) {
                        // A null slot state means the slot is free and has no collector to notify.
                        val state = StateFlowSlot.STATE.get(slot) ?: break // free slot
                        if (state === PENDING) break // already pending
                        if (state === NONE) {
                            if (StateFlowSlot.STATE.compareAndSet(slot, state, PENDING)) break
                        } else if (StateFlowSlot.STATE.compareAndSet(slot, state, NONE)) {
                            @Suppress("UNCHECKED_CAST")
                            (state as CancellableContinuation<Unit>).resume(Unit)
                            break
                        }
                    }
                }
            }
            // check if the value was updated again while we were updating the old one
            synchronized(this) {
                // If sequence still equals the value this pass started with, no update arrived
                // during notification.
                if (sequence == curSequence) { // nothing changed, we are done
                    sequence = curSequence + 1 // make sequence even again
                    return true // done, updated
                }
                // reread everything for the next loop under the lock
                curSequence = sequence
                curSlots = slots
            }
        }
    }

    override suspend fun emit(value: T) {
        this.value = value
    }

    fun compareAndSet(expect: T, update: T): Boolean {
        // A null expect is mapped to NullSentinel so updateState does not read it as an
        // unconditional set; a null update is stored as NullSentinel, as the value setter does.
        val symbol = NullSentinel
        return updateState(expect ?: symbol, update ?: symbol)
    }

    @Suppress("UNCHECKED_CAST")
    override var value: T
        get() {
            val symbol = NullSentinel
            var state = STATE.get(this)
            if (state === symbol) state = null
            return state as T
        }
        set(value) {
            // Null is stored as NullSentinel so the getter can map it back to null.
            updateState(null, value ?: NullSentinel)
        }

    @OptIn(InternalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    suspend fun collect(collector: FlowCollector<T>): Nothing {
        // Allocate a free slot for this collector, growing the slot array when it is full
        val slot: StateFlowSlot
        synchronized(this) {
            val oldSlots = slots
            val curSlots: Array<StateFlowSlot?> = when {
                oldSlots == null -> arrayOfNulls<StateFlowSlot>(2).also { slots = it }
                // The array doubles when full, for example 2 slots become 4 and the new entries
                // are null.
                nCollectors >= oldSlots.size -> oldSlots.copyOf(2 * oldSlots.size).also { slots = it }
                else -> oldSlots
            }
            // The search starts at nextIndex and wraps to 0, creating slot objects for empty
            // entries as it goes.
            var index = nextIndex
            var newSlot: StateFlowSlot
            while (true) {
                newSlot = curSlots[index] ?: StateFlowSlot().also { curSlots[index] = it }
                index++
                if (index >= curSlots.size) index = 0
                if (newSlot.allocateLocked(this)) break
            }
            nextIndex = index
            nCollectors++
            slot = newSlot
        }
        // Because oldState starts as null, the first value is always delivered.
        var oldState: Any? = null // previously emitted T!! | NULL (null -- nothing emitted yet)
        try {
            val job = currentCoroutineContext()[Job]
            // The loop is arranged so that it starts delivering current value without waiting first
            while (true) {
                val newState = STATE.get(this)
                // always check for cancellation
                if (job != null && !job.isActive) throw job.getCancellationException()
                // Conflate value emissions using equality
                if (oldState == null || oldState != newState) {
                    // The NULL symbol stands for a null value
                    val value = if (newState === NullSentinel) null else newState
                    oldState = newState
                    collector.emit(value as T)
                }
                // Take the pending mark, or suspend until the next update
                val previous = StateFlowSlot.STATE.getAndSet(slot, NONE)!!
                if (previous !== PENDING) {
                    suspendCancellableCoroutine<Unit> { cont ->
                        if (!StateFlowSlot.STATE.compareAndSet(slot, NONE, cont)) {
                            cont.resume(Unit)
                        }
                    }
                }
            }
        } finally {
            // The slot is released even when collection ends through cancellation or a collector
            // exception.
            freeSlot(slot)
        }
    }
}

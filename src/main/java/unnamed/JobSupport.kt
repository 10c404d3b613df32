// The job and list types JobNode is built on: a singly linked node list with removal markers, the
// job that holds a node (or a node list) as its state, and the helpers JobNode uses.
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** A node of a linked list; next is the following node, or a Removed marker once this node is unlinked. */
open class LockFreeLinkedListNode {
    companion object {
        /** Updater of _next. */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val NEXT = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeLinkedListNode::class.java, Any::class.java, "_next"
        ) as AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Any?>

        /** Updater of _removedRef, the one Removed marker that points at this node. */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val REMOVED_REF = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeLinkedListNode::class.java, Any::class.java, "_removedRef"
        ) as AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Any?>
    }

    @Volatile
    @JvmField
    var _next: Any? = this

    @Volatile
    @JvmField
    var _removedRef: Any? = null

    val next: Any?
        get() = _next

    /**
     * Called on the successor after the node before it was unlinked. The list keeps no back
     * links, so there is nothing to repair.
     */
    fun onPredecessorRemoved() {
    }
}

/** Marks the node that owned it as removed; node is the successor it was unlinked before. */
class Removed(@JvmField val node: LockFreeLinkedListNode)

/** A job state that is not final: whether it is active and the node list it holds (null when none). */
interface Incomplete {
    val isActive: Boolean
    val list: NodeList?
}

/** The list of nodes a job holds when it has more than one handler. */
open class NodeList : LockFreeLinkedListNode(), Incomplete {
    override val isActive: Boolean
        get() = true
    override val list: NodeList?
        get() = this
}

/** Notified with the cause when its job is cancelled (JobNode.onCancel). */
interface CauseHandler

/** A job whose state is a handler node, a node list or an empty state; STATE updates _state. */
open class JobSupport(initialState: Any?) {
    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val STATE = AtomicReferenceFieldUpdater.newUpdater(
            JobSupport::class.java, Any::class.java, "_state"
        ) as AtomicReferenceFieldUpdater<JobSupport, Any?>
    }

    @Volatile
    @JvmField
    var _state: Any? = initialState

    val state: Any?
        get() = _state
}

/** Job states shared by all jobs. */
object JobStates {
    /** The state of an active job that has no handler. */
    @JvmField
    val EMPTY_ACTIVE: Incomplete = object : Incomplete {
        override val isActive: Boolean
            get() = true
        override val list: NodeList?
            get() = null

        override fun toString(): String = "Empty{Active}"
    }
}

/** Text helpers for toString output. */
object DebugStrings {
    /** The object's identity hash in hex. */
    @JvmStatic
    fun hexAddress(obj: Any): String = Integer.toHexString(System.identityHashCode(obj))
}

/** Produces a sequence: the first value, then each next value from the one before; null ends it. */
class SequenceBuilder<T : Any>(
    val getInitialValue: () -> T?,
    val getNextValue: (T) -> T?
)

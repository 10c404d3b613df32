/*
 * Base for handler nodes attached to a JobSupport; dispose detaches the node. If the node alone is
 * the job's state, that state is swapped for the empty active state. If the job keeps a node list,
 * the node is unlinked by marking its next pointer. Both paths retry compare-and-set until they
 * win or the observed value changes.
 */
package unnamed

import kotlinx.coroutines.DisposableHandle

internal abstract class JobNode : LockFreeLinkedListNode(), DisposableHandle, Incomplete, CauseHandler {
    /**
     * While a single node is the job's whole state, it reports an active job with no list.
     */
    override val isActive: Boolean
        get() = true
    override val list: NodeList?
        get() = null
    lateinit var job: JobSupport

    override fun dispose() {
        val jobSupport = job
        while (true) {
            val state = jobSupport.state
            if (state !is JobNode) {
                if (state is Incomplete && state.list != null) {
                    // the job keeps a node list: unlink this node from it
                    while (true) {
                        val next = this.next
                        // A Removed next means this node is already unlinked, and a next pointing
                        // back to itself is also treated as nothing to unlink.
                        if (next is Removed || next === this) {
                            return
                        }
                        val node = next as LockFreeLinkedListNode
                        // The Removed marker is cached on the successor, so later attempts reuse
                        // the same object.
                        var removed = LockFreeLinkedListNode.REMOVED_REF.get(node) as Removed?
                        if (removed == null) {
                            removed = Removed(node)
                            LockFreeLinkedListNode.REMOVED_REF.lazySet(node, removed)
                        }
                        do {
                            if (LockFreeLinkedListNode.NEXT.compareAndSet(this, next, removed)) {
                                node.onPredecessorRemoved()
                                return
                            }
                        } while (LockFreeLinkedListNode.NEXT.get(this) === next)
                    }
                }
                return
            } else if (state !== this) {
                return // this job node had been already removed
            }
            // this node is the job's whole state: replace it with the empty active state
            val empty = JobStates.EMPTY_ACTIVE
            while (true) {
                val stateUpdater = JobSupport.STATE
                if (stateUpdater.compareAndSet(jobSupport, state, empty)) {
                    return
                }
                // The state has moved on, so the outer loop rereads it and takes the matching
                // branch.
                if (stateUpdater.get(jobSupport) !== state) {
                    break
                }
            }
        }
    }

    override fun toString(): String = javaClass.simpleName + '@' + DebugStrings.hexAddress(this) +
            "[job@"+DebugStrings.hexAddress(job)+"]"

    abstract fun onCancel(cause: Throwable)

}

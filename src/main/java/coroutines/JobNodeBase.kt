package coroutines

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.EMPTY_ACTIVE
import kotlinx.coroutines.Incomplete
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.NodeList
import kotlinx.coroutines.hexAddress
import kotlinx.coroutines.internal.LockFreeLinkedListNode

/** Node registered in a job's state; it removes itself from that job when disposed. */
internal abstract class JobNodeBase : LockFreeLinkedListNode(), DisposableHandle, Incomplete {
    lateinit var job: JobSupport

    override val isActive: Boolean get() = true

    override val list: NodeList? get() = null

    open val parent: Job get() = job

    override fun dispose() {
        // Retries when the state changes between the read and the compare-and-set.
        while (true) {
            val state = job.state
            if (state is JobNodeBase) {
                // Only this node is registered: the job returns to the empty active state
                if (state !== this) return
                if (job._state.compareAndSet(state, EMPTY_ACTIVE)) return
            } else {
                // Several nodes are registered: unlink this one from the job's list
                if (state is Incomplete && state.list != null) remove()
                return
            }
        }
    }

    abstract fun isOnCancelling(): Boolean

    abstract fun invoke(cause: Throwable?)

    override fun toString(): String =
        "${javaClass.simpleName}@$hexAddress[job@${job.hexAddress}]"
}

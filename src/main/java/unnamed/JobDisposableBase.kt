/*
 * Base for job handler nodes that always report active, belong to no handler list and remove
 * themselves from their job on dispose; job must be set first.
 */
package unnamed

abstract class JobDisposableBase : LinkedHandlerNode(), ActiveState, Releasable, JobNodeMarker {
    lateinit var job: JobCore
    final override val isActive: Boolean get() = true
    final override val list: HandlerList? get() = null
    final override fun dispose() { job.removeNode(this) }
    open fun getParent(): ScopedJob = job
    final override fun toString() =
        "${javaClass.simpleName}@${DebugFormat.addressOf(this)}[job@${DebugFormat.addressOf(job)}]"
}

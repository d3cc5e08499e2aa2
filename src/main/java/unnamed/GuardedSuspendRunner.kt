package unnamed

class GuardedSuspendRunner(
    private val owner: ObserverBase,
    private val block: ForecastRequest
) {

    suspend fun run(scope: AsyncScope): Any? {
        val job = scope.context().get(ContextKey.instance) as ScopedJob?
        if (job == null) {
            Logger2.error("when[State] methods should have a parent job")
            return null
        }
        val dispatcher = PausableDispatcher()
        val guard: LifecycleGuard = LifecycleGuard(owner, dispatcher.queue, job)
        try {
            return CoroutineLauncher.withContext(dispatcher, block)
        } finally {
            guard.finish()
        }
    }
}

package unnamed

import kotlinx.coroutines.CoroutineScope

// Starts the condition watcher, waits on the delegate, then dispatches the matching callbacks
// and clears the pending event of the state.
suspend fun CoroutineScope.waitAndCheck(
    delegate: DensityDelegate,
    timeout: Long,
    action: Action,
    state: MapSessionState
) {
    val waitJob = CoroutineLauncher.launch(this, null, awaitCondition(state, timeout, action), 3)
    val awaitIdle = delegate.awaitIdle()
    val success = awaitIdle as Boolean

    // The watcher has already finished, so a callback is dispatched only if an event is pending,
    // and the wait result picks which one.
    if (!waitJob.isActive) {
        if (state.pendingEvent != null) {
            val believe: Callback = if (success) EmptyCallback() else FailureCallback()
            action.dispatch(believe)
        }
        state.pendingEvent = null
        return
    }
    // The watcher is cancelled and joined first, so it has stopped before any callback below is
    // dispatched.
    waitJob.cancel(null)
    waitJob.join()

    if (!success) {
        state.pendingEvent = null
        return
    }

    // On success, Datum is dispatched before EmptyCallback. Every path clears pendingEvent.
    val cardboard = Datum()
    val managerProperties = EmptyCallback()
    action.dispatch(cardboard)
    action.dispatch(managerProperties)
    state.pendingEvent = null
}

/*
 * With subscribers it emits START once. Otherwise it emits STOP after a zero delay, then suspends
 * for Long.MAX_VALUE milliseconds before resetting.
 */
package unnamed

suspend fun FlowCollector<SharingCommand>.runReplayCommands(
    config: SharingConfig,
    subscriptionCount: Int
) {
    if (subscriptionCount > 0) {
        emit(SharingCommand.START)
    } else {
        delay(0L)
        emit(SharingCommand.STOP)
        delay(Long.MAX_VALUE)
        emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}

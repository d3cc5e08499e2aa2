package unnamed

// Samples the value, dispatches the result, then adjusts it with what was dispatched.
fun Dispatcher.timedStep(): suspend (Duration2) -> Duration2 = { value ->
    val startedAt = value + timeClient.sample(value)
    val finishedAt = dispatch(startedAt)
    val observedAt = timeClient.adjust(startedAt + finishedAt, finishedAt)
    value + (finishedAt + observedAt)
}

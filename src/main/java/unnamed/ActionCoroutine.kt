/*
 * Emits srcPoint for kind 0, otherwise a BlankDatum; skipped when actions is null.
 */
package unnamed

suspend fun MapSessionState.runAction(
    kind: Int,
    srcPoint: Datum
) {
    this.actions?.run {
        when (kind) {
            0 -> emit(srcPoint)
            else -> emit(BlankDatum())
        }
    }
}

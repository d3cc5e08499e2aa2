/*
 * Replays a composable lambda with its ten stored arguments against the composer it is given,
 * passing the stored p11 once with bit 0 set and once unchanged.
 */
package unnamed

class ComposeRestartLambda(val lambda: ComposableLambda, val p1: Any?, val p2: Any?, val p3: Any?, val p4: Any?, val p5: Any?, val p6: Any?, val p7: Any?, val p8: Any?, val p9: Any?, val p10: Any?, val p11: Int) : (ComposerScope, Int) -> Unit {
    override fun invoke(p0: ComposerScope, flags: Int) {
        lambda.invokeComposable(
            p1,
            p2, p3, p4, p5, p6, p7, p8, p9, p10,
            p0,
            p11 or 1,
            p11
        )
    }
}

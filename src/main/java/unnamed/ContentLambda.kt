/*
 * Holds thirteen captured arguments, two flag words and a host; invoking it with a scope and an
 * int ignores the int and passes everything on to host.render, after updateChangedFlags has run on
 * both flag words.
 */
package unnamed

/**
 * Calls [ComposableLambda.render] on [host] with the captured arguments, the given scope and
 * the updated flags.
 */
class ContentLambda(val host: ComposableLambda, val arg1: Any?, val arg2: Any?, val arg3: Any?, val arg4: Any?, val arg5: Any?, val arg6: Any?, val arg7: Any?, val arg8: Any?, val arg9: Any?, val arg10: Any?, val arg11: Any?, val arg12: Any?, val arg13: Any?, val changedBits: Int, val defaultBits: Int) :
    (CoroutineScopeValue, Int) -> Unit
{
    override fun invoke(scope: CoroutineScopeValue, value: Int) {
        // Bit 0 is set after the update whatever changedBits holds, while the default flags get no
        // extra bit.
        val changedFlags = updateChangedFlags(changedBits) or 0b1

        host.render(
            arg1,
            arg2,
            arg3,
            arg4,
            arg5,
            arg6,
            arg7,
            arg8,
            arg9,
            arg10,
            arg11,
            arg12,
            arg13,
            scope,
            changedFlags,
            updateChangedFlags(defaultBits)
        )
    }
}

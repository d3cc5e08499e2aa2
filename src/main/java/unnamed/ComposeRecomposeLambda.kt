/*
 * Stores the nine arguments and the changed flags of a composable lambda call, so the call can be
 * replayed later with a new composer scope; the incoming Int is ignored.
 */
package unnamed

internal class ComposeRecomposeLambda(
        private val owner: ComposableLambda,
        private val arg1:Any?,
        private val arg2: Any?,
        private val arg3: Any?,
        private val arg4: Any?,
        private val arg5: Any?,
        private val arg6: Any?,
        private val arg7: Any?,
        private val arg8: Any?,
        private val arg9: Any?,
        private val changed: Int,

        ) : (ComposerScope, Int) -> Unit  {
    override fun invoke(composerScope: ComposerScope, i: Int) {
        // ORing with 1 sets the lowest bit of the updated flags before they are passed on.
        val changedValue =WidgetHelper.updateChangedFlags(changed) or 1

        owner.call(arg1, arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9,composerScope,changedValue)

    }
}

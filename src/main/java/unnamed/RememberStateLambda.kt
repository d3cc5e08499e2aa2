/*
 * Compose-style lambda that returns a RememberedState kept in the scope's remembered slot, inside
 * two nested groups with the key read between them.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class RememberStateLambda(
    owner: ModifierOwner,
    action: Action,
) : Lambda<Any>(3), Function3<ContextChain, CoroutineScopeValue, Int, Any> {

    public override fun invoke(
        chain: ContextChain,
        scope: CoroutineScopeValue,
        flags: Int
    ): Any {
        scope.startGroup(-353972293)
        scope.startGroup(1257603829)
        val key = LocalKeyEvent
        scope.endGroup(false)
        val changed = scope.changed(key)
        var remembered: Any? = scope.rememberedValue()
        // A new state replaces the stored one when the key reports a change or the slot is still
        // empty; otherwise the same instance is returned.
        if (changed || remembered === RememberSlot.EMPTY) {
            remembered = RememberedState()
            scope.updateRememberedValue(remembered)
        }
        val state = remembered as RememberedState
        scope.endGroup(false)
        return state
    }
}

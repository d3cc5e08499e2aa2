/*
 * Returns the owner's primary stored value as a Float for kind 0, and the secondary one for any
 * other kind.
 */
package unnamed

class FloatValueLambda(
    private val owner: NotificationToggleHandler,
    private val kind: Int,
) : () -> Float {
    override fun invoke(): Float {
        return when (kind) {
            0 -> owner.settingsStore.primaryValue.read().toFloat()
            else -> owner.settingsStore.secondaryValue.read().toFloat()
        }
    }
}

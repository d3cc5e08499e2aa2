/*
 * Exposes a DataRepository's layout direction as a property whose getter and setter delegate
 * straight through.
 */
package unnamed

class LayoutDirectionReference(private val receiver: DataRepository) {
    var layoutDirection: LayoutDirection
        get() = receiver.getLayoutDirection()
        set(value) {
            receiver.setLayoutDirection(value)
        }

}

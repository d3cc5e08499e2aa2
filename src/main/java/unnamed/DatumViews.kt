/*
 * Holds one item's wrapper and check views as a value whose equality, hash and text come from both
 * views.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout

class DatumViews(
    wrapper: ConstraintLayout,
    check: ImageView
) {

    /**
     * Stored with the wider View type, even though the constructor only accepts a
     * ConstraintLayout.
     */
    public val wrapper: View

    public val check: View

    init {
        this.wrapper = wrapper
        this.check = check
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DatumViews) {
            return false
        }
        var tmpOther = other
        // View does not override equals, so two DatumViews match only when they hold the very same
        // view instances.
        if (wrapper != tmpOther.wrapper) {
            return false
        }
        if (check != tmpOther.check) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        var result = wrapper.hashCode()
        result = 31 * result + check.hashCode()
        return result
    }

    public override fun toString(): String {
        return "DatumViews(wrapper=$wrapper, check=$check)"
    }
}

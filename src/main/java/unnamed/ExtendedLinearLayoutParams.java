/*
 * Subclasses LinearLayout's layout params without adding state. Each constructor passes its
 * arguments to the matching superclass constructor, covering an explicit size, XML attributes, or
 * copying from another params object.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class ExtendedLinearLayoutParams extends LinearLayout.LayoutParams {
    public ExtendedLinearLayoutParams(int width, int height) {
        super(width, height);
    }

    public ExtendedLinearLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public ExtendedLinearLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public ExtendedLinearLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public ExtendedLinearLayoutParams(LinearLayout.LayoutParams source) {
        super(source);
    }
}

/*
 * Keeps a TextView's transformation method and input filters in line with the enabled flag.
 * setEnabled stores the flag first, then pushes the view's current method and filter array through
 * the two wrap methods and writes the results back. Both wrap methods read the flag, so it must be
 * set before wrapping. onEnabledChanged rewraps only the method and leaves the filters alone.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

/**
 * Turns emoji processing on a {@link TextView} on or off by wrapping its transformation method
 * and adding or removing the emoji input filter.
 */
public final class EmojiTextViewHelper extends CanvasGradients {
    public final TextView textView;
    public final EmojiInputFilter emojiFilter;
    /**
     * Starts true, so a new helper wraps until setEnabled(false) is called.
     */
    public boolean enabled;

    /**
     * Constructs a new {@link EmojiTextViewHelper} for given {@link TextView}.
     *
     * @param textView          textView to attach
     */
    public EmojiTextViewHelper(TextView textView) {
        super();
        this.textView = textView;
        enabled = true;
        // One filter instance per helper, which lets the enable path find it by identity.
        emojiFilter = new EmojiInputFilter(textView);
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        if (enabled) {
            textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        textView.setFilters(wrapInputFilters(textView.getFilters()));
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod old) {
        if (enabled) {
            if (old instanceof EmojiTransformationMethod) {
                return old;
            }
            // A password transformation is returned as is, so masked text is not wrapped.
            if (old instanceof PasswordTransformationMethod) {
                return old;
            }
            return new EmojiTransformationMethod(old);
        }

        // When disabled, one level of wrapping is peeled off; any other method is returned
        // unchanged.
        if (old instanceof EmojiTransformationMethod) {
            return ((EmojiTransformationMethod) old).transformationMethod;
        }

        return old;
    }

    @Override
    public final InputFilter[] wrapInputFilters(InputFilter[] filters) {
        // Removal matches any EmojiInputFilter by type, while adding below checks only for this
        // helper's own instance.
        boolean needsToRemove = !enabled;
        if (needsToRemove) {
            // Records the positions of matching filters. For example, [A, E, B] yields key 1, and
            // the copy loop then builds [A, B].
            SparseArray<InputFilter> found = new SparseArray<>(1);
            for (int i = 0; i < filters.length; i++) {
                InputFilter filter = filters[i];
                if (filter instanceof EmojiInputFilter) {
                    found.put(i, filter);
                }
            }
            if (found.size() == 0) {
                return filters;
            }
            int initialLength = filters.length;
            InputFilter[] newArray = new InputFilter[filters.length - found.size()];
            int newArrayIndex = 0;
            for (int i = 0; i < initialLength; i++) {
                if (found.indexOfKey(i) < 0)  {
                    newArray[newArrayIndex] = filters[i];
                    newArrayIndex++;
                }
            }
            return newArray;
        }

        int length = filters.length;
        for (InputFilter filter : filters) {
            if (filter == emojiFilter) return filters;
        }

        // Appends the filter last, so [A, B] becomes [A, B, emojiFilter]; the input array itself
        // is not written to.
        InputFilter[] newArray = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newArray, 0, length);
        newArray[length] = emojiFilter;
        return newArray;
    }
}

package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.TextDrawableHelper;

/**
 * The type that target is cast to depends on mode: mode 0 expects a Chip, and any other mode
 * expects a TextMeasureHelper.
 */
public final class FontLoadCallback extends ImageTypeParser {
    public final int mode;
    public final Object target;

    public FontLoadCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // unnamed.ImageTypeParser
    public final void onFontFailed(int i) {
        // In mode 0 a failure is ignored. Otherwise the width is marked dirty and the listener, if
        // still present, is told to re-measure.
        switch (this.mode) {
            case 0:
                break;
            default:
                TextMeasureHelper helper = (TextMeasureHelper) this.target;
                helper.textWidthDirty = true;
                TextDrawableHelper.TextDrawableDelegate listener = helper.delegateRef.get();
                if (listener != null) {
                    listener.onTextSizeChange();
                }
                break;
        }
    }

    @Override // unnamed.ImageTypeParser
    public final void onFontLoaded(Typeface typeface, boolean z) {
        switch (this.mode) {
            case 0:
                Chip chip = (Chip) this.target;
                // Setting the text again makes the chip measure with the new typeface before
                // layout and redraw (the chip's own text view draws its text).
                chip.setText(chip.getText());
                chip.requestLayout();
                chip.invalidate();
                break;
            default:
                // When z is true the helper is left untouched.
                if (!z) {
                    TextMeasureHelper helper = (TextMeasureHelper) this.target;
                    helper.textWidthDirty = true;
                    TextDrawableHelper.TextDrawableDelegate listener = helper.delegateRef.get();
                    if (listener != null) {
                        listener.onTextSizeChange();
                    }
                }
                break;
        }
    }

    private final void reportFailure(int i) {
    }

    /** A requested font has loaded: handled as a font that was not at hand at once. */
    public final void onSuccess(FontRequest request, LoadedFont font) {
        onFontLoaded(font.typeface, false);
    }

    /** A requested font could not be loaded (-3: the font failed to load). */
    public final void onFailure(FontRequest request) {
        onFontFailed(-3);
    }
}

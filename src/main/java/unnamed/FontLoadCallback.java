package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

/**
 * The type that target is cast to depends on mode: mode 0 expects a Chip, and any other mode
 * expects a TextMeasureHelper.
 */
public final class FontLoadCallback extends ImageTypeParser {
    public final int mode;
    public final Object target;

    public FontLoadCallback(Object obj, int i) {
        this.mode = i;
        this.target = obj;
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
                TextSizeListener listener = (TextSizeListener) helper.delegateRef.get();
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
                // layout and redraw.
                chip.setText(chip.e.textVisible ? chip.e.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                break;
            default:
                // When z is true the helper is left untouched.
                if (!z) {
                    TextMeasureHelper helper = (TextMeasureHelper) this.target;
                    helper.textWidthDirty = true;
                    TextSizeListener listener = (TextSizeListener) helper.delegateRef.get();
                    if (listener != null) {
                        listener.onTextSizeChange();
                    }
                }
                break;
        }
    }

    private final void reportFailure(int i) {
    }
}

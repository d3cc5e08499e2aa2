/*
 * Builder only records the chosen styles and applies them in create(), each over the whole text,
 * so setter order does not matter. Each create() call returns a new SpannableStringBuilder, so one
 * builder can produce several styled copies. Underline and colour are independent and may be
 * combined.
 */
package com.brivanex.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

/**
 * Builds a styled text: getBuilder(text), then the styles of that text, then create().
 */
public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final CharSequence text;
        private boolean underline;
        /**
         * Boxed so that null can mean no colour was set, because any int, 0 included, is a valid
         * colour.
         */
        private Integer foregroundColor;

        private Builder(CharSequence text) {
            this.text = text;
        }

        public Builder setUnderline() {
            underline = true;
            return this;
        }

        public Builder setForegroundColor(int color) {
            foregroundColor = color;
            return this;
        }

        public SpannableStringBuilder create() {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            int end = builder.length();
            if (underline) {
                // SPAN_EXCLUSIVE_EXCLUSIVE leaves text later inserted at either end of the result
                // unstyled.
                builder.setSpan(new UnderlineSpan(), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (foregroundColor != null) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return builder;
        }
    }
}

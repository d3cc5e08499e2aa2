/*
 * Computes line metrics once, on the first chooseHeight call that gets past the early returns, and
 * caches them in the four cached fields. Every later call only copies the cached values into the
 * FontMetricsInt. The line starting at 0 and the line ending at alignedLine keep the font's own
 * ascent or descent when useTopAlignment or useBottomAlignment is set.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * Gives lines a fixed height and spreads the extra or missing space above and below the text
 * according to {@link #topRatio}.
 */
public final class TopRatioLineHeightSpan implements LineHeightSpan {
    public final float ascentRatio;

    public final int alignedLine;
    public final boolean useTopAlignment;
    public final boolean useBottomAlignment;

    /**
     * Where is positioned text in line.
     * Value must be in [0..1] range or -1
     * 0 - text on top, 1 - text on bottom, -1 (auto) - the font's own ascent share.
     */
    public final float topRatio;

    public int ascentDelta;
    public int descentDelta;

    public int cachedAscent;
    public int cachedTop;
    public int cachedDescentBottom;
    public int cachedBottom;

    public TopRatioLineHeightSpan(float ascentRatio, int alignedLine,
                                  boolean useTopAlignment, boolean useBottomAlignment,
                                  float topRatio) {
        this.ascentRatio = ascentRatio;
        this.alignedLine = alignedLine;
        this.useTopAlignment = useTopAlignment;
        this.useBottomAlignment = useBottomAlignment;
        this.topRatio = topRatio;
        // MIN_VALUE marks the cache as not yet filled; an out-of-range topRatio makes construction
        // fail.
        cachedTop = cachedAscent = cachedBottom = cachedDescentBottom = Integer.MIN_VALUE;
        if (!(0 <= topRatio && topRatio <= 1) && !(topRatio == -1)) {
            Logger2.fail("topRatio should be in [0..1] range or -1");
            throw null;
        }

    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
        // Lines with no height are left as they are.
        if (fm.descent - fm.ascent <= 0) return;
        final boolean aligned = start == 0 && end == alignedLine && useTopAlignment && useBottomAlignment;
        boolean useTop = start == 0;
        boolean useBottom = end == alignedLine;
        // When one line covers text from 0 to alignedLine and both flags are set, the font metrics
        // stay unchanged.
        if (aligned && useTop && useBottom) return;

        if (cachedTop == Integer.MIN_VALUE) {
            // ascentRatio rounded up is the target line height.
            int targetHeight = (int) Math.ceil(ascentRatio);
            int originalHeight = fm.descent - fm.ascent;
            int delta = targetHeight - originalHeight;
            float topRatio = this.topRatio == -1 ? Math.abs((float) fm.ascent) / (fm.descent - fm.ascent)
                    : this.topRatio;
            // Example: ascent -40, descent 10, ascentRatio 60 and topRatio 0.5 give delta 10, top
            // 5, bottom 15 and ascent -45, so 5 px go above and 5 below. With a delta of -10, top
            // is -5.
            int top = delta <= 0 ? (int) Math.ceil(topRatio * delta) : (int) Math.ceil((1 - topRatio) * delta);
            int bottom = top + fm.descent;
            int ascent = bottom - targetHeight;
            cachedAscent = ascent;
            cachedBottom = bottom;
            cachedTop = useTopAlignment ? fm.ascent : ascent;
            cachedDescentBottom = useBottomAlignment ? fm.descent : bottom;
            // How far the first line's ascent moves up and the last line's descent moves down;
            // each is zero under its matching alignment flag.
            ascentDelta = fm.ascent - cachedTop;
            descentDelta = cachedDescentBottom - fm.descent;
        }

        fm.ascent = useTop ? cachedTop : cachedAscent;
        fm.descent = useBottom ? cachedDescentBottom : cachedBottom;
    }

}

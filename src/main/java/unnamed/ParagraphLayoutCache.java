/*
 * Keeps the inputs for laying out one text string, together with the paragraph and layout objects
 * derived from them. setDensity packs the painter's density and font scale into one long and
 * compares it with the last stored pair. When the pair differs, it drops the cached paragraph,
 * line layout and layout result, so layout must be rebuilt afterward.
 */
package unnamed;

public final class ParagraphLayoutCache {

    public ParagraphLayoutCache(String text, TextStyleSpec textStyle, FontResolver fontFamilyResolver, int maxLines, boolean ellipsis, int minLines, int overflow) {
        this.text = text;
        this.textStyle = textStyle;
        this.fontFamilyResolver = fontFamilyResolver;
        this.maxLines = maxLines;
        this.ellipsis = ellipsis;
        this.minLines = minLines;
        this.overflow = overflow;
        // Density starts unspecified, and size and constraints start as packed zeros, the same
        // values setDensity restores on a reset.
        long j = InlineDensity.UNSPECIFIED;
        long j2 = j;
        this.lastDensity = j2;
        long j3 = TideExtremes.packSize(0, 0);
        this.lastSize = j3;
        long n = CoroutineLauncher.packConstraints(0, 0, 0, 0);
        long j4 = n;
        this.constraints = j4;
    }

    // Resets the cached layout when the density changes.
    public final void setDensity(Painter painter) {
        long j;
        long j2 = InlineDensity.UNSPECIFIED;
        if (painter != null) {
            int i = InlineDensity.STABILITY;
            j = InlineDensity.pack(painter.density(), painter.fontScale());
        } else {
            j = j2;
        }
        // Nothing is cleared on this first assignment; the painter and its packed pair are only
        // recorded.
        if (this.density == null) {
            this.density = painter;
            this.lastDensity = j;
        } else if (painter == null || this.lastDensity != j) {
            this.density = painter;
            this.lastDensity = j;
            this.paragraph = null;
            this.lineLayout = null;
            this.layoutResult = null;
            this.constraints = CoroutineLauncher.packConstraints(0, 0, 0, 0);
            this.lastSize = TideExtremes.packSize(0, 0);
            this.dirty = false;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        StringBuilder append = sb.append("ParagraphLayoutCache(").append("paragraph=");
        Object obj;
        if (paragraph != null) {
            obj = "<paragraph>";
        } else {
            obj = "null";
        }

        StringBuilder append2 = append.append(obj).append(", ").append("lastDensity=");
        long lastDensity = this.lastDensity;
        int i = InlineDensity.STABILITY;
        // The high 32 bits hold the density's float bits and the low 32 bits hold the font
        // scale's, so 0x400000003F800000 prints as density=2.0, fontScale=1.0.
        StringBuilder append3 = append2.append("InlineDensity(").append("density=").append(Float.intBitsToFloat((int) (lastDensity >> 32))).append(", ").append("fontScale=").append(Float.intBitsToFloat((int) (lastDensity & 4294967295L))).append(")").append(')');

        return append3.toString();
    }

    public String text;

    public long lastDensity;

    public boolean dirty;
    public LineLayout lineLayout;

    public IntrinsicsCache intrinsics;

    public LayoutDirection layoutResult;

    public TextStyleSpec textStyle;

    public FontResolver fontFamilyResolver;

    public int maxLines;
    public int minLines;
    public int overflow;
    public Painter density;


    public boolean ellipsis;
    public TextParagraph paragraph;
    public long lastSize;
    public long constraints;
}

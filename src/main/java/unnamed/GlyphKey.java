/*
 * Holds a glyph's shapes, character, width, font family and style. Its hash uses only the
 * character, font family and style, so glyphs that differ only in shapes or width hash alike.
 */
package unnamed;

import java.util.ArrayList;

public final class GlyphKey {
    public final ArrayList shapes;
    public final char character;
    public final double width;
    public final String fontFamily;
    public final String style;

    public GlyphKey(ArrayList shapes, char character, double width, String fontFamily, String style) {
        this.shapes = shapes;
        this.character = character;
        this.width = width;
        this.fontFamily = fontFamily;
        this.style = style;
    }

    public static int hashOf(String style, char character, String fontFamily) {
        int hashCode = HashCombiner.combine(
                character * 31,
                31,
                style);
        // fontFamily must be non-null, because its hashCode is called directly.
        return fontFamily.hashCode() + hashCode;
    }

    @Override public final int hashCode() {
        return hashOf(style, character, fontFamily);
    }
}

/*
 * A stateless singleton that forwards reads and writes of the ambient and spot shadow colours to
 * the matching RenderNode methods. It holds no fields, so the single shared INSTANCE is enough for
 * all callers.
 */
package unnamed;

import android.view.RenderNode;

public final class ShadowColors {
    public static final ShadowColors INSTANCE = new ShadowColors();

    public final int getAmbientShadowColor(RenderNode renderNode) {
        int ambientShadowColor;
        ambientShadowColor = renderNode.getAmbientShadowColor();
        return ambientShadowColor;
    }

    public final int getSpotShadowColor(RenderNode renderNode) {
        int spotShadowColor;
        spotShadowColor = renderNode.getSpotShadowColor();
        return spotShadowColor;
    }

    public final void setAmbientShadowColor(RenderNode renderNode, int i) {
        renderNode.setAmbientShadowColor(i);
    }

    public final void setSpotShadowColor(RenderNode renderNode, int i) {
        renderNode.setSpotShadowColor(i);
    }
}

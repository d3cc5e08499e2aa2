/*
 * Reads a ClipParentLayout child's anchor, drag and bounds settings from XML attributes, starting
 * from defaults and overwriting only attributes that are present. The anchor side picks a pivot
 * from ANCHOR_PIVOTS, and the align mode picks a direction vector from ANCHOR_VECTORS or switches
 * to rotation mode. getStartBounds and getEndBounds turn view ids into rectangles. applyDirection
 * rewrites the layout-direction entries of the two static tables, which every instance shares, and
 * then re-derives this instance's pivot and direction.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.RectF;
import android.util.Xml;
import android.view.View;

import com.garneria.tide.ui.views.ClipParentLayout;

public final class ClipAnchorAttributes {
    // Anchor point (x, y) per anchor side; entries 5 and 6 are swapped by applyDirection
    public static final float[][] ANCHOR_PIVOTS = {new float[]{0.5f, 0.0f}, new float[]{0.0f, 0.5f}, new float[]{1.0f, 0.5f}, new float[]{0.5f, 1.0f}, new float[]{0.5f, 0.5f}, new float[]{0.0f, 0.5f}, new float[]{1.0f, 0.5f}};
    // Direction vector (x, y) per align mode; entries 4 and 5 are swapped by applyDirection
    public static final float[][] ANCHOR_VECTORS = {new float[]{0.0f, -1.0f}, new float[]{0.0f, 1.0f}, new float[]{-1.0f, 0.0f}, new float[]{1.0f, 0.0f}, new float[]{-1.0f, 0.0f}, new float[]{1.0f, 0.0f}};
    public float touchX;
    public float touchY;
    /**
     * Index into ANCHOR_PIVOTS, so valid values are 0 to 6.
     */
    public int anchorSide;
    /**
     * Values 0 to 5 index ANCHOR_VECTORS; 6 or more selects rotation mode.
     */
    public int alignMode;
    public int touchUpMode;
    public int centerViewId;
    public int endViewId;
    public int boundsViewId;
    public float anchorY;
    public float anchorX;
    public int pivotViewId;
    public boolean rotateMode;
    /**
     * Both direction components are NaN in rotation mode, which toString reports as "rotation".
     */
    public float directionX;
    public float directionY;
    public boolean dragging;
    public final float[] tempValues;
    public final int[] tempLocation;
    public float maxVelocity;
    public float dampingRatio;
    public boolean clipEnabled;
    public float dragScale;
    public int flags;
    public float parallaxX;
    public float parallaxY;
    public float scaleFactor;
    public float minWidth;
    public float minHeight;
    public int gravity;
    public int priority;
    public final ClipParentLayout view;

    public ClipAnchorAttributes(Context context, ClipParentLayout view, XmlResourceParser xmlParser) {
        this.anchorSide = 0;
        this.alignMode = 0;
        this.touchUpMode = 0;
        this.centerViewId = -1;
        this.endViewId = -1;
        this.boundsViewId = -1;
        this.anchorY = 0.5f;
        this.anchorX = 0.5f;
        this.pivotViewId = -1;
        this.rotateMode = false;
        this.directionX = 0.0f;
        this.directionY = 1.0f;
        this.dragging = false;
        this.tempValues = new float[2];
        this.tempLocation = new int[2];
        this.maxVelocity = 4.0f;
        this.dampingRatio = 1.2f;
        this.clipEnabled = true;
        this.dragScale = 1.0f;
        this.flags = 0;
        this.parallaxX = 10.0f;
        this.parallaxY = 10.0f;
        this.scaleFactor = 1.0f;
        // NaN marks minWidth and minHeight as unset until the XML supplies a value.
        this.minWidth = Float.NaN;
        this.minHeight = Float.NaN;
        this.gravity = 0;
        this.priority = 0;
        this.view = view;
        // The loop visits only attributes present in the XML, so every other field keeps the
        // default assigned above; the numeric cases are indexes into ClipStyleable.ATTRIBUTES.
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(xmlParser), ClipStyleable.ATTRIBUTES);
        int N = a.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            if (attr == 16) {
                this.centerViewId = a.getResourceId(attr, this.centerViewId);
            } else if (attr == 17) {
                this.anchorSide = a.getInt(attr, this.anchorSide);
                // The pivot follows anchorSide at once; for example, side 3 gives anchorX 0.5 and
                // anchorY 1.0.
                float[] pivot = ANCHOR_PIVOTS[this.anchorSide];
                this.anchorX = pivot[0];
                this.anchorY = pivot[1];
            } else if (attr == 1) {
                this.alignMode = a.getInt(attr, this.alignMode);
                int val = this.alignMode;
                // Modes 0 to 5 copy a vector, so mode 2 gives (-1, 0); any higher mode sets both
                // components to NaN and turns on rotateMode.
                if (val < 6) {
                    this.directionX = ANCHOR_VECTORS[val][0];
                    this.directionY = ANCHOR_VECTORS[val][1];
                } else {
                    this.directionY = Float.NaN;
                    this.directionX = Float.NaN;
                    this.rotateMode = true;
                }
            } else if (attr == 6) {
                this.maxVelocity = a.getFloat(attr, this.maxVelocity);
            } else if (attr == 5) {
                this.dampingRatio = a.getFloat(attr, this.dampingRatio);
            } else if (attr == 7) {
                this.clipEnabled = a.getBoolean(attr, this.clipEnabled);
            } else if (attr == 2) {
                this.dragScale = a.getFloat(attr, this.dragScale);
            } else if (attr == 3) {
                this.parallaxX = a.getFloat(attr, this.parallaxX);
            } else if (attr == 18) {
                this.endViewId = a.getResourceId(attr, this.endViewId);
            } else if (attr == 9) {
                this.touchUpMode = a.getInt(attr, this.touchUpMode);
            } else if (attr == 8) {
                this.flags = a.getInteger(attr, 0);
            } else if (attr == 4) {
                this.boundsViewId = a.getResourceId(attr, 0);
            } else if (attr == 10) {
                this.pivotViewId = a.getResourceId(attr, this.pivotViewId);
            } else if (attr == 12) {
                this.parallaxY = a.getFloat(attr, this.parallaxY);
            } else if (attr == 13) {
                this.scaleFactor = a.getFloat(attr, this.scaleFactor);
            } else if (attr == 14) {
                this.minWidth = a.getFloat(attr, this.minWidth);
            } else if (attr == 15) {
                this.minHeight = a.getFloat(attr, this.minHeight);
            } else if (attr == 11) {
                this.gravity = a.getInt(attr, this.gravity);
            } else if (attr == 0) {
                this.priority = a.getInt(attr, this.priority);
            }
        }
        // Recycling hands the TypedArray back to the framework, so it must come after the last
        // read.
        a.recycle();
    }

    /**
     * Fills the caller's rectangle with the bounds view's left, top, right and bottom in its
     * parent's coordinates and returns that same object. Returns null when boundsViewId is -1 or
     * no such view is found under parent.
     */
    public final RectF getStartBounds(ClipParentLayout parent, RectF startBounds) {
        View view;
        if (this.boundsViewId != -1 && (view = parent.findViewById(this.boundsViewId)) != null) {
            startBounds.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            return startBounds;
        }
        return null;
    }

    /**
     * Same lookup as getStartBounds, but for endViewId, searched through the host.
     */
    public final RectF getEndBounds(MotionLayoutHost host, RectF endBounds) {
        View view;
        if (this.endViewId != -1 && (view = host.findViewById(this.endViewId)) != null) {
            endBounds.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            return endBounds;
        }
        return null;
    }

    /**
     * This mutates the static tables, so the most recent call fixes entries 4 and 5 of
     * ANCHOR_VECTORS and entries 5 and 6 of ANCHOR_PIVOTS for every instance.
     */
    public final void applyDirection(boolean rtl) {
        float[][] pivots = ANCHOR_PIVOTS;
        float[][] vectors = ANCHOR_VECTORS;
        if (rtl) {
            // Entries are assigned by reference, so vectors[4] becomes the same array as
            // vectors[3]. With rtl true, align mode 4 points (1, 0) and anchor side 5 pivots at
            // (1, 0.5); with rtl false they become (-1, 0) and (0, 0.5).
            vectors[4] = vectors[3];
            vectors[5] = vectors[2];
            pivots[5] = pivots[2];
            pivots[6] = pivots[1];
        } else {
            vectors[4] = vectors[2];
            vectors[5] = vectors[3];
            pivots[5] = pivots[1];
            pivots[6] = pivots[2];
        }
        float[] pivot = pivots[this.anchorSide];
        this.anchorX = pivot[0];
        this.anchorY = pivot[1];
        // Rotation mode keeps its NaN direction, so only the pivot is refreshed.
        if (this.alignMode >= 6) {
            return;
        }
        float[] vector = vectors[this.alignMode];
        this.directionX = vector[0];
        this.directionY = vector[1];
    }

    @Override
    public final String toString() {
        if (Float.isNaN(this.directionX)) {
            return "rotation";
        }
        return this.directionX + " , " + this.directionY;
    }
}

/*
 * Builds and caches the Path of a rounded rectangle whose position, size and corner radius are
 * animated. The constructor creates the three animations, registers them with the layer and
 * listens to them. Any change clears the cache flag and invalidates the drawable, so the next
 * getPath call rebuilds the outline. setContents collects preceding trim paths of type 1 and may
 * pick up a fallback corner radius. getPath treats position as the centre, clamps the radius to
 * half the shorter side, traces the outline with a line and a quarter arc per side, and then
 * applies the collected trim paths.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class RoundedRectContent implements DrawingContent, PathSource, KeyPathElement {
    public final FloatKeyframeAnimation cornerRadius;
    public final String name;
    /**
     * When true, getPath returns an empty path.
     */
    public final boolean emptyShape;
    public final LottieDrawable drawable;
    public final BaseKeyframeAnimation size;
    public final BaseKeyframeAnimation position;
    public final Path path = new Path();
    public final RectF rect = new RectF();
    /**
     * Holds the trim paths gathered in setContents; they are applied to the outline at the end of
     * getPath.
     */
    public final ContentList contentList = new ContentList(0);
    /**
     * A radius taken from a preceding corner content, used only when this shape's own radius is 0.
     */
    public BaseKeyframeAnimation defaultCornerRadius = null;
    /**
     * A cache flag that is false after any change and true once getPath has rebuilt the path.
     */
    public boolean pathValid;

    public RoundedRectContent(LottieDrawable lottieDrawable, BaseLayer layer, RoundedRectData data) {
        name = data.name;
        emptyShape = data.hidden;
        drawable = lottieDrawable;
        position = data.position.createAnimation();
        size = ((AnimatablePointValue) data.size).createAnimation();
        cornerRadius = data.cornerRadius.createAnimation();

        layer.addAnimation(position);
        layer.addAnimation(size);
        layer.addAnimation(cornerRadius);

        position.addUpdateListener(this);
        size.addUpdateListener(this);
        cornerRadius.addUpdateListener(this);
    }

    /**
     * Called by the three animations and by any trim path that has this registered; the actual
     * rebuild waits until getPath.
     */
    @Override public void onValueChanged() {
        pathValid = false;
        drawable.invalidateSelf();
    }

    @Override public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) content;
                // Only trim paths of type 1 are kept. This object is also registered as a listener
                // on each one kept.
                if (trimPath.type == 1) {
                    contentList.trimPaths.add(trimPath);
                    trimPath.addListener(this);
                }
            } else if (content instanceof CornerRadiusContent) {
                // If several corner contents come before this shape, the last one wins.
                defaultCornerRadius = ((CornerRadiusContent) content).cornerRadius;
            }
        }
    }

    @Override
    public void addValueCallback(
            FontLoader2 callback, Object property) {
        // Properties are matched by identity, and any other property is ignored.
        if (property == LottieProperty.RECTANGLE_SIZE) {
            size.setValueCallback(callback);
        } else if (property == LottieProperty.POSITION) {
            position.setValueCallback(callback);
        } else if (property == LottieProperty.CORNER_RADIUS) {
            cornerRadius.setValueCallback(callback);
        }
    }

    @Override public void resolveKeyPath(
            KeyPath keyPath, int depth, ArrayList<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override public String getName() {
        return name;
    }

    @Override public Path getPath() {
        if (pathValid) {
            return path;
        }

        path.reset();

        // A hidden shape still sets the flag, so repeated calls return the empty path without
        // rebuilding.
        if (emptyShape) {
            pathValid = true;
            return path;
        }

        final PointF size = (PointF) this.size.getValue();
        float halfWidth = size.x / 2f;
        float halfHeight = size.y / 2f;
        float radius =
                cornerRadius == null ? 0f : cornerRadius.getFloatValue();
        // The fallback is clamped too: for a 100x40 size the halves are 50 and 20, so a fallback
        // of 30 becomes 20.
        if (radius == 0f && defaultCornerRadius != null) {
            radius = Math.min(((Float) defaultCornerRadius.getValue()).floatValue(), Math.min(halfWidth, halfHeight));
        }
        // Clamping keeps opposite arcs from overlapping. With size 100x40 a radius of 25 becomes
        // 20, which makes the short ends full semicircles.
        float maxRadius = Math.min(halfWidth, halfHeight);
        if (radius > maxRadius) {
            radius = maxRadius;
        }

        final PointF position = (PointF) this.position.getValue();
        // The start is on the right edge just below the top corner, and the outline runs clockwise
        // on screen (y grows down): right edge, bottom, left edge, top.
        path.moveTo(position.x + halfWidth, position.y - halfHeight + radius);
        path.lineTo(position.x + halfWidth, position.y + halfHeight - radius);
        // With radius 0 the arcs are skipped and the lines meet at sharp corners.
        if (radius > 0) {
            // Each corner arc sits in a 2r by 2r box in its corner and starts where the previous
            // line ended. The start angles 0, 90, 180 and 270 each sweep one quarter.
            rect.set(
                    position.x + halfWidth - 2 * radius,
                    position.y + halfHeight - 2 * radius,
                    position.x + halfWidth,
                    position.y + halfHeight);
            path.arcTo(rect, 0, 90, false);
        }

        path.lineTo(position.x - halfWidth + radius, position.y + halfHeight);
        if (radius > 0) {
            rect.set(
                    position.x - halfWidth,
                    position.y + halfHeight - 2 * radius,
                    position.x - halfWidth + 2 * radius,
                    position.y + halfHeight);
            path.arcTo(rect, 90, 90, false);
        }

        path.lineTo(position.x - halfWidth, position.y - halfHeight + radius);
        if (radius > 0) {
            rect.set(
                    position.x - halfWidth,
                    position.y - halfHeight,
                    position.x - halfWidth + 2 * radius,
                    position.y - halfHeight + 2 * radius);
            path.arcTo(rect, 180, 90, false);
        }

        path.lineTo(position.x + halfWidth - radius, position.y - halfHeight);
        if (radius > 0) {
            rect.set(
                    position.x + halfWidth - 2 * radius,
                    position.y - halfHeight,
                    position.x + halfWidth,
                    position.y - halfHeight + 2 * radius);
            path.arcTo(rect, 270, 90, false);
        }
        path.close();

        // Trims apply to the closed outline, and the cache is marked valid only after that.
        contentList.apply(path);
        pathValid = true;
        return path;
    }
}

/*
 * Float animation property that reads and writes one View transform chosen by propertyId: 0 is
 * alpha, 1 scaleX, 2 scaleY, 3 rotation, 4 rotationX, and any other value rotationY.
 */
package unnamed;

import android.view.View;

public final class ViewPropertyAdapter extends FloatProperty {
    public final int propertyId;

    public ViewPropertyAdapter(int propertyId) {
        super();
        this.propertyId = propertyId;
    }

    /**
     * The setter half; the target must be a View, or the cast throws ClassCastException.
     */
    @Override
    public final void K(AnimatableTarget target, float f) {
        switch (this.propertyId) {
            case 0:
                ((View) target).setAlpha(f);
                return;
            case 1:
                ((View) target).setScaleX(f);
                return;
            case 2:
                ((View) target).setScaleY(f);
                return;
            case 3:
                ((View) target).setRotation(f);
                return;
            case 4:
                ((View) target).setRotationX(f);
                return;
            default:
                ((View) target).setRotationY(f);
                return;
        }
    }

    /**
     * The getter half uses the same id mapping as K, so an animation reads and writes the same
     * transform.
     */
    @Override
    public final float u(AnimatableTarget target) {
        switch (this.propertyId) {
            case 0:
                return ((View) target).getAlpha();
            case 1:
                return ((View) target).getScaleX();
            case 2:
                return ((View) target).getScaleY();
            case 3:
                return ((View) target).getRotation();
            case 4:
                return ((View) target).getRotationX();
            default:
                return ((View) target).getRotationY();
        }
    }
}

/*
 * Base ConstraintLayout for a clock face that inflates its own layout, paints a
 * MaterialShapeDrawable background and reads one pixel dimension from styled attributes. Whenever
 * a child is added or removed, it removes any pending copy of a shared runnable and posts it again
 * to the view's handler, so several changes before it runs lead to one deferred run. Subclasses
 * supply onInflateComplete, which runs after inflation finishes.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public abstract class ClockFaceLayout extends ConstraintLayout {
    public final MaterialShapeDrawable shapeDrawable;
    public int dimension;
    public final PostRunnable postLayoutRunnable;

    public ClockFaceLayout(Context context , AttributeSet attrs) {
        super(context, attrs, R.attr.materialClockStyle);
        LayoutInflater.from(context).inflate(R.layout.material_radial_view_group, (ViewGroup) this);
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable();
        this.shapeDrawable = materialShapeDrawable;
        materialShapeDrawable.setShapeAppearanceModel(materialShapeDrawable.b.a.e(new ee2(0.5f)));
        // -1 as an ARGB int is opaque white, the starting fill tint.
        materialShapeDrawable.t(ColorStateList.valueOf(-1));
        setBackground(materialShapeDrawable);
        TypedArray attributes = context.obtainStyledAttributes(attrs, ClockAttributes.RADIAL_VIEW_GROUP, R.attr.materialClockStyle, 0);
        // Reads index 0 of the styled array and falls back to 0 pixels when the attribute is
        // absent.
        this.dimension = attributes.getDimensionPixelSize(0, 0);
        this.postLayoutRunnable = new PostRunnable(this, 24);
        // Recycled only after the value has been read, as TypedArray requires.
        attributes.recycle();
    }

    @Override // android.view.ViewGroup
    public final void addView(View child , int index , ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // -1 is View.NO_ID. A child without an id gets a generated one, so ConstraintLayout
        // constraints can refer to it.
        if (child.getId() == -1) {
            child.setId(View.generateViewId());
        }
        // getHandler returns null while the view is detached, and then nothing is scheduled.
        Handler handler = getHandler();
        if (handler != null) {
            handler.removeCallbacks(this.postLayoutRunnable);
            handler.post(this.postLayoutRunnable);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        onInflateComplete();
    }

    public abstract void onInflateComplete();

    @Override
    public final void onViewRemoved(View view) {
        super.onViewRemoved(view);
        Handler handler = getHandler();
        if (handler != null) {
            handler.removeCallbacks(this.postLayoutRunnable);
            handler.post(this.postLayoutRunnable);
        }
    }

    @Override
    public final void setBackgroundColor(int color) {
        // Tints the shape drawable instead of calling the View default, so the shaped background
        // stays in place.
        this.shapeDrawable.t(ColorStateList.valueOf(color));
    }
}

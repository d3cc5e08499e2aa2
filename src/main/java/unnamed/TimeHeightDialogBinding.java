/*
 * View binding for a dialog under a root FrameLayout. It holds a title, a close icon, content
 * text, and two labeled sliders for time and height, each with a value text, plus reset and
 * confirm buttons. The constructor maps twelve slots, keeps nine views as fields and marks the
 * binding as dirty; with no variables bound, executeBindings only clears that flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivanex.R;
import com.google.android.material.slider.Slider;

public final class TimeHeightDialogBinding extends DataBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public final ImageView closeButton;
    public final TextView confirmButton;
    public final Slider heightSlider;
    public final TextView heightValue;
    public final TextView label1;
    public final TextView label2;
    public final TextView resetButton;
    public final Slider timeSlider;
    public final TextView timeValue;
    public long mDirtyFlags;

    public TimeHeightDialogBinding(View root) {
        super(0, root, null);
        // Twelve slots: 0 is the root, and 1 to 11 follow the id table below. For example,
        // R.id.time_slider is slot 5 and is cast to Slider, so changing a table entry means
        // changing the matching cast here.
        Object[] bindings = mapBindings(root, 12, null, sViewsWithIds);
        ImageView closeButton = (ImageView) bindings[2];
        TextView confirmButton = (TextView) bindings[11];
        TextView content = (TextView) bindings[3];
        Slider heightSlider = (Slider) bindings[8];
        TextView heightValue = (TextView) bindings[9];
        TextView label1 = (TextView) bindings[4];
        TextView label2 = (TextView) bindings[7];
        TextView resetButton = (TextView) bindings[10];
        Slider timeSlider = (Slider) bindings[5];
        TextView timeValue = (TextView) bindings[6];
        TextView title = (TextView) bindings[1];
        FrameLayout container = (FrameLayout) bindings[0];
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.heightSlider = heightSlider;
        this.heightValue = heightValue;
        this.label1 = label1;
        this.label2 = label2;
        this.resetButton = resetButton;
        this.timeSlider = timeSlider;
        this.timeValue = timeValue;
        // -1 keeps every bit set while the views are being wired.
        mDirtyFlags = -1L;
        container.setTag(null);
        bindRoot(root);
        synchronized (this) {
            // Narrowed to the one bit this binding uses; it stays set until executeBindings runs.
            mDirtyFlags = 1L;
        }
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            if (true) mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, as right after construction; executeBindings sets the
            // flags to 0.
            if (mDirtyFlags == 0L) return false;
        }
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.label_1, 4);
        sViewsWithIds.put(R.id.time_slider, 5);
        sViewsWithIds.put(R.id.time_value, 6);
        sViewsWithIds.put(R.id.label_2, 7);
        sViewsWithIds.put(R.id.height_slider, 8);
        sViewsWithIds.put(R.id.height_value, 9);
        sViewsWithIds.put(R.id.reset, 10);
        sViewsWithIds.put(R.id.confirm, 11);
    }
}

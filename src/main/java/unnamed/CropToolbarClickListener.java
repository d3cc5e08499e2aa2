/*
 * Handles clicks on crop screen controls. Each instance serves one of four behaviours, chosen by
 * the action code given at construction. Every branch works on the GestureCropImageView that the
 * UCropActivity holds in its field K. Actions 0, 1 and 2 then ask that view to wrap the image to
 * the crop bounds again.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

import java.util.ArrayList;

public final class CropToolbarClickListener implements View.OnClickListener {

    /**
     * 0 applies an aspect ratio, 1 passes g the negated current angle, and 2 passes g the value
     * 90. Any other value hands the view id to the activity's y.
     */
    public final int action;

    public final UCropActivity cropActivity;

    public CropToolbarClickListener(UCropActivity activity, int action) {
        this.action = action;
        this.cropActivity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0: {
                UCropActivity activity = this.cropActivity;
                // The clicked view must be a ViewGroup whose first child is an
                // AspectRatioTextView, or these casts throw.
                AspectRatioTextView textView = (AspectRatioTextView) ((ViewGroup) it).getChildAt(0);
                float aspectRatio = textView.b(it.isSelected());
                activity.K.setTargetAspectRatio(aspectRatio);
                activity.K.setImageToWrapCropBounds(true);
                // The ratio is applied even when the view is already selected, but in that case
                // the selection pass below is skipped.
                if (it.isSelected()) return;
                ArrayList aspectRatioTextViewList = activity.S;
                // Marks exactly the clicked view as selected among the views listed in activity.S
                // and clears all the others.
                for (Object item : aspectRatioTextViewList) {
                    ((ViewGroup) item).setSelected(((ViewGroup) item) == it);
                }
                return;
            }
            case 1: {
                UCropActivity activity = this.cropActivity;
                GestureCropImageView mGestureCropImageView = activity.K;
                mGestureCropImageView.g(-activity.K.getCurrentAngle());
                mGestureCropImageView.setImageToWrapCropBounds(true);
                return;
            }
            case 2: {
                UCropActivity object = this.cropActivity;
                GestureCropImageView mGestureCropImageView = object.K;
                mGestureCropImageView.g(90.0F);
                mGestureCropImageView.setImageToWrapCropBounds(true);
                return;
            }
            default: {
                if (it.isSelected()) return;
                this.cropActivity.y(it.getId());
            }
        }
    }
}

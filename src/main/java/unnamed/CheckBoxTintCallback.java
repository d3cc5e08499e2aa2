/*
 * Keeps an animated check box drawable tinted from the holder's button tint list. At animation
 * start it sets the single colour for the current checked state; at the end it reapplies the whole
 * list so later state changes resolve their own colour. Nothing happens when no tint list is set.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class CheckBoxTintCallback extends Animatable2.AnimationCallback {
    public final CheckBoxHolder checkBox;

    public CheckBoxTintCallback(CheckBoxHolder checkBoxHolder) {
        this.checkBox = checkBoxHolder;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        ColorStateList colorStateList = this.checkBox.state.buttonTintList;
        if (colorStateList != null) {
            drawable.setTintList(colorStateList);
        }
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        ColorStateList colorStateList = this.checkBox.state.buttonTintList;
        if (colorStateList != null) {
            drawable.setTint(colorStateList.getColorForState(this.checkBox.state.currentStateChecked, colorStateList.getDefaultColor()));
        }
    }
}

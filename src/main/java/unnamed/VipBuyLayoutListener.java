/*
 * Runs one-off layout work for the VIP purchase screen once a view has its size, chosen by kind.
 * Kind 0 colours the title text with a horizontal gradient spanning the view's width. Any other
 * kind sizes the content area from the view, the header and the bottom bar.
 */
package unnamed;

import android.text.Spanned;
import android.graphics.Color;
import android.graphics.RectF;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.garneria.tide.ui.activity.VipBuyActivity;
import com.brivanex.R;

public final class VipBuyLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final VipBuyActivity activity;

    public VipBuyLayoutListener(VipBuyActivity vipBuyActivity, int kind) {
        this.kind = kind;
        this.activity = vipBuyActivity;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        VipBuyActivity vipBuyActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The listener removes itself first, so the work runs once even though the changes
                // below can trigger further layouts.
                view.removeOnLayoutChangeListener(this);
                TextView textView = vipBuyActivity.getBinding().titleText;
                SpannableString spannableString = new SpannableString(vipBuyActivity.getString(R.string.unlock_premium_features));
                // The rect is as wide as the view and 0 high, so the gradient runs horizontally.
                // The span covers the whole text.
                spannableString.setSpan(new GradientSpan(0, new int[]{Color.parseColor("#FF2BCEFF"), Color.parseColor("#FF3984F0")}, new RectF(0.0f, 0.0f, view.getWidth(), 0.0f)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
                return;
            default:
                view.removeOnLayoutChangeListener(this);
                // A 1800-pixel view with a 300-pixel header gives the content a minimum height of
                // 1500.
                int height = view.getHeight() - vipBuyActivity.getBinding().headerView.getHeight();
                vipBuyActivity.getBinding().contentLayout.setMinHeight(height);
                View content = vipBuyActivity.getBinding().contentLayout;
                // Bottom padding equals the bottom bar's measured height, reserving that much room
                // at the end of the content.
                content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), vipBuyActivity.getBinding().bottomBar.getMeasuredHeight());
                return;
        }
    }
}

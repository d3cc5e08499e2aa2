/*
 * Layout change listener whose kind chooses its behaviour, with target cast to a different type
 * for each kind. Kind 0 watches a view for a size change on behalf of a carousel layout manager.
 * Any other kind resizes the home screen card's side padding, so kind and target must be paired
 * correctly at construction.
 */
package unnamed;

import android.view.View;

import com.garneria.tide.ui.activity.HomeActivity;
import com.google.android.material.carousel.CarouselLayoutManager;

public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final Object target;
    public final int kind;

    public LayoutChangeHandler(Object target, int kind) {
        super();
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onLayoutChange(View view, int newLeft, int newTop, int newRight, int newBottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                CarouselLayoutManager manager = (CarouselLayoutManager) this.target;
                // The parameters are reused here: newLeft becomes the new width and newRight the
                // new height. For example, left 10 and right 110 give a width of 100.
                newLeft = newRight - newLeft;
                newRight = newBottom - newTop;
                // only react when the size actually changed
                if (newLeft != oldRight - oldLeft || newRight != oldBottom - oldTop) {
                    // Posting defers the work until after the current layout pass. A move that
                    // keeps the same size posts nothing.
                    view.post(new PostRunnable(manager, 7));
                    return;
                }
                return;
            default:
                HomeActivity activity = (HomeActivity) this.target;
                int width = view.getWidth();

                ActivityHomeBinding tideDetailViewBinding = activity.getBinding();
                View cardView = tideDetailViewBinding.cardView;

                // The view's width is used as both the left and right padding of the card, and its
                // top and bottom padding are kept.
                cardView.setPadding(width, cardView.getPaddingTop(), width, cardView.getPaddingBottom());
                return;
        }
    }
}

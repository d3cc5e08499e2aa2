/*
 * Listens to a ViewPropertyAnimator that slides a holder's view. On end it detaches itself, lets
 * the owner finish the holder, drops the holder from the owner's pending collection and calls
 * refresh. On cancel it resets translation only on the axes that moved.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class SlideAnimationListener extends AnimatorListenerAdapter {
    public final SlideHost owner;
    public final IndexedItem2 holder;
    public final int shiftX;
    public final View target;
    public final int shiftY;
    public final ViewPropertyAnimator animator;

    public SlideAnimationListener(SlideHost owner, IndexedItem2 holder, int shiftX, View target, int shiftY, ViewPropertyAnimator animator) {
        super();
        this.owner = owner;
        this.holder = holder;
        this.shiftX = shiftX;
        this.target = target;
        this.shiftY = shiftY;
        this.animator = animator;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        owner.getClass();
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Clearing the listener keeps any later animation run through the same animator from
        // calling back here.
        animator.setListener(null);
        owner.finishAnimation(holder);
        owner.pending.remove(holder);
        owner.refresh();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // A shift of 0 on an axis means that axis was never moved, so it needs no reset.
        if (shiftX != 0) {
            target.setTranslationX(0f);
        }
        if (shiftY != 0) {
            target.setTranslationY(0f);
        }
    }
}

/*
 * Plain holder that groups a view, its name, transition values, a window id, an animator and a
 * transition.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class AnimationInfo {
    public View view;
    public String name;
    public TransitionValues values;
    public WindowId windowId;
    public Animator animator;
    public Event2 transition;
}

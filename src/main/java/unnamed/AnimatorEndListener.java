package unnamed;

import android.animation.AnimatorListenerAdapter;

/**
 * The type that the decompiled library internal ExposedDropdownMenuDelegate (the material
 * library's dropdown end-icon delegate, R8-merged into this app) names: an R8-merged listener of
 * its close animator (kind 4 there; the decompiled call names it AnimationEndListener, a name that
 * another class, an Animation listener, holds here), which the library keeps internal. Nothing in
 * this program creates it; only the members that delegate uses are declared.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public AnimatorEndListener(Object target, int kind) {
    }
}

/*
 * The type that an R8-merged case of unnamed/AnimatorUpdateHandler.java (kind 0) names: a slider
 * of the material library, which keeps it internal. Nothing in this program creates it; only the
 * member that case reads is declared.
 */
package com.google.android.material.slider;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class b extends View {
    /** The slider's label drawables (unnamed.ScreenPosition). */
    public List<?> l;

    public b(Context context) {
        super(context);
    }
}

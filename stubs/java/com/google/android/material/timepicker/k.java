/*
 * The type that an R8-merged case of unnamed/ClickHandler.java (type 19) names: a selection
 * listener of the material time picker, which keeps it internal. Nothing in this program creates
 * it; only the member that case calls is declared.
 */
package com.google.android.material.timepicker;

public interface k {
    /** Receives the clicked view's selection_type tag (null when the view has none). */
    void f(Integer selectionType);
}

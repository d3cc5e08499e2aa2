/*
 * The type that an R8-merged case of unnamed/DispatchRunnable.java (kind 3) names: the text
 * watcher of the material date picker's text input, which the library keeps internal. Nothing in
 * this program creates it; only the members that case uses are declared.
 */
package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

public abstract class j {
    /** The input field the watcher shows errors on. */
    public TextInputLayout a;
    /** The picker's date format. */
    public DateFormat c;

    /** Called once the error is shown. */
    public void a() {
    }
}

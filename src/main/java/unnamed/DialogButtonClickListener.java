/*
 * One click listener class serves the buttons of a time-and-height dialog, and kind selects the
 * action. Kinds 0 and 1 dismiss; kind 2 resets both sliders to zero; any other kind saves both
 * values, passes them to onConfirm and dismisses.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import kotlin.Lazy;

public final class DialogButtonClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final DialogFragmentBase dialog;

    public DialogButtonClickListener(DialogFragmentBase dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DialogFragmentBase dialog = this.dialog;
        switch (kind) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                ((TimeHeightDialogBinding)dialog.getBinding()).timeSlider.setValue(0.0f);
                ((TimeHeightDialogBinding)dialog.getBinding()).heightSlider.setValue(0.0f);
                return;
            default:
                // Store the chosen values, report them and close
                int time = (int)((TimeHeightDialogBinding)dialog.getBinding()).timeSlider.getValue();
                int height = (int)((TimeHeightDialogBinding)dialog.getBinding()).heightSlider.getValue();
                Lazy lazy = Prefs.preferences;
                String key = dialog.prefKey;
                // A null prefKey throws here, before anything is saved or reported.
                key.getClass();
                ((SharedPreferences) Prefs.preferences.getValue()).edit().putString(key, time + " " + height).commit();
                TimeHeightSelection selection = new TimeHeightSelection(time, height);
                // onConfirm receives the selection before the dialog is dismissed.
                dialog.onConfirm.invoke(selection);
                dialog.dismiss();

        }

    }
}

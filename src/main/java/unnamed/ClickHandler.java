/*
 * Sends clicks from many views through one listener. The integer type, set at construction, picks
 * how a click acts on the stored target, which is cast to the class that case expects. Most cases
 * dismiss a dialog or call onBackClick on an activity. Others clear or unmask a text field, make
 * the clicked view the only selected one in a group, hide a map marker's info window, or open a
 * weather-type popup below the clicked view. Some cases hand the click to FloatFormatter.dispatch
 * instead of acting at once. A target that does not match its type fails with ClassCastException
 * on click.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.garneria.tide.ui.activity.ContactUsActivity;
import com.garneria.tide.ui.activity.FeedbackTypesActivity;
import com.garneria.tide.ui.activity.LanguageActivity;
import com.garneria.tide.ui.activity.ModeSettingsActivity;
import com.garneria.tide.ui.activity.TideDatumActivity;
import com.garneria.tide.ui.activity.UnitSettingsActivity;
import com.garneria.tide.ui.activity.UserInfoActivity;
import com.garneria.tide.ui.activity.VipBuyActivity;
import com.garneria.tide.ui.activity.WebViewActivity;
import com.garneria.tide.ui.fragment.WeatherCurvePresenter;
import com.garneria.tide.ui.fragment.WindHeightPresenter;
import com.brivanex.R;

import java.util.Iterator;
import java.util.List;

// Shared click listener; the type selects what is done with the target.
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the switch case. Any value not listed, and 14, takes the default branch.
     */
    public final int type;
    /**
     * Its runtime class must be the one cast to in the case for type, or the click throws
     * ClassCastException.
     */
    public final Object target;
    /** Whether a click runs onClick (MultiCaseLambda case 2), and what it runs. */
    public boolean enabled;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onClick;

    /**
     * The target comes first and the type second, in the reverse order of the fields.
     */
    public ClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int type = this.type;
        Object view = this.target;
        switch (type) {
            case 0:
                ((ActionSheetDialog) view).dismiss();
                return;

            // Clears the field in place and then calls refreshIconState so the icon matches the
            // now empty text. If the delegate has no editText, the click does nothing.
            case 1:
                ClearTextDelegate clearDelegate = (ClearTextDelegate) view;
                EditText editText = clearDelegate.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    // Focus goes back to the field only when the clicked view itself holds focus.
                    if (v.hasFocus()) {
                        clearDelegate.editText.requestFocus();
                    }
                    // getText may return null, and then only the focus and icon steps run.
                    if (text != null) {
                        text.clear();
                    }
                    clearDelegate.refreshIconState();
                    return;
                }
                return;

            // Cases 21, 10, 4, 23, 2, 12, 18, 24 and 22 all do the same thing. Each casts the
            // target to one specific activity class and calls onBackClick on it, so the cast also
            // checks that the type was paired with the right activity.
            case 21:
                BaseBindingActivity<?> activity = (UnitSettingsActivity) view;
                activity.onBackClick();
                return;


            case 10:
                BaseBindingActivity<?> activity2 = (LanguageActivity) view;
                activity2.onBackClick();
                return;
            case 13:
                // Works like a radio group. Clicking a view that is already selected changes
                // nothing. Otherwise every view in the list is deselected and then the clicked one
                // is selected. Example: with [a, b, c] and b selected, a click on c clears b and
                // selects c.
                List list = (List) view;
                if (!v.isSelected()) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        View selectView = (View) it.next();
                        selectView.setSelected(false);
                    }
                    v.setSelected(true);
                    return;
                }
                return;
            case 16:
                // Toggles whether the field's text is masked and keeps the caret where it was.
                PasswordToggleDelegate toggleDelegate = (PasswordToggleDelegate) view;
                TextView textView = toggleDelegate.editText;
                if (textView != null) {
                    // The selection end is read before the transformation changes and is set back
                    // afterwards.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = toggleDelegate.editText;
                    // The text counts as masked only when its transformation is a
                    // PasswordTransformationMethod. Masked text is shown plainly by setting null,
                    // and anything else gets the shared masking instance.
                    boolean isPassword = textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod);
                    TextView textView3 = toggleDelegate.editText;
                    if (isPassword) {
                        textView3.setTransformationMethod(null);
                    } else {
                        textView3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // A selection end below zero means the field has no selection, so no selection
                    // is set back.
                    if (selectionEnd >= 0) {
                        toggleDelegate.editText.setSelection(selectionEnd);
                    }
                    toggleDelegate.refreshIconState();
                    return;
                }
                return;
            case 19:
                // The clicked view must carry an Integer under the selection_type tag key. That
                // value, or null if the tag is unset, is passed to the target.
                com.google.android.material.timepicker.k selectionListener = (com.google.android.material.timepicker.k) view;
                selectionListener.f((Integer) v.getTag(R.id.selection_type));
                return;
            case 4:
                BaseBindingActivity<?> activity3 = (FeedbackTypesActivity) view;
                activity3.onBackClick();
                return;
            case 23:
                BaseBindingActivity<?> activity4 = (VipBuyActivity) view;
                activity4.onBackClick();
                return;
            case 2:
                BaseBindingActivity<?> activity5 = (ContactUsActivity) view;
                activity5.onBackClick();
                return;
            case 12:
                BaseBindingActivity<?> activity6 = (ModeSettingsActivity) view;
                activity6.onBackClick();
                return;
            case 18:
                BaseBindingActivity<?> activity7 = (TideDatumActivity) view;
                activity7.onBackClick();
                return;
            case 24:
                BaseBindingActivity<?> activity8 = (WebViewActivity) view;
                activity8.onBackClick();
                return;
            case 22:
                BaseBindingActivity<?> activity9 = (UserInfoActivity) view;
                activity9.onBackClick();
                return;
            // Cases 9, 11, 8 and 6 do not act directly. Each wraps the target in a new action
            // object and passes it, with the clicked view and code 3, to FloatFormatter.dispatch.
            case 9:
                FloatFormatter.dispatch(3, v, new DirectionLabeler((Context) view, 2));
                return;
            case 11:
                FloatFormatter.dispatch(3, v, new MultiLambda((AlarmWarningAdapter) view, 12));
                return;
            case 5:
                ((GuideOverlayDialog) view).dismiss();
                return;
            case 17:
                ((BaseDialog) view).dismiss();
                return;
            // Opens the dropdown if it is closed and closes it if it is open.
            case 3:
                ((ExposedDropdownMenuDelegate) view).toggleDropdown();
                return;
            case 20:
                ((Marker) view).hideInfoWindow();
                return;
            case 8:
                FloatFormatter.dispatch(3, v, new MultiLambda((WindHeightPresenter) view, 6));
                return;
            case 7:
                // Inflates the weather-type list, wires each item to one shared listener and shows
                // the list in a focusable popup just below the clicked view, against the right
                // edge.
                final WeatherCurvePresenter weatherCurvePresenter = (WeatherCurvePresenter) view;
                LayoutInflater layoutInflater = weatherCurvePresenter.parentFragment.getLayoutInflater();
                PopupWeatherTypesBinding typesBinding = (PopupWeatherTypesBinding) BindingInflater.inflate(layoutInflater, R.layout.popup_weather_types, null, false);
                View contentView = typesBinding.getRoot();
                // The last argument makes the popup focusable.
                final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setTouchable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                // Zero is an unspecified measure spec, so the content is measured at its natural
                // size.
                contentView.measure(0, 0);
                // Gives the bottom edge of the clicked view on screen. Example: a view whose top
                // is at 300 and whose height is 120 gives popupY 420.
                int popupY = location[1] + v.getMeasuredHeight();
                // One listener serves every item. It holds both the popup and the presenter, so a
                // chosen item can reach each of them.
                PairClickListener itemListener = new PairClickListener(5, popupWindow, weatherCurvePresenter);
                ViewGroup typesContainer = typesBinding.typesContainer;
                for (int index = 0; index < typesContainer.getChildCount(); index++) {
                    View childAt = typesContainer.getChildAt(index);
                    // getChildAt returns null only for an index out of range, and the loop bound
                    // keeps the index in range.
                    if (childAt == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    childAt.setOnClickListener(itemListener);
                }
                // The popup is placed at the right edge, popupY from the top.
                popupWindow.showAtLocation(weatherCurvePresenter.binding.getRoot(), Gravity.TOP | Gravity.RIGHT, 0, popupY);
                return;
            // Types 5, 14 and 15 all dismiss a GuideOverlayDialog. So does every type without its
            // own case, so its target must be that dialog.
            case 14:
            default:
                ((GuideOverlayDialog) view).dismiss();
                return;


            case 15:
                ((GuideOverlayDialog) view).dismiss();
                return;
            case 6:
                FloatFormatter.dispatch(3, v, new CurveAction((CurveTriple) view, 0));
                return;
        }
    }
}

/*
 * Drives a text field's end icon so that it opens and closes the popup of an AutoCompleteTextView,
 * animating the change with paired open and close ValueAnimators. setEditText attaches touch and
 * dismiss listeners to the field, and release detaches them. setUpAnimators creates the animators
 * and fetches the AccessibilityManager, so it must run before setDropdownOpen, onDropdownUpdate,
 * setEditText or the accessibility callbacks. toggleDropdown flips isDropdownOpen and shows or
 * dismisses the popup. It skips one call when an accessibility click recorded touchPending within
 * the last 300 ms, so a second toggle right after one that was already handled is dropped.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.text.InputType;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.brivanex.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ExposedDropdownMenuDelegate extends AlphaTarget {

	/**
	 * Window in milliseconds during which a recorded touch turns the next toggleDropdown call into
	 * a no-op: a call 120 ms after lastTouchTime is skipped, and one at 350 ms is not.
	 */
	private static final int TOUCH_FLAG_TIMEOUT_MS = 300;
	public final int closeDuration;
	public final TimeInterpolator interpolator;

	public final int openDuration;
	public final ClickHandler clickListener = new ClickHandler(this, 3);
	public final FocusHandler focusListener = new FocusHandler(this, 2);
	public final TouchExplorationHandler touchExplorationListener =
			new TouchExplorationHandler(this,  1);
	public AutoCompleteTextView autoCompleteTextView;
	public ValueAnimator dropdownCloseAnimator;
	public ValueAnimator dropdownOpenAnimator;
	public boolean isDropdownOpen;
	public boolean dropdownPending;
	public boolean touchPending;
	/**
	 * Starting at Long.MAX_VALUE makes uptimeMillis minus it negative, so the first toggle treats
	 * any pending flag as expired.
	 */
	public long lastTouchTime = Long.MAX_VALUE;

	public AccessibilityManager accessibilityManager;

	public ExposedDropdownMenuDelegate(EndIconHost endIconHost) {
		super(endIconHost);
		// Both durations read the same theme attribute, with 67 and 50 passed as the respective
		// defaults.
		openDuration = Rounder.resolveDuration(endIconHost.getContext(), R.attr.motionDurationShort3, 67);
		closeDuration = Rounder.resolveDuration(endIconHost.getContext(), R.attr.motionDurationShort3, 50);
		interpolator =
				Rounder.resolveInterpolator(
						endIconHost.getContext(), R.attr.motionEasingLinearInterpolator, BezierInterpolator.LINEAR);
	}

	@Override
	public final int getEndIconDrawableResId() {
		return R.drawable.mtrl_dropdown_arrow;
	}

	@Override
	public final int getEndIconContentDescriptionResId() {
		return R.string.exposed_dropdown_menu_content_description;
	}

	@Override
	public final boolean matchesEndIconMode(int endIconMode) {
		// Any mode except END_ICON_NONE is accepted.
		return endIconMode != TextInputLayout.END_ICON_NONE;
	}

	@Override
	public final View.OnFocusChangeListener getOnFocusChangeListener() {
		return focusListener;
	}

	@Override
	public final View.OnClickListener getOnClickListener() {
		return clickListener;
	}

	@Override
	public final AccessibilityManager.TouchExplorationStateChangeListener getTouchExplorationListener() {
		return touchExplorationListener;
	}

	@Override
    public final void onDropdownUpdate() {
		// With touch exploration on, an editable field without focus has its popup dismissed; a
		// runnable is posted to the field's queue in every case.
		if (accessibilityManager.isTouchExplorationEnabled()
				&& EditTextUtils.isEditable(autoCompleteTextView)
				&& !editText.hasFocus()) {
			autoCompleteTextView.dismissDropDown();
		}
		autoCompleteTextView.post(new PostRunnable(this, 14));
	}

	@Override
	public final boolean isDropdownShowing() {
		return isDropdownOpen;
	}

	@Override
	public final void setEditText(EditText editText) {
		// Only an AutoCompleteTextView is wired up; any other EditText just logs a warning and
		// leaves autoCompleteTextView unset.
		if (editText instanceof AutoCompleteTextView) {
			autoCompleteTextView = (AutoCompleteTextView) editText;
			autoCompleteTextView.setOnTouchListener(new DropdownTouchListener(this, 0));
			autoCompleteTextView.setOnDismissListener(new DropdownDismissListener(this));
			autoCompleteTextView.setThreshold(/* threshold= */ 0);
			textInputLayout.setErrorIconDrawable(null);
			// A TYPE_NULL field is marked not important for accessibility while touch exploration
			// is on; accessibilityManager must already be set by this point.
			if (editText.getInputType() == InputType.TYPE_NULL
					&& accessibilityManager.isTouchExplorationEnabled()) {
				this.editText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
			}
			textInputLayout.setEndIconVisible(true);
			return;
		}
		Logger.warn("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
	}

	@Override
	public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfoCompat info) {
		// A non-editable field is reported to accessibility as a Spinner, and any hint text being
		// shown is cleared from the node.
		if (!EditTextUtils.isEditable(autoCompleteTextView)) {
			info.setClassName(Spinner.class.getName());
		}

		if (info.isShowingHintText()) {
			info.setHintText(null);
		}
	}

	@Override
	public final void onAccessibilityEvent(AccessibilityEvent event) {
		if (accessibilityManager.isEnabled() && !EditTextUtils.isEditable(autoCompleteTextView)) {
			// A focus event counts as a toggle only when the state says open but the popup is not
			// actually showing.
			boolean isDropDownToggle =
					(event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED
							|| event.getEventType() == AccessibilityEvent.TYPE_VIEW_FOCUSED)
							&& this.isDropdownOpen
							&& !autoCompleteTextView.isPopupShowing();
			if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED || isDropDownToggle) {
				toggleDropdown();
				// Recording the touch after toggling makes a further toggleDropdown call within
				// 300 ms return without acting.
				touchPending = true;
				lastTouchTime = SystemClock.uptimeMillis();
			}
		}
	}

	/* Sets up the open dropdown and close dropdown animators. */
	@Override
	public final void setUpAnimators() {
		// Open runs 0 to 1 and close runs 1 to 0, both with the same kind of update handler; only
		// the close animator gets an end listener.
		ValueAnimator openAnimator = ValueAnimator.ofFloat(0f, 1f);
		openAnimator.setInterpolator(interpolator);
		openAnimator.setDuration(openDuration);
		openAnimator.addUpdateListener(new AnimatorUpdateHandler( this, 1));
		dropdownOpenAnimator = openAnimator;

		ValueAnimator closeAnimator = ValueAnimator.ofFloat(1f, 0f);
		closeAnimator.setInterpolator(interpolator);
		closeAnimator.setDuration(closeDuration);
		closeAnimator.addUpdateListener(new AnimatorUpdateHandler( this, 1));
		dropdownCloseAnimator = closeAnimator;
		closeAnimator.addListener(new AnimatorEndListener(this, 4));

		// Fetched here, so every method that dereferences accessibilityManager depends on this
		// having run first.
		accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
	}

	@Override
	public final void release() {
		if (autoCompleteTextView != null) {
			autoCompleteTextView.setOnTouchListener(null);
			autoCompleteTextView.setOnDismissListener(null);
		}
	}

	/** Sets whether the dropdown is open; on a change it cancels the open animation and plays the close one. */
	public final void setDropdownOpen(boolean isDropdownOpen) {
		// A call with the current value does nothing.
		if (this.isDropdownOpen != isDropdownOpen) {
			this.isDropdownOpen = isDropdownOpen;
			dropdownOpenAnimator.cancel();
			dropdownCloseAnimator.start();
		}
	}

	public final void toggleDropdown() {
		// With no attached field there is nothing to toggle.
		if (autoCompleteTextView == null) {
			return;
		}

		long duration = SystemClock.uptimeMillis() - lastTouchTime;
		// A negative gap (as with the Long.MAX_VALUE start) or one over 300 ms expires the pending
		// flag.
		if (duration < 0 || duration > TOUCH_FLAG_TIMEOUT_MS) {
			touchPending = false;
		}

		// A still-valid flag is consumed, so each recorded touch skips at most one toggle.
		if (touchPending) {
			touchPending = false;
			return;
		}

		setDropdownOpen(!isDropdownOpen);

		// Opening requests focus before showing the popup; closing dismisses it.
		if (isDropdownOpen) {
			autoCompleteTextView.requestFocus();
			autoCompleteTextView.showDropDown();
		} else {
			autoCompleteTextView.dismissDropDown();
		}
	}
}

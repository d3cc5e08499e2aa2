/*
 * Starts a map search from the keyboard's search action and returns true for every editor action,
 * so each one counts as handled.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;
import androidx.lifecycle.LifecycleOwnerKt;

import android.view.KeyEvent;
import android.widget.TextView;

import com.garneria.tide.ui.activity.MapSearchActivity;

import kotlin.text.StringsKt;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final MapSearchActivity activity;

    public SearchEditorActionListener(MapSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            CharSequence text = v.getText();
            // The query is the trimmed text; an empty result starts no search.
            String query = StringsKt.trim((CharSequence) text.toString()).toString();
            // For example, "  pier " searches for "pier", while text of only spaces searches
            // nothing.
            if (query.length() > 0) {
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), null, new MapTaskCoroutine(this.activity, query, null), 3);
            }

            // The indicator follows keyboard visibility whether or not a search started.
            AppUtils.setIndicatorVisible(this.activity, v, AppUtils.isKeyboardVisible(v));
            return true;
        } else {
            return true;
        }
    }
}

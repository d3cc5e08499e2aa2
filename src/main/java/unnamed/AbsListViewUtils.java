package unnamed;

import android.widget.AbsListView;

/**
 * Helper for the selected child view state of an {@link AbsListView}.
 */
public abstract class AbsListViewUtils {

    /**
     * Sets whether the selected child view is enabled.
     */
    public static void setSelectedChildEnabled(AbsListView list, boolean state) {
        // Passes straight through to the list; this class holds no state.
        list.setSelectedChildViewEnabled(state);
    }

    public static boolean isSelectedChildEnabled(AbsListView list) {
        // Reads the value from the list on each call; nothing is cached.
        return list.isSelectedChildViewEnabled();
    }
}

/*
 * Holds the views of a home layout with a scrolling upper area, a bottom panel and a day list
 * inside it, all found once from the root view. The static table gives each view id its slot,
 * mapBindings fills an array of four slots with the root in slot 0, and the private constructor
 * casts each slot to its field. No variables are bound, so the dirty flags only record whether a
 * rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.brivanex.R;

public final class HomeBinding3Views extends DataBindingBase {
    public static final SparseIntArray viewsWithIds;
    /** The bottom panel. */
    public final LinearLayout lowerView;
    /** The day picker in the bottom panel (WeatherCalendarAdapter). */
    public final RecyclerView weatherCalendar;
    /** The scrolling content above it. */
    public final NestedScrollView upperView;
    /** The root layout (slot 0). */
    public final ConstraintLayout container;
    /**
     * Starts at -1, the constructor then sets 1 to ask for a rebind, and executeBindings clears it
     * to 0.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bottom_panel, 1);
        viewsWithIds.put(R.id.scroll_content, 2);
        viewsWithIds.put(R.id.weather_calendar, 3);
    }

    public HomeBinding3Views(View root) {
        // Four slots cover the root at 0 plus the three ids of viewsWithIds, so a new id added to
        // that table needs this count raised.
        this(root, mapBindings(root, 4, null, viewsWithIds));
    }

    private HomeBinding3Views(View root, Object[] bindings) {
        super(0, root, null);
        this.lowerView = (LinearLayout) bindings[1];
        this.upperView = (NestedScrollView) bindings[2];
        this.weatherCalendar = (RecyclerView) bindings[3];
        this.container = (ConstraintLayout) bindings[0];
        container.setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}

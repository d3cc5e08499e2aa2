/*
 * Binds the wind widget preview page. mapBindings puts each id of sViewsWithIds at its number in a
 * six-slot array, and the constructor picks the views from that array. Each included panel gets a
 * Panel, which finds its own children by id. No variables are bound, so dirtyFlags only tracks
 * whether a rebind is pending: it is set when the binding is built and cleared in executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

/**
 * The wind widget preview page: a large and a small widget panel, each wrapped for its animation,
 * and the place label.
 */
public final class WindPanelBinding extends DataBindingBase {
    /**
     * Id to slot: 1 the large panel, 2 the small panel, 3 and 4 their wrappers, 5 the place label.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * panelBinding is built from R.id.large and locationBinding from R.id.small.
     */
    public final Panel panelBinding;
    public final Panel locationBinding;
    public final FrameLayout largeWrapper;
    public final FrameLayout smallWrapper;
    public final TextView placeText;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.large, 1);
        sViewsWithIds.put(R.id.small, 2);
        sViewsWithIds.put(R.id.large_wrapper, 3);
        sViewsWithIds.put(R.id.small_wrapper, 4);
        sViewsWithIds.put(R.id.place, 5);
    }

    /** The views of one wind widget panel, found by id under its root. */
    public static final class Panel {
        public final RelativeLayout statusLayout;
        public final TextView locationText;
        public final TextView speedText;
        public final TextView unitText;
        public final ImageView angleIcon;
        public final TextView directionText;
        public final TextView temperatureText;
        public final ImageView weatherIcon;
        public final LinearLayout itemsLayout;

        /**
         * An id missing under root leaves that field null, since findViewById returns null in that
         * case.
         */
        public Panel(View root) {
            statusLayout = root.findViewById(R.id.status_layout);
            locationText = root.findViewById(R.id.location);
            speedText = root.findViewById(R.id.wind_speed);
            unitText = root.findViewById(R.id.unit);
            angleIcon = root.findViewById(R.id.angle_icon);
            directionText = root.findViewById(R.id.direction);
            temperatureText = root.findViewById(R.id.temperature);
            weatherIcon = root.findViewById(R.id.weather_icon);
            itemsLayout = root.findViewById(R.id.items);
        }
    }

    public WindPanelBinding(View root) {
        super(0, root, null);
        final Object[] views = mapBindings(root, 6, null, sViewsWithIds);
        // A panel is null when its included view is absent from the layout, so a null here means
        // the layout has no such panel.
        this.panelBinding = views[1] != null ? new Panel((View) views[1]) : null;
        this.locationBinding = views[2] != null ? new Panel((View) views[2]) : null;
        this.largeWrapper = (FrameLayout) views[3];
        this.smallWrapper = (FrameLayout) views[4];
        this.placeText = (TextView) views[5];
        // -1 marks every bit dirty while the constructor runs; the locked write below narrows it
        // to bit 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * True from construction until the first executeBindings has run.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}

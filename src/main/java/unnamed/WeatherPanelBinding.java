/*
 * Binds a weather panel layout. mapBindings collects views into a ten-slot array, and the
 * constructor turns two optional included layouts into a WeatherBottomBinding and a
 * LocationBinding. It throws when an included layout is present but lacks a required child. Other
 * views are stored as fields straight from the array. No expressions are bound, so executeBindings
 * only clears pendingFlags, and the constructor ends by setting one flag and calling
 * requestRebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class WeatherPanelBinding extends DataBindingBase {
    /**
     * Maps view ids to slots in the mapBindings array; slots 0 to 2 have no entry here, yet are
     * later cast to a ConstraintLayout and two CardViews.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    public final WeatherBottomBinding panelBinding;
    public final FrameLayout largeWrapper;
    public final TextView placeText;
    public final FrameLayout placeWrapper;
    public final LocationBinding locationBinding;
    public final FrameLayout smallWrapper;
    /**
     * Bit set of bindings still to run, read and cleared only while holding this object's monitor.
     */
    public long pendingFlags;

    static {
        // Slots 3 and 4 hold the large and small included layouts, each unpacked into a nested
        // binding; the other mapped slots are read as plain views.
        idIndexMap.put(R.id.large, 3);
        idIndexMap.put(R.id.small, 4);
        idIndexMap.put(R.id.preview, 5);
        idIndexMap.put(R.id.large_wrapper, 6);
        idIndexMap.put(R.id.small_wrapper, 7);
        idIndexMap.put(R.id.place_wrapper, 8);
        idIndexMap.put(R.id.place, 9);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while the flag set at the end of the constructor has not been cleared.
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    /**
     * All views come from the array that mapBindings builds from v, so the id map must match the
     * inflated layout.
     */
    public WeatherPanelBinding(final View v) {
        super(0, v, null);
        // Ten slots cover indexes 0 to 9, the highest mapped index being 9; a slot can be null, as
        // the check on slot 3 allows.
        final Object[] bindings = DataBindingBase.mapBindings(v, 10, null, WeatherPanelBinding.idIndexMap);
        WeatherBottomBinding panelBinding = null;
        // The large panel is optional, but once it is present every child looked up below must
        // exist.
        if (bindings[3] != null) {
            final View view = (View) bindings[3];
            // holds the id of the lookup that is running, so a failed one can be reported
            int missingId = R.id.bottom;
            // Lookups run in a fixed order, each success moving to the next id; e.g. if curve is
            // missing the chain stops with missingId still set to curve, and the exception names
            // it.
            final LinearLayout linearLayout = (LinearLayout) AppContext.findChildView(view, R.id.bottom);
            if (linearLayout != null) {
                missingId = R.id.constituent;
                final TextView textView = (TextView) AppContext.findChildView(view, R.id.constituent);
                if (textView != null) {
                    missingId = R.id.curve;
                    final ImageView imageView = (ImageView) AppContext.findChildView(view, R.id.curve);
                    if (imageView != null) {
                        missingId = R.id.curve_empty;
                        final LinearLayout linearLayout2 = (LinearLayout) AppContext.findChildView(view, R.id.curve_empty);
                        if (linearLayout2 != null) {
                            missingId = R.id.fish_active;
                            final ImageView imageView2 = (ImageView) AppContext.findChildView(view, R.id.fish_active);
                            if (imageView2 != null) {
                                missingId = R.id.location;
                                final TextView textView2 = (TextView) AppContext.findChildView(view, R.id.location);
                                if (textView2 != null) {
                                    missingId = R.id.location_wrapper;
                                    final LinearLayout linearLayout3 = (LinearLayout) AppContext.findChildView(view, R.id.location_wrapper);
                                    if (linearLayout3 != null) {
                                        missingId = R.id.place_1;
                                        final TextView textView3 = (TextView) AppContext.findChildView(view, R.id.place_1);
                                        if (textView3 != null) {
                                            missingId = R.id.place_2;
                                            final TextView textView4 = (TextView) AppContext.findChildView(view, R.id.place_2);
                                            if (textView4 != null) {
                                                missingId = R.id.place_holder;
                                                final RelativeLayout relativeLayout = (RelativeLayout) AppContext.findChildView(view, R.id.place_holder);
                                                if (relativeLayout != null) {
                                                    missingId = R.id.refresh;
                                                    final ImageView imageView3 = (ImageView) AppContext.findChildView(view, R.id.refresh);
                                                    if (imageView3 != null) {
                                                        missingId = R.id.refresh_wrapper;
                                                        final TextView textView5 = (TextView) AppContext.findChildView(view, R.id.refresh_wrapper);
                                                        if (textView5 != null) {
                                                            // The included layout's root must be a FrameLayout,
                                                            // or this cast throws ClassCastException.
                                                            final FrameLayout rootLayout = (FrameLayout) view;
                                                            missingId = R.id.water_temperature;
                                                            final TextView textView6 = (TextView) AppContext.findChildView(view, R.id.water_temperature);
                                                            if (textView6 != null) {
                                                                missingId = R.id.wave_height;
                                                                final TextView textView7 = (TextView) AppContext.findChildView(view, R.id.wave_height);
                                                                if (textView7 != null) {
                                                                    missingId = R.id.weather;
                                                                    final TextView textView8 = (TextView) AppContext.findChildView(view, R.id.weather);
                                                                    if (textView8 != null) {
                                                                        missingId = R.id.wind_speed;
                                                                        final TextView textView9 = (TextView) AppContext.findChildView(view, R.id.wind_speed);
                                                                        if (textView9 != null) {
                                                                            // Reached only when all sixteen lookups in the chain
                                                                            // succeed.
                                                                            panelBinding = new WeatherBottomBinding(textView, imageView, linearLayout2, imageView2, textView2, relativeLayout, textView6, textView7, textView8, textView9);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Still null here means a lookup failed; an empty slot 3 skips this block and leaves
            // the field null without error.
            if (panelBinding == null) {
                // getResourceName turns the remembered id into a readable resource name for the
                // message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
        // Slots 6, 9, 8 and 7 become the wrapper and place fields as found, possibly null, with no
        // presence check.
        final FrameLayout frameLayout = (FrameLayout) bindings[6];
        final TextView textView10 = (TextView) bindings[9];
        final FrameLayout frameLayout2 = (FrameLayout) bindings[8];
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[5];
        LocationBinding locationBinding = null;
        // The small panel follows the same pattern with twelve lookups, leaving out constituent,
        // fish_active, water_temperature and weather.
        if (bindings[4] != null) {
            final View view2 = (View) bindings[4];
            // Restarts at bottom, the first id in this chain, so a failure names a child of the
            // small panel.
            int missingId = R.id.bottom;
            final LinearLayout linearLayout4 = (LinearLayout) AppContext.findChildView(view2, R.id.bottom);
            if (linearLayout4 != null) {
                missingId = R.id.curve;
                final ImageView imageView4 = (ImageView) AppContext.findChildView(view2, R.id.curve);
                if (imageView4 != null) {
                    missingId = R.id.curve_empty;
                    final LinearLayout linearLayout5 = (LinearLayout) AppContext.findChildView(view2, R.id.curve_empty);
                    if (linearLayout5 != null) {
                        missingId = R.id.location;
                        final TextView textView11 = (TextView) AppContext.findChildView(view2, R.id.location);
                        if (textView11 != null) {
                            missingId = R.id.location_wrapper;
                            final LinearLayout linearLayout6 = (LinearLayout) AppContext.findChildView(view2, R.id.location_wrapper);
                            if (linearLayout6 != null) {
                                missingId = R.id.place_1;
                                final TextView textView12 = (TextView) AppContext.findChildView(view2, R.id.place_1);
                                if (textView12 != null) {
                                    missingId = R.id.place_2;
                                    final TextView textView13 = (TextView) AppContext.findChildView(view2, R.id.place_2);
                                    if (textView13 != null) {
                                        missingId = R.id.place_holder;
                                        final RelativeLayout relativeLayout2 = (RelativeLayout) AppContext.findChildView(view2, R.id.place_holder);
                                        if (relativeLayout2 != null) {
                                            missingId = R.id.refresh;
                                            final ImageView imageView5 = (ImageView) AppContext.findChildView(view2, R.id.refresh);
                                            if (imageView5 != null) {
                                                missingId = R.id.refresh_wrapper;
                                                final TextView textView14 = (TextView) AppContext.findChildView(view2, R.id.refresh_wrapper);
                                                if (textView14 != null) {
                                                    // As with the large panel, this root must be a
                                                    // FrameLayout.
                                                    final FrameLayout rootLayout2 = (FrameLayout) view2;
                                                    missingId = R.id.wave_height;
                                                    final TextView textView15 = (TextView) AppContext.findChildView(view2, R.id.wave_height);
                                                    if (textView15 != null) {
                                                        missingId = R.id.wind_speed;
                                                        final TextView textView16 = (TextView) AppContext.findChildView(view2, R.id.wind_speed);
                                                        if (textView16 != null) {
                                                            locationBinding = new LocationBinding(imageView4, linearLayout5, textView11, relativeLayout2, textView15, textView16);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A missing child throws the same way, naming the id where the small panel's chain
            // stopped.
            if (locationBinding == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(missingId)));
            }
        }
        final FrameLayout frameLayout3 = (FrameLayout) bindings[7];
        // Assigned only after both panels have resolved or been skipped.
        this.panelBinding = panelBinding;
        this.largeWrapper = frameLayout;
        this.placeText = textView10;
        this.placeWrapper = frameLayout2;
        this.locationBinding = locationBinding;
        this.smallWrapper = frameLayout3;
        // All bits are set while the view tags are cleared and the root is registered, then
        // narrowed to a single flag under the lock before requestRebind is called.
        this.pendingFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((CardView) bindings[1]).setTag(null);
        ((CardView) bindings[2]).setTag(null);
        this.setRootTag(v);
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        this.requestRebind();
    }
}

/*
 * Binds a tidal row whose twelve header and footer views come in through the constructor and go to
 * TidalItemBinding, while ten more row views are set later by setRowViews from a mapped array.
 * viewsWithIds gives twenty ids the slots 1 to 20, so that array needs at least 21 slots, with the
 * root at 0. No variables are bound, so executeBindings only clears the flags.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivanex.R;

/**
 * Binding of one tidal row; the mapper maps the views and hands them to the constructor.
 */
public final class HomeTidalItemBinding extends TidalItemBinding {
    public static final SparseIntArray viewsWithIds;
    /**
     * No constructor here changes this, so it stays -1 and hasPendingBindings reports true until
     * executeBindings first runs.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.footer_label, 1);
        viewsWithIds.put(R.id.value, 2);
        viewsWithIds.put(R.id.title, 3);
        viewsWithIds.put(R.id.subtitle, 4);
        viewsWithIds.put(R.id.icon, 5);
        viewsWithIds.put(R.id.label, 6);
        viewsWithIds.put(R.id.value_label, 7);
        viewsWithIds.put(R.id.arrow, 8);
        viewsWithIds.put(R.id.extra_label, 9);
        viewsWithIds.put(R.id.footer, 10);
        viewsWithIds.put(R.id.title_text, 11);
        viewsWithIds.put(R.id.subtitle_text, 12);
        viewsWithIds.put(R.id.description_text, 13);
        viewsWithIds.put(R.id.temperature_text, 14);
        viewsWithIds.put(R.id.primary_arrow, 15);
        viewsWithIds.put(R.id.primary_degrees_text, 16);
        viewsWithIds.put(R.id.primary_label_text, 17);
        viewsWithIds.put(R.id.secondary_arrow, 18);
        viewsWithIds.put(R.id.secondary_degrees_text, 19);
        viewsWithIds.put(R.id.secondary_label_text, 20);
    }

    public HomeTidalItemBinding(DataBindingComponent component, View root, LinearLayout container, TextView title, TextView subtitle, TextView value, ImageView icon, TextView label, TextView valueLabel, ImageView arrow, TextView extraLabel, TextView footer, TextView footerLabel) {
        super(component, root, container, title, subtitle, value, icon, label, valueLabel, arrow, extraLabel, footer, footerLabel);
    }

    /** Sets the row views that TidalAdapter fills from the mapped views (indices 11 to 20 of viewsWithIds). */
    public void setRowViews(Object[] bindings) {
        // An array shorter than 21 slots throws ArrayIndexOutOfBoundsException, and a view of
        // another type in slots 11 to 14, 16, 17, 19 or 20 throws ClassCastException.
        this.titleText = (TextView) bindings[11];
        this.subtitleText = (TextView) bindings[12];
        this.descriptionText = (TextView) bindings[13];
        this.temperatureText = (TextView) bindings[14];
        // The arrows are only cast to View, so any view type fits these two slots.
        this.primaryArrow = (View) bindings[15];
        this.primaryDegreesText = (TextView) bindings[16];
        this.primaryLabelText = (TextView) bindings[17];
        this.secondaryArrow = (View) bindings[18];
        this.secondaryDegreesText = (TextView) bindings[19];
        this.secondaryLabelText = (TextView) bindings[20];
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
            return dirtyFlags != 0L;
        }
    }
}

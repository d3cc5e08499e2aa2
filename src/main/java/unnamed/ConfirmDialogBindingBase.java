package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the logo, title and content views, which are fixed at construction. The base always
 * receives sDefaultFlags, which is 0.
 */
public abstract class ConfirmDialogBindingBase extends DataBindingBase {

    public static final int sDefaultFlags = 0;

    public final ImageView logo;

    public final TextView titleText;

    public final TextView contentText;

    /**
     * @param component the binding component, may be null
     * @param view      the root view for the binding
     */
    public ConfirmDialogBindingBase(DataBindingComponent component, View view, ImageView logo, TextView titleText, TextView contentText) {
        super(sDefaultFlags, view, component);
        this.logo = logo;
        this.titleText = titleText;
        this.contentText = contentText;
    }
}

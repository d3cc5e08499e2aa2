package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base of a wind direction cell: the arrow, the angle in degrees and the direction name.
 */
public abstract class WindBindingBase extends DataBindingBase {
    public final ImageView arrow;
    public final TextView degreeText;
    public final TextView directionText;

    public WindBindingBase(DataBindingComponent component, View root, ImageView arrow, TextView degreeText, TextView directionText) {
        super(0, root, component);
        this.arrow = arrow;
        this.degreeText = degreeText;
        this.directionText = directionText;
    }
}

package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base of a nearby station row: the direction to it, its distance and its name.
 */
public abstract class ItemBinding extends DataBindingBase {
    public final ImageView locationDirection;
    public final TextView distance;
    public final TextView name;

    public ItemBinding(DataBindingComponent component, View root, ImageView locationDirection, TextView distance, TextView name) {
        super(0, root, component);
        this.locationDirection = locationDirection;
        this.distance = distance;
        this.name = name;
    }
}

package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base of a favourite place row with its weather: alarm, other values, temperature and weather
 * icon.
 */
public abstract class BaseItemBinding extends DataBindingBase {
    public final TextView alarm;
    public final TextView others;
    public final TextView temperature;
    public final ImageView weather;

    public BaseItemBinding(DataBindingComponent component, View root, TextView alarm, TextView others, TextView temperature, ImageView weather) {
        super(0, root, component);
        this.alarm = alarm;
        this.others = others;
        this.temperature = temperature;
        this.weather = weather;
    }
}

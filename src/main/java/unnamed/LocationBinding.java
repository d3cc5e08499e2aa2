package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views of the tide widget preview's location part, found by id in WeatherPanelBinding.
 * The constructor only stores them.
 */
public final class LocationBinding {

    public final ImageView curveImage;
    public final LinearLayout infoLayout;
    public final TextView locationText;
    public final RelativeLayout statusLayout;
    public final TextView heightText;
    public final TextView speedText;

    public LocationBinding(ImageView curveImage, LinearLayout infoLayout, TextView locationText,
            RelativeLayout statusLayout, TextView heightText, TextView speedText) {
        this.curveImage = curveImage;
        this.infoLayout = infoLayout;
        this.locationText = locationText;
        this.statusLayout = statusLayout;
        this.heightText = heightText;
        this.speedText = speedText;
    }
}

/*
 * Groups ten views of the large tide widget preview in final fields. It extends no binding base,
 * keeps no pending state and runs no binding pass, so whatever builds it has to find every view
 * first.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of the large tide widget preview, found by id by the panel binding that includes it.
 */
public final class WeatherBottomBinding {
    public final TextView typeText;
    public final ImageView curveImage;
    public final LinearLayout detailView;
    public final ImageView tideIcon;
    public final TextView locationText;
    public final RelativeLayout statusView;
    public final TextView waterTempText;
    public final TextView heightText;
    public final TextView airTempText;
    public final TextView speedText;

    /**
     * Assigns each argument to the field of the same name with no lookup and no null check, so a
     * view that was not found stays null in its field.
     */
    public WeatherBottomBinding(TextView typeText, ImageView curveImage, LinearLayout detailView, ImageView tideIcon,
            TextView locationText, RelativeLayout statusView, TextView waterTempText, TextView heightText,
            TextView airTempText, TextView speedText) {
        this.typeText = typeText;
        this.curveImage = curveImage;
        this.detailView = detailView;
        this.tideIcon = tideIcon;
        this.locationText = locationText;
        this.statusView = statusView;
        this.waterTempText = waterTempText;
        this.heightText = heightText;
        this.airTempText = airTempText;
        this.speedText = speedText;
    }
}

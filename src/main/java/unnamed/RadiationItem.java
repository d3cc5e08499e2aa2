package unnamed;

import com.garneria.tide.network.WeatherParams;

/**
 * One forecast hour of the radiation screen: its time, whether it falls on the day shown (only
 * those count in the day's totals), and the four surface fluxes in W/m².
 */
public final class RadiationItem {
    public final WeatherParams.FTime time;
    public final boolean inRange;
    public final double downShortwave;
    public final double upShortwave;
    public final double downLongwave;
    public final double upLongwave;

    public RadiationItem(WeatherParams.FTime time, boolean inRange, double downShortwave, double upShortwave,
            double downLongwave, double upLongwave) {
        this.time = time;
        this.inRange = inRange;
        this.downShortwave = downShortwave;
        this.upShortwave = upShortwave;
        this.downLongwave = downLongwave;
        this.upLongwave = upLongwave;
    }
}

package com.garneria.tide.ui.fragment;

import java.util.List;

/**
 * The wind of one height that WindHeightPresenter shows: the forecast times with the speed,
 * gust (only the 10 m atmosphere data has gusts, else null) and direction series, index by index.
 */
public final class WindSeries {
    public final List times;
    public final List speeds;
    public final List gusts;
    public final List directions;

    public WindSeries(List times, List speeds, List gusts, List directions) {
        this.times = times;
        this.speeds = speeds;
        this.gusts = gusts;
        this.directions = directions;
    }
}

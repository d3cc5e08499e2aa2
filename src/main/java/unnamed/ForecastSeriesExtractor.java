package unnamed;

import com.garneria.tide.network.WeatherParams;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * The highest (kind 0) or lowest (kind 1) air temperature among a day's forecast entries, paired
 * with the entry it belongs to (the temperature curve's max and min labels). An empty list throws
 * NoSuchElementException.
 */
public final class ForecastSeriesExtractor implements Function1 {
    public final WeatherParams.Atmo.Dataset dataset;
    public final int kind;

    public ForecastSeriesExtractor(WeatherParams.Atmo.Dataset dataset, int kind) {
        this.dataset = dataset;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        List<Double> tmp = this.dataset.getTmp();
        WeatherParams.FTime best = null;
        double bestValue = 0.0d;
        for (Object o : (Iterable) obj) {
            WeatherParams.FTime time = (WeatherParams.FTime) o;
            double value = tmp.get(time.getIndex());
            if (best == null || (this.kind == 0 ? value > bestValue : value < bestValue)) {
                best = time;
                bestValue = value;
            }
        }
        if (best == null) {
            ThrowHelper.throwNoSuchElement();
        }
        return new Pair(bestValue, best);
    }
}

package com.brivanex.abp.tideweather.tidev2.arithmetic;

import com.garneria.tide.network.TideV1Params;
import com.garneria.tide.utils.TideV1IMPL;
import com.garneria.tide.utils.TidesIMPL;
import com.google.gson.Gson;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import unnamed.PairLongsResolver;
import unnamed.Peek;
import unnamed.TideRate;

/**
 * The tides of one day from a place's harmonic constants: a point every five minutes from local
 * midnight to the next midnight (289 points) and the highs and lows found between. hc holds the
 * constants as the current version's V1 rows, JSON text of [speed deg/h, amplitude m, phase deg];
 * datum is the height of mean sea level above the chart datum, added to every height. The heights
 * come from the current version's predictor (TideV1IMPL), the peaks from its PairLongsResolver.
 */
public class Tides {

    public enum PeakType {HIGH, LOW}

    public static class TidePoint implements Serializable {
        private final int minuts;
        private final double height;
        private final double speed;

        public TidePoint(int minuts, double height) {
            this(minuts, height, 0);
        }

        public TidePoint(int minuts, double height, double speed) {
            this.minuts = minuts;
            this.height = height;
            this.speed = speed;
        }

        /** Minutes after the day's midnight */
        public int getMinuts() {
            return minuts;
        }

        public double getHeight() {
            return height;
        }

        /** The rate of rise, m an hour: positive while the tide rises, negative while it falls */
        public double getSpeed() {
            return speed;
        }
    }

    public static class TidePeakPoint implements Serializable {
        private final PeakType type;
        private final int minuts;
        private final double height;

        public TidePeakPoint(PeakType type, int minuts, double height) {
            this.type = type;
            this.minuts = minuts;
            this.height = height;
        }

        public PeakType getType() {
            return type;
        }

        /** Minutes after the day's midnight; a peak found at the next midnight keeps its day and may lie a few minutes past 1440 */
        public int getMinuts() {
            return minuts;
        }

        public double getHeight() {
            return height;
        }
    }

    public static class TideResult implements Serializable {
        public List<TidePoint> tidePoints;
        public List<TidePeakPoint> peakPoints;

        public List<TidePoint> getTidePoints() {
            return tidePoints;
        }

        public void setTidePoints(List<TidePoint> tidePoints) {
            this.tidePoints = tidePoints;
        }

        public List<TidePeakPoint> getPeakPoints() {
            return peakPoints;
        }
    }

    /** The day year-month-day (month 1 to 12) in the time zone tzHours hours east of UTC. */
    public static TideResult tideResultFor(int year, int month, int day, double tzHours, double datum, String hc) {
        long start = LocalDate.of(year, month, day).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
                - Math.round(tzHours * 3_600_000);
        long[] times = new long[24 * 12 + 1];
        for (int i = 0; i < times.length; i++) {
            times[i] = start + i * TidesIMPL.IP.STEP;
        }
        TidesIMPL tides = new TideV1IMPL(new TideV1Params(datum, Arrays.asList(new Gson().fromJson(hc, double[][].class)), null));
        Pair<?, ?> series;
        try {
            series = (Pair<?, ?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> tides.all(times, (Continuation) c));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        Pair<List<TideRate>, List<Peek>> resolved = PairLongsResolver.resolve(series, times);

        TideResult result = new TideResult();
        result.tidePoints = new ArrayList<>();
        for (int i = 0; i < times.length; i++) {
            TideRate rate = resolved.getFirst().get(i);
            result.tidePoints.add(new TidePoint(i * 5, datum + rate.height, rate.rate));
        }
        result.peakPoints = new ArrayList<>();
        for (Peek peek : resolved.getSecond()) {
            result.peakPoints.add(new TidePeakPoint(peek.state > 0 ? PeakType.HIGH : PeakType.LOW,
                    (int) Math.round((peek.time - start) / 60_000.0), datum + peek.height));
        }
        return result;
    }
}

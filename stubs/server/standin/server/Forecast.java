/*
 * Stand-in forecast maker for the stand-in server (stubs/server), not a real forecast: it answers
 * each forecast route from the grid point (or tide station) of Data nearest the geohash asked,
 * with hourly series over the days asked, generated from the point's stored parameters by
 * seasonal, daily and synoptic cycles, sun position and harmonic tide sums. Times are UTC,
 * written "yyyy-MM-dd'T'HH:mm:ss" as the app's time adapters read them.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;

import static standin.server.StandInServer.obj;

final class Forecast {
    static final String BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz";
    static final long HOUR = 3_600_000L, DAY = 24 * HOUR;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /**
     * The 15 constituents in the app's TidePredictor order, with their Doodson numbers over (lunar time tau,
     * moon s, sun h, lunar perigee p, node N, solar perigee p', 90 deg): the equilibrium argument.
     */
    static final String[] NAMES = {"2n2", "k1", "k2", "m2", "m4", "mf", "mm", "mn4", "ms4", "n2", "o1", "p1", "q1", "s1", "s2"};
    private static final double[][] DOODSON = {{2, -2, 0, 2, 0, 0, 0}, {1, 1, 0, 0, 0, 0, 1}, {2, 2, 0, 0, 0, 0, 0},
            {2, 0, 0, 0, 0, 0, 0}, {4, 0, 0, 0, 0, 0, 0}, {0, 2, 0, 0, 0, 0, 0}, {0, 1, 0, -1, 0, 0, 0}, {4, -1, 0, 1, 0, 0, 0},
            {4, 2, -2, 0, 0, 0, 0}, {2, -1, 0, 1, 0, 0, 0}, {1, -1, 0, 0, 0, 0, -1}, {1, 1, -2, 0, 0, 0, -1},
            {1, -2, 0, 1, 0, 0, -1}, {1, 1, -1, 0, 0, 0, 1}, {2, 2, -2, 0, 0, 0, 0}};
    /**
     * The minor constituents TidePredictor infers (2q1, sigma1, rho1, m1b, m1, chi1, pi1, phi1, theta1, j1, oo1, mu2,
     * nu2, lambda2, l2, l2b, t2): Doodson numbers, two of NAMES with their weights, and a, b, sign of the nodal
     * correction f = |1 + a e^iN + b e^2iN|, u = sign arg(1 + a e^iN + b e^2iN).
     */
    private static final double[][] MINORS = {{1, -3, 0, 2, 0, 0, -1, 12, 0.263, 10, -0.0252, 0.189, -0.0058, 1},
            {1, -3, 2, 0, 0, 0, -1, 12, 0.297, 10, -0.0264, 0.189, -0.0058, 1}, {1, -2, 2, -1, 0, 0, -1, 12, 0.164, 10, 0.0048, 0.189, -0.0058, 1},
            {1, 0, 0, -1, 0, 0, 1, 10, 0.014, 1, 0.0101, 0.185, 0, 1}, {1, 0, 0, 1, 0, 0, 1, 10, 0.0389, 1, 0.0282, 0.201, 0, -1},
            {1, 0, 2, -1, 0, 0, 1, 10, 0.0064, 1, 0.006, 0.221, 0, -1}, {1, 1, -3, 0, 0, 1, -1, 10, 0.003, 1, 0.0171, 0, 0, 1},
            {1, 1, 2, 0, 0, 0, 1, 10, -0.0015, 1, 0.0152, 0, 0, 1}, {1, 2, -2, 1, 0, 0, 1, 10, -0.0065, 1, 0.0155, 0, 0, 1},
            {1, 2, 0, -1, 0, 0, 1, 10, -0.0389, 1, 0.0836, 0.198, 0, -1}, {1, 3, 0, 0, 0, 0, 1, 10, -0.0431, 1, 0.0613, 0.64, 0.134, -1},
            {2, -2, 2, 0, 0, 0, 0, 9, 0.298, 3, -0.0264, -0.0373, 0, 1}, {2, -1, 2, -1, 0, 0, 0, 9, 0.165, 3, 0.00487, -0.0373, 0, 1},
            {2, 1, -2, 1, 0, 0, 2, 3, 0.004, 14, 0.0074, 0, 0, 1}, {2, 1, 0, -1, 0, 0, 2, 3, 0.0131, 14, 0.0326, -0.0373, 0, 1},
            {2, 1, 0, 1, 0, 0, 0, 3, 0.0033, 14, 0.0082, 0.441, 0, -1}, {2, 2, -3, 0, 0, 1, 0, 14, 0.0585, 14, 0, 0, 0, 1}};
    /** Rates of tau, s, h, p, N and p' in degrees a day. */
    private static final double[] RATES = {347.80925088, 13.17639648, 0.98564736, 0.11140353, -0.05295377, 1.7192 / 36525};

    private final JsonArray grid, stations, typhoons;

    Forecast(JsonObject data) {
        grid = data.getAsJsonArray("grid");
        stations = data.getAsJsonArray("stations");
        typhoons = data.getAsJsonArray("typhoons");
    }

    // ---------------------------------------------------------------- geohash and distance

    /** Standard geohash: bits alternate longitude first, 5 bits a character. */
    static String encode(double lat, double lng, int chars) {
        double[] la = {-90, 90}, lo = {-180, 180};
        StringBuilder sb = new StringBuilder();
        int bits = 0, ch = 0;
        boolean even = true;
        while (sb.length() < chars) {
            double[] r = even ? lo : la;
            double v = even ? lng : lat, mid = (r[0] + r[1]) / 2;
            ch <<= 1;
            if (v >= mid) {
                ch |= 1;
                r[0] = mid;
            } else {
                r[1] = mid;
            }
            even = !even;
            if (++bits == 5) {
                sb.append(BASE32.charAt(ch));
                bits = 0;
                ch = 0;
            }
        }
        return sb.toString();
    }

    /** The centre of the geohash cell as {lat, lng}. */
    static double[] decode(String hash) {
        double[] la = {-90, 90}, lo = {-180, 180};
        boolean even = true;
        for (char c : hash.toLowerCase().toCharArray()) {
            int v = BASE32.indexOf(c);
            for (int b = 4; b >= 0; b--) {
                double[] r = even ? lo : la;
                double mid = (r[0] + r[1]) / 2;
                if (((v >> b) & 1) == 1) r[0] = mid; else r[1] = mid;
                even = !even;
            }
        }
        return new double[]{(la[0] + la[1]) / 2, (lo[0] + lo[1]) / 2};
    }

    static boolean isGeohash(String s) {
        if (s == null || s.isEmpty() || s.length() > 12) return false;
        for (char c : s.toLowerCase().toCharArray()) if (BASE32.indexOf(c) < 0) return false;
        return true;
    }

    static double haversineKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.0088 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static JsonObject nearest(JsonArray points, double lat, double lng, Predicate<JsonObject> filter) {
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonElement e : points) {
            JsonObject p = e.getAsJsonObject();
            if (filter != null && !filter.test(p)) continue;
            double km = haversineKm(lat, lng, p.get("lat").getAsDouble(), p.get("lng").getAsDouble());
            if (km < bestKm) {
                bestKm = km;
                best = p;
            }
        }
        return best;
    }

    static String time(long ms) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneOffset.UTC).format(TIME);
    }

    // ---------------------------------------------------------------- the weather model

    /** One hour's weather at a grid point. */
    record Sample(double tmp, double dpt, double rh, double pres, double wind, double wdir, double gust, double cloud,
                  double cloudHigh, double rain, double vis, double snow, double sst, double sal, double wave,
                  double per, double swell, double swellPer, double sunElev, double aqi) {
    }

    private static double p(JsonObject o, String k) {
        return o.get(k).getAsDouble();
    }

    /** Sun elevation in degrees (simple declination / hour-angle formula). */
    static double sunElevation(double lat, double lng, long ms) {
        int doy = LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneOffset.UTC).getDayOfYear();
        double decl = -23.44 * Math.cos(2 * Math.PI * (doy + 10) / 365.2422);
        double solarHour = ((ms % DAY) / (double) HOUR + lng / 15.0 + 24) % 24;
        double ha = Math.toRadians(15 * (solarHour - 12));
        double phi = Math.toRadians(lat), d = Math.toRadians(decl);
        return Math.toDegrees(Math.asin(Math.sin(phi) * Math.sin(d) + Math.cos(phi) * Math.cos(d) * Math.cos(ha)));
    }

    /**
     * Every quantity here is a closed-form function of the time and the point's stored parameters.
     * These are a yearly cosine, a daily cosine on local solar time, and 4.5-day and 2.7-day sine
     * waves phased by position. The same hour at the same point therefore always gives the same
     * weather, unlike a real forecast service, whose model output changes from run to run.
     */
    static Sample sample(JsonObject g, long ms) {
        double lat = p(g, "lat"), lng = p(g, "lng");
        double td = ms / (double) DAY, ph = Math.toRadians(lat * 7.3 + lng * 3.1);
        double local = ((ms % DAY) / (double) HOUR + lng / 15.0 + 24) % 24;
        double doy = LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneOffset.UTC).getDayOfYear();
        double season = -Math.cos(2 * Math.PI * (doy - 20) / 365.25) * Math.signum(lat) * Math.min(1, Math.abs(lat) / 45);
        double daily = Math.cos(2 * Math.PI * (local - 15) / 24);
        double syn = Math.sin(2 * Math.PI * td / 4.5 + ph), syn2 = Math.sin(2 * Math.PI * td / 2.7 + 2 * ph);
        double tmp = p(g, "t") + 8 * season + p(g, "dt") * daily + p(g, "syn") * syn;
        double rh = clamp(p(g, "rh") - 12 * daily + 10 * syn, 15, 100);
        double gm = Math.log(rh / 100) + 17.62 * tmp / (243.12 + tmp), dpt = 243.12 * gm / (17.62 - gm);
        double pres = p(g, "pres") - 9 * syn + 1.2 * Math.cos(4 * Math.PI * (local - 10) / 24);
        double wind = Math.max(0.3, p(g, "wind") * (1 + 0.45 * syn2) + 1.2 * daily);
        double wdir = ((p(g, "wdir") + 45 * syn2) % 360 + 360) % 360;
        double cloud = clamp(p(g, "cloud") + 40 * syn, 0, 100);
        double rain = syn > 0.5 ? p(g, "rain") * (syn - 0.5) / 0.5 * (1 + 0.5 * Math.sin(2 * Math.PI * td * 3)) : 0;
        double vis = clamp(30000 - 220 * rh - 2500 * rain, 800, 24135);
        double snow = p(g, "snow") > 0 ? Math.max(0, p(g, "snow") + 0.15 * syn - 0.01 * Math.max(0, tmp)) : 0;
        double sst = p(g, "sst") + 3 * season + 0.3 * Math.cos(2 * Math.PI * (local - 16) / 24);
        double wave = p(g, "wave") * (0.5 + 0.5 * wind / p(g, "wind"));
        double swell = p(g, "wave") * 0.6 * (1 + 0.3 * Math.sin(2 * Math.PI * td / 3.3 + ph));
        double elev = sunElevation(lat, lng, ms);
        double aqi = Math.max(5, p(g, "aqi") * (1 + 0.25 * Math.cos(2 * Math.PI * (local - 8) / 24)) * (1 - 0.3 * syn));
        return new Sample(tmp, dpt, rh, pres, wind, wdir, wind * 1.4 + 1, cloud, clamp(cloud * 0.6 + 20 * syn2, 0, 100),
                rain, vis, snow, sst, p(g, "sal") + 0.3 * syn2, wave, p(g, "per") + 0.8 * syn,
                swell, p(g, "per") + 3 + syn2, elev, aqi);
    }

    static double clamp(double v, double lo, double hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    static double round(double v, int places) {
        double f = Math.pow(10, places);
        return Math.round(v * f) / f;
    }

    /** A time axis plus lists built from it. */
    private static final class Series {
        final long[] t;
        final List<Sample> s = new ArrayList<>();
        final Map<String, Object> dataset = new LinkedHashMap<>();

        Series(JsonObject g, long start, int count, long step) {
            t = new long[count];
            List<String> ftime = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                t[i] = start + i * step;
                ftime.add(time(t[i]));
                if (g != null) s.add(sample(g, t[i]));
            }
            dataset.put("ftime", ftime);
        }

        Series put(String name, ToDoubleFunction<Sample> f, int places) {
            List<Double> out = new ArrayList<>();
            for (Sample x : s) out.add(round(f.applyAsDouble(x), places));
            dataset.put(name, out);
            return this;
        }

        Series putBool(String name, Predicate<Sample> f) {
            List<Boolean> out = new ArrayList<>();
            for (Sample x : s) out.add(f.test(x));
            dataset.put(name, out);
            return this;
        }

        Series putT(String name, java.util.function.LongToDoubleFunction f, int places) {
            List<Double> out = new ArrayList<>();
            for (long x : t) out.add(round(f.applyAsDouble(x), places));
            dataset.put(name, out);
            return this;
        }
    }

    // ---------------------------------------------------------------- routes

    /**
     * Answers one forecast route, or null for a kind it does not know. Every day asked is in the
     * series; ofDays, the days the app shows, holds them all for a VIP and today alone for anyone else.
     */
    Object answer(String kind, String geo, int days, boolean vip, long now) {
        double[] ll = decode(geo);
        double lat = ll[0], lng = ll[1];
        long start = now - Math.floorMod(now, DAY);
        int hours = days * 24;
        List<Integer> ofDays = new ArrayList<>();
        for (int i = 0; i < (vip ? days : 1); i++) ofDays.add(i);
        String update = time(now - Math.floorMod(now, 6 * HOUR));
        JsonObject g = nearest(grid, lat, lng, null);
        JsonObject sea = nearest(grid, lat, lng, o -> p(o, "wave") > 0 && !o.get("kind").getAsString().equals("lake"));
        JsonObject water = g.get("kind").getAsString().equals("land") ? sea : g;
        switch (kind) {
            case "getweatherall": {
                Map<String, Object> atmos = located(g, v1Atmos(new Series(g, start, hours, HOUR)).dataset);
                atmos.put("updateTime", update);
                boolean wet = !g.get("kind").getAsString().equals("land");
                return obj("atmos", atmos, "wave", wet ? located(water, v1Wave(new Series(water, start, hours, HOUR)).dataset) : null,
                        "sst", wet ? located(water, new Series(water, start, hours, HOUR).put("tmp", x -> x.sst + 273.15, 2).dataset) : null,
                        "aq", withUpdate(located(g, new Series(g, start, hours, HOUR).put("co", x -> 180 + 3 * x.aqi, 1)
                                .put("no2", x -> 0.35 * x.aqi, 1).put("o3", x -> 40 + 0.6 * Math.max(0, x.sunElev), 1)
                                .put("so2", x -> 0.08 * x.aqi, 1).put("pm10", x -> 0.8 * x.aqi, 1)
                                .put("pm25", x -> 0.45 * x.aqi, 1).dataset), update),
                        "uv", located(g, new Series(g, start, hours, HOUR).put("uvi", Forecast::uvIndex, 1).dataset),
                        "ofDays", ofDays);
            }
            case "ecmwf": {
                // Both second-model nodes copy a data point's parameters and only move their
                // coordinates. The IFS and WAM series therefore differ from the first model's
                // hourly ones only by the 3-hourly interpolation, not by independent model output.
                JsonObject node = node(g, lat, lng, IFS_GRID), seaNode = node(sea, lat, lng, WAM_GRID);
                Map<String, Object> ifs = located(node, ifs(threeHourly(node, start, hours)).dataset);
                ifs.put("updateTime", time(now - Math.floorMod(now, 12 * HOUR)));
                return obj("ifs", ifs, "wam", located(seaNode, wam(threeHourly(seaNode, start, hours)).dataset), "ofDays", ofDays);
            }
            case "wave":
                return obj("dataset", v1Wave(new Series(sea, start, hours, HOUR)).dataset, "ofDays", ofDays);
            case "ecmwfwam":
                return obj("dataset", wam(threeHourly(node(sea, lat, lng, WAM_GRID), start, hours)).dataset, "ofDays", ofDays);
            case "atmos": {
                Series s = new Series(g, start, hours, HOUR);
                for (int h : new int[]{20, 30, 40, 50, 80, 100}) {
                    double factor = Math.pow(h / 10.0, 1 / 7.0);
                    s.put("wind_grd" + h, x -> x.wind * factor, 2).put("wdir_grd" + h, x -> (x.wdir + h / 10.0) % 360, 1);
                }
                return located(g, s.dataset);
            }
            case "aqi": {
                Series s = new Series(g, start, hours, HOUR).put("co", x -> 180 + 3 * x.aqi, 1).put("no2", x -> 0.35 * x.aqi, 1)
                        .put("go3", x -> 40 + 0.6 * Math.max(0, x.sunElev), 1).put("so2", x -> 0.08 * x.aqi, 1)
                        .put("pm2p5", x -> 0.45 * x.aqi, 1).put("pm10", x -> 0.8 * x.aqi, 1)
                        .put("uvbed", Forecast::uvIndex, 1).put("aqi", Sample::aqi, 0);
                return withUpdate(located(g, s.dataset), update);
            }
            case "uvbed":
                return withUpdate(located(g, new Series(g, start, hours, HOUR).put("uvi", Forecast::uvIndex, 1).dataset), update);
            case "gopaf": {
                JsonObject st = nearest(stations, lat, lng, null);
                Series s = new Series(water, start, hours, HOUR).put("sst", Sample::sst, 2).put("so", Sample::sal, 2)
                        .putT("zos", x -> 0.05 * Math.sin(2 * Math.PI * x / (9.0 * DAY)), 3)
                        .put("oa", x -> 0.02 * x.wind, 3).put("ol", x -> (x.wdir + 200) % 360, 1);
                double[][] uv = currents(st, s.t);
                List<Double> speed = new ArrayList<>(), dir = new ArrayList<>();
                for (int i = 0; i < s.t.length; i++) {
                    double u = uv[0][i] + 0.02 * s.s.get(i).wind * Math.sin(Math.toRadians(s.s.get(i).wdir + 200));
                    double v = uv[1][i] + 0.02 * s.s.get(i).wind * Math.cos(Math.toRadians(s.s.get(i).wdir + 200));
                    speed.add(round(Math.hypot(u, v), 3));
                    dir.add(round((Math.toDegrees(Math.atan2(u, v)) + 360) % 360, 1));
                }
                s.dataset.put("totala", speed);
                s.dataset.put("totall", dir);
                return withDays(withUpdate(located(water, s.dataset), update), ofDays);
            }
            case "gobaf": {
                // Depth is the fixed value 0.494 for every day here. The biogeochemical fields are
                // simple linear functions of sea temperature, salinity or cloud, not model output.
                Series s = new Series(water, start, days, DAY).put("depth", x -> 0.494, 3)
                        .put("nppv", x -> 8 + 0.4 * Math.max(0, x.sst), 2).put("o2", x -> 330 - 3 * x.sst, 1)
                        .put("ph", x -> 8.1 - 0.004 * x.sst, 3).put("spco2", x -> 38 + 0.3 * x.sst, 2)
                        .put("fe", x -> 0.0008 + 0.00001 * x.sal, 5).put("no3", x -> Math.max(0.1, 12 - 0.4 * x.sst), 2)
                        .put("po4", x -> Math.max(0.05, 1.0 - 0.03 * x.sst), 3).put("si", x -> Math.max(1, 15 - 0.3 * x.sal), 2)
                        .put("chl", x -> 0.3 + 0.05 * x.cloud / 10, 3).put("phyc", x -> 1.5 + 0.1 * x.cloud / 10, 3);
                return withDays(withUpdate(located(water, s.dataset), update), ofDays);
            }
            case "laket": {
                JsonObject lake = nearest(grid, lat, lng, o -> o.get("kind").getAsString().equals("lake"));
                Series s = new Series(lake, start, hours, HOUR).put("lmlt", x -> x.sst + 273.15, 2)
                        .put("ltlt", x -> 0.5 * (x.sst + 4) + 273.15, 2);
                return located(lake, s.dataset);
            }
            case "sfluxgrb": {
                Series s = new Series(g, start, hours, HOUR);
                ToDoubleFunction<Sample> down = x -> 1361 * Math.max(0, Math.sin(Math.toRadians(x.sunElev)))
                        * 0.75 * (1 - 0.7 * Math.pow(x.cloud / 100, 3));
                ToDoubleFunction<Sample> lw = x -> 5.67e-8 * Math.pow(x.tmp + 273.15, 4) * (0.7 + 0.002 * x.cloud);
                ToDoubleFunction<Sample> up = x -> 5.67e-8 * Math.pow(x.tmp + 273.15, 4);
                for (String sfx : new String[]{"_ave", ""}) {
                    s.put("dswrf_sfc" + sfx, down, 1).put("dlwrf_sfc" + sfx, lw, 1).put("uswrf_sfc" + sfx, x -> 0.08 * down.applyAsDouble(x), 1)
                            .put("ulwrf_sfc" + sfx, up, 1).put("shtfl_sfc" + sfx, x -> 0.12 * down.applyAsDouble(x) - 10, 1)
                            .put("lhtfl_sfc" + sfx, x -> 0.3 * down.applyAsDouble(x) * (1 - x.rh / 150), 1)
                            .put("gflux_sfc" + sfx, x -> 0.05 * down.applyAsDouble(x) - 5, 1);
                }
                s.put("uswrf_toa_ave", x -> 0.3 * 1361 * Math.max(0, Math.sin(Math.toRadians(x.sunElev))), 1)
                        .put("ulwrf_toa_ave", x -> 240 - 0.6 * x.cloud, 1)
                        .put("dswrf_toa_ave", x -> 1361 * Math.max(0, Math.sin(Math.toRadians(x.sunElev))), 1)
                        .put("sunsd_sfc", x -> x.sunElev > 0 ? 3600 * (1 - x.cloud / 100) : 0, 0);
                return withDays(withUpdate(located(g, s.dataset), update), ofDays);
            }
            case "stofs": {
                JsonObject st = nearest(stations, lat, lng, null);
                Series s = new Series(sea, start, hours, HOUR);
                double[] htp = heightsV1(st, s.t);
                List<Double> h = new ArrayList<>(), cwl = new ArrayList<>(), noAnomaly = new ArrayList<>();
                for (int i = 0; i < s.t.length; i++) {
                    double surge = 0.01 * (1013.25 - s.s.get(i).pres) + 0.004 * s.s.get(i).wind * s.s.get(i).wind / 10;
                    h.add(round(htp[i], 3));
                    noAnomaly.add(round(htp[i] + surge, 3));
                    cwl.add(round(htp[i] + surge + 0.04 * Math.sin(2 * Math.PI * s.t[i] / (14.77 * DAY)), 3));
                }
                s.dataset.put("cwl", cwl);
                s.dataset.put("cwl_noanomaly", noAnomaly);
                s.dataset.put("htp", h);
                return withUpdate(obj("lat", p(st, "lat"), "lng", p(st, "lng"), "dataset", s.dataset), update);
            }
            case "tidal":
                return tideV2(nearest(stations, lat, lng, null), ofDays);
            case "tidal-old":
                return tideV1(nearest(stations, lat, lng, null), ofDays, start);
            case "gebco":
                return obj("gebco", elevation(lat, lng));
            case "alarm":
                return alarms(g, lat, lng, now);
            default:
                return null;
        }
    }

    private static Map<String, Object> located(JsonObject g, Map<String, Object> dataset) {
        return obj("lat", p(g, "lat"), "lng", p(g, "lng"), "dataset", dataset);
    }

    private static Map<String, Object> withUpdate(Map<String, Object> m, String update) {
        m.put("updateTime", update);
        return m;
    }

    private static Map<String, Object> withDays(Map<String, Object> m, List<Integer> ofDays) {
        m.put("ofDays", ofDays);
        return m;
    }

    /** WeatherParams.Atmo.Dataset: temperatures in kelvin, pressure in hPa. */
    private static Series v1Atmos(Series s) {
        return s.put("vis", Sample::vis, 0).put("aptmp", x -> feelsLike(x) + 273.15, 2).put("GUST", Sample::gust, 2)
                .put("pres", Sample::pres, 1).put("snod", Sample::snow, 3).put("tmp", x -> x.tmp + 273.15, 2)
                .put("dpt", x -> x.dpt + 273.15, 2).put("rh", Sample::rh, 1).put("tcdc", Sample::cloud, 0)
                .put("wind", Sample::wind, 2).put("wdir", Sample::wdir, 1).put("apcp", Sample::rain, 2)
                .putBool("csnow", x -> x.snow > 0 && x.rain > 0 && x.tmp < 1);
    }

    private static Series v1Wave(Series s) {
        s.put("htsgw", x -> Math.hypot(x.wave, x.swell), 2).put("perpw", x -> x.swell > x.wave ? x.swellPer : x.per, 1)
                .put("dirpw", x -> x.swell > x.wave ? (x.wdir + 30) % 360 : x.wdir, 1)
                .put("wvhgt", Sample::wave, 2).put("wvper", Sample::per, 1).put("wvdir", Sample::wdir, 1);
        for (int i = 1; i <= 3; i++) {
            double share = i == 1 ? 1 : i == 2 ? 0.4 : 0.15;
            int turn = 30 * i;
            s.put("swell" + i, x -> x.swell * share, 2).put("swper" + i, x -> x.swellPer + turn / 30.0, 1)
                    .put("swdir" + i, x -> (x.wdir + turn) % 360, 1);
        }
        return s;
    }

    /** Grid steps (degrees) of the second model's atmosphere (IFS) and waves (WAM); the first model answers at the data point itself. */
    static final double IFS_GRID = 0.1, WAM_GRID = 0.125;

    /** The second model's grid node nearest the place, with the weather parameters of the data point g. */
    private static JsonObject node(JsonObject g, double lat, double lng, double grid) {
        // Only lat and lng change on the copy. Every node near one data point carries that point's
        // weather, unlike a real model grid, where neighbouring nodes have their own values.
        JsonObject node = g.deepCopy();
        node.addProperty("lat", round(Math.round(lat / grid) * grid, 3));
        node.addProperty("lng", round(Math.round(lng / grid) * grid, 3));
        return node;
    }

    /** Hourly series of a model that writes its state every 3 hours, the hours between it linearly. */
    private static Series threeHourly(JsonObject node, long start, int hours) {
        Series s = new Series(null, start, hours, HOUR);
        Sample[] steps = new Sample[hours / 3 + 2];
        for (int k = 0; k < steps.length; k++) steps[k] = sample(node, start + 3 * k * HOUR);
        for (int i = 0; i < hours; i++) s.s.add(between(steps[i / 3], steps[i / 3 + 1], i % 3 / 3.0));
        return s;
    }

    /** The share f of the way from a to b, directions the short way round. */
    private static Sample between(Sample a, Sample b, double f) {
        java.util.function.DoubleBinaryOperator l = (x, y) -> x + f * (y - x);
        double wdir = ((a.wdir + f * (((b.wdir - a.wdir) % 360 + 540) % 360 - 180)) % 360 + 360) % 360;
        return new Sample(l.applyAsDouble(a.tmp, b.tmp), l.applyAsDouble(a.dpt, b.dpt), l.applyAsDouble(a.rh, b.rh),
                l.applyAsDouble(a.pres, b.pres), l.applyAsDouble(a.wind, b.wind), wdir, l.applyAsDouble(a.gust, b.gust),
                l.applyAsDouble(a.cloud, b.cloud), l.applyAsDouble(a.cloudHigh, b.cloudHigh), l.applyAsDouble(a.rain, b.rain),
                l.applyAsDouble(a.vis, b.vis), l.applyAsDouble(a.snow, b.snow), l.applyAsDouble(a.sst, b.sst),
                l.applyAsDouble(a.sal, b.sal), l.applyAsDouble(a.wave, b.wave), l.applyAsDouble(a.per, b.per),
                l.applyAsDouble(a.swell, b.swell), l.applyAsDouble(a.swellPer, b.swellPer),
                l.applyAsDouble(a.sunElev, b.sunElev), l.applyAsDouble(a.aqi, b.aqi));
    }

    /** WeatherParamsV2.Ifs.Dataset: temperatures in Celsius. */
    private static Series ifs(Series s) {
        return s.put("temperature_2m", Sample::tmp, 2).put("dew_point_2m", Sample::dpt, 2).put("precipitation", Sample::rain, 2)
                .put("snow_depth", Sample::snow, 3).put("cloud_cover", Sample::cloud, 0).put("cloud_cover_high", Sample::cloudHigh, 0)
                .put("visibility", Sample::vis, 0).put("pressure_msl", Sample::pres, 1).put("sea_surface_temperature", Sample::sst, 2)
                .put("wind_10m_speed", Sample::wind, 2).put("wind_10m_direction", Sample::wdir, 1).put("wind_gusts_10m", Sample::gust, 2)
                .put("wind_100m_speed", x -> x.wind * 1.39, 2).put("wind_100m_direction", x -> (x.wdir + 10) % 360, 1)
                .put("wind_200m_speed", x -> x.wind * 1.53, 2).put("wind_200m_direction", x -> (x.wdir + 15) % 360, 1);
    }

    private static Series wam(Series s) {
        return s.put("wave_direction", Sample::wdir, 1).put("wave_height", x -> Math.hypot(x.wave, x.swell), 2)
                .put("wave_peak_period", x -> Math.max(x.per, x.swellPer), 1).put("wave_period", Sample::per, 1);
    }

    private static double feelsLike(Sample x) {
        double e = x.rh / 100 * 6.105 * Math.exp(17.27 * x.tmp / (237.7 + x.tmp));
        return x.tmp + 0.33 * e - 0.7 * x.wind - 4;
    }

    static double uvIndex(Sample x) {
        double s = Math.max(0, Math.sin(Math.toRadians(x.sunElev)));
        return 12.5 * Math.pow(s, 2.5) * (1 - 0.6 * x.cloud / 100);
    }

    /** Inverse-distance weighted elevation of the grid points, in whole metres. */
    int elevation(double lat, double lng) {
        double sum = 0, weights = 0;
        for (JsonElement e : grid) {
            JsonObject o = e.getAsJsonObject();
            double km = haversineKm(lat, lng, p(o, "lat"), p(o, "lng"));
            if (km < 0.05) return (int) p(o, "elev");
            double w = 1 / (km * km);
            sum += w * p(o, "elev");
            weights += w;
        }
        return (int) Math.round(sum / weights);
    }

    // ---------------------------------------------------------------- tides

    private static double[] constituent(JsonObject table, String name) {
        if (table == null || !table.has(name)) return null;
        JsonArray a = table.getAsJsonArray(name);
        double[] out = new double[a.size()];
        for (int i = 0; i < out.length; i++) out[i] = a.get(i).getAsDouble();
        return out;
    }

    /** Offset of mean sea level above the lowest possible tide: the sum of all amplitudes. */
    private static double lowestTide(JsonObject st) {
        double sum = 0;
        for (String n : NAMES) {
            double[] c = constituent(st.getAsJsonObject("z"), n);
            if (c != null) sum += c[0];
        }
        return round(sum, 3);
    }

    /** Mean lower low water below MSL, approximated as M2 + N2 + (K1 + O1) / 2 amplitudes. */
    private static double mllw(JsonObject st) {
        JsonObject z = st.getAsJsonObject("z");
        double total = 0;
        for (String n : new String[]{"m2", "n2"}) if (constituent(z, n) != null) total += constituent(z, n)[0];
        for (String n : new String[]{"k1", "o1"}) if (constituent(z, n) != null) total += constituent(z, n)[0] / 2;
        return round(total, 3);
    }

    /**
     * TideV2Params.tideHc, the 93 numbers TideV2IMPL reads: z, u, v blocks, each a constant then
     * 15 phasor pairs (real, imag) in NAMES order. Heights in mm with real = A cos g, imag = -A sin g;
     * currents as depth * 100 * speed (cm/s), with the block constant holding the depth.
     */
    static Map<String, Object> tideV2(JsonObject st, List<Integer> ofDays) {
        double[] hc = new double[93];
        double depth = p(st, "depth");
        hc[0] = 0;
        hc[31] = depth;
        hc[62] = depth;
        for (int k = 0; k < 15; k++) {
            double[] z = constituent(st.getAsJsonObject("z"), NAMES[k]);
            if (z != null) {
                hc[1 + 2 * k] = round(z[0] * 1000 * Math.cos(Math.toRadians(z[1])), 3);
                hc[2 + 2 * k] = round(-z[0] * 1000 * Math.sin(Math.toRadians(z[1])), 3);
            }
            double[] c = constituent(st.getAsJsonObject("cur"), NAMES[k]);
            if (c != null) {
                double amp = c[0] * depth * 100, g = Math.toRadians(c[1]), dir = Math.toRadians(c[2]);
                hc[32 + 2 * k] = round(amp * Math.sin(dir) * Math.cos(g), 3);
                hc[33 + 2 * k] = round(-amp * Math.sin(dir) * Math.sin(g), 3);
                hc[63 + 2 * k] = round(amp * Math.cos(dir) * Math.cos(g), 3);
                hc[64 + 2 * k] = round(-amp * Math.cos(dir) * Math.sin(g), 3);
            }
        }
        return obj("TIDE", hc, "datum", lowestTide(st), "mllw", mllw(st), "ofDays", ofDays);
    }

    /** tau, s, h, p, N and p' in degrees at the time ms. */
    private static double[] longitudes(long ms) {
        double d = ms / (double) DAY - 10957.4993;
        double[] lon = {0, 218.3164, 280.4661, 83.3535, 125.0445, 282.94};
        for (int j = 1; j < 6; j++) lon[j] += RATES[j] * d;
        lon[0] = 360 * Math.floorMod(ms, DAY) / (double) DAY - lon[1] + lon[2];
        return lon;
    }

    /**
     * The wave f |c| cos(V + u + arg c), V the argument of the Doodson numbers dn (at the time at: lon), as a
     * row [speed deg/h, amplitude, phase deg] of the sum over hours since 1970-01-01T00:00Z.
     */
    private static double[] row(double[] dn, double f, double u, double re, double im, double[] lon, long at) {
        double v = 90 * dn[6], speed = 0;
        for (int j = 0; j < 6; j++) {
            v += dn[j] * lon[j];
            speed += dn[j] * RATES[j] / 24;
        }
        double phase = speed * at / (double) HOUR - v - u - Math.toDegrees(Math.atan2(im, re));
        return new double[]{speed, round(f * Math.hypot(re, im), 5), round((phase % 360 + 360) % 360, 3)};
    }

    /**
     * A constituent table (name: amplitude, Greenwich phase deg[, direction deg]) as V1 rows for the time at, with
     * the equilibrium arguments and nodal corrections of then: its constituents and the minor ones TidePredictor
     * infers from them, each amplitude times share (1, or a current's east or north part).
     */
    static List<double[]> epochRows(JsonObject table, ToDoubleFunction<double[]> share, long at) {
        double[] lon = longitudes(at), re = new double[15], im = new double[15];
        double n = Math.toRadians(lon[4]);
        List<double[]> rows = new ArrayList<>();
        for (int k = 0; k < 15; k++) {
            double[] c = constituent(table, NAMES[k]);
            if (c == null) continue;
            re[k] = c[0] * share.applyAsDouble(c) * Math.cos(Math.toRadians(c[1]));
            im[k] = -c[0] * share.applyAsDouble(c) * Math.sin(Math.toRadians(c[1]));
            double[] uf = nodal(NAMES[k], n);
            rows.add(row(DOODSON[k], uf[1], uf[0], re[k], im[k], lon, at));
        }
        for (double[] m : MINORS) {
            double cr = m[8] * re[(int) m[7]] + m[10] * re[(int) m[9]], ci = m[8] * im[(int) m[7]] + m[10] * im[(int) m[9]];
            double fr = 1 + m[11] * Math.cos(n) + m[12] * Math.cos(2 * n), fi = m[11] * Math.sin(n) + m[12] * Math.sin(2 * n);
            if (cr != 0 || ci != 0) rows.add(row(m, Math.hypot(fr, fi), m[13] * Math.toDegrees(Math.atan2(fi, fr)), cr, ci, lon, at));
        }
        return rows;
    }

    /** {u in degrees, f} of a constituent at the node longitude n (radians). */
    private static double[] nodal(String name, double n) {
        double sin = Math.sin(n), cos = Math.cos(n), sin2 = Math.sin(2 * n), cos2 = Math.cos(2 * n);
        double[] m2 = {Math.toDegrees(Math.atan(-(0.03731 * sin - 0.00052 * sin2) / (1 - 0.03731 * cos + 0.00052 * cos2))),
                Math.hypot(1 - 0.03731 * cos + 0.00052 * cos2, 0.03731 * sin - 0.00052 * sin2)};
        switch (name) {
            case "mm": return new double[]{0, 1 - 0.130 * cos};
            case "mf": return new double[]{-23.7 * sin + 2.7 * sin2 - 0.4 * Math.sin(3 * n), 1.043 + 0.414 * cos};
            case "q1": return new double[]{Math.toDegrees(Math.atan(0.189 * sin / (1 + 0.189 * cos))), Math.hypot(1 + 0.188 * cos, 0.188 * sin)};
            case "o1": return new double[]{10.8 * sin - 1.3 * sin2 + 0.2 * Math.sin(3 * n),
                    Math.hypot(1 + 0.189 * cos - 0.0058 * cos2, 0.189 * sin - 0.0058 * sin2)};
            case "k1": return new double[]{Math.toDegrees(Math.atan(-(0.1554 * sin - 0.0029 * sin2) / (1 + 0.1158 * cos - 0.0029 * cos2))),
                    Math.hypot(1 + 0.1158 * cos - 0.0029 * cos2, 0.1554 * sin - 0.0029 * sin2)};
            case "k2": return new double[]{Math.toDegrees(Math.atan(-(0.3108 * sin + 0.0324 * sin2) / (1 + 0.2852 * cos + 0.0324 * cos2))),
                    Math.hypot(1 + 0.2852 * cos + 0.0324 * cos2, 0.3108 * sin + 0.0324 * sin2)};
            case "m2": case "n2": case "2n2": case "ms4": return m2;
            case "m4": case "mn4": return new double[]{2 * m2[0], m2[1] * m2[1]};
            default: return new double[]{0, 1};
        }
    }

    /** The sum of V1 rows at the times t, times scale. */
    private static double[] sum(List<double[]> rows, long[] t, double scale) {
        double[] out = new double[t.length];
        for (double[] r : rows) {
            for (int i = 0; i < t.length; i++) out[i] += scale * r[1] * Math.cos(Math.toRadians(r[0] * t[i] / (double) HOUR - r[2]));
        }
        return out;
    }

    /**
     * TideV1Params: hc rows [speed deg/h, amplitude m, phase deg], the height at time t being
     * datum + sum A cos(speed * hours since 1970-01-01T00:00Z - phase), the station's constants as
     * rows for the time at (epochRows); datum is MSL above the lowest tide.
     */
    static Map<String, Object> tideV1(JsonObject st, List<Integer> ofDays, long at) {
        return obj("datum", lowestTide(st), "hc", epochRows(st.getAsJsonObject("z"), c -> 1, at), "ofDays", ofDays);
    }

    /** Heights about MSL by the V1 rule (without the datum). */
    static double[] heightsV1(JsonObject st, long[] t) {
        return sum(epochRows(st.getAsJsonObject("z"), c -> 1, t[0]), t, 1);
    }

    /** Tidal current east/north components in m/s by the same rule. */
    static double[][] currents(JsonObject st, long[] t) {
        JsonObject cur = st.getAsJsonObject("cur");
        return new double[][]{sum(epochRows(cur, c -> Math.sin(Math.toRadians(c[2])), t[0]), t, 0.01),
                sum(epochRows(cur, c -> Math.cos(Math.toRadians(c[2])), t[0]), t, 0.01)};
    }

    // ---------------------------------------------------------------- typhoons and alarms

    /** Each seed storm, born `age` hours before the current 6-hour slot, tracked every 6 hours. */
    @SuppressWarnings("unchecked")
    List<Object> typhoons(long now) {
        // Storms here are synthesized from the seeds in Data, not read from any warning agency.
        // Each is placed relative to the current 6-hour slot, so the same seed is always the same
        // number of hours old whenever it is asked for. Every track point's pressure, gust and
        // grade are derived from a wind that rises and falls as a sine of the storm's age over its
        // life.
        long slot = now - Math.floorMod(now, 6 * HOUR);
        List<Object> out = new ArrayList<>();
        for (JsonElement e : typhoons) {
            JsonObject ty = e.getAsJsonObject();
            long born = slot - (long) p(ty, "age") * HOUR;
            double lat = p(ty, "lat"), lng = p(ty, "lng"), heading = p(ty, "heading"), life = p(ty, "life");
            List<Object> past = new ArrayList<>(), ahead = new ArrayList<>();
            for (int h = 0; h <= life && born + h * HOUR <= slot + 72 * HOUR; h += 6) {
                double wind = Math.max(12, p(ty, "peak") * Math.pow(Math.sin(Math.PI * h / life), 0.7));
                Map<String, Object> item = obj("lat", round(lat, 2), "lng", round(lng, 2), "time", time(born + h * HOUR),
                        "pressure", round(1010 - 0.045 * wind * wind, 0), "windspeed", round(wind, 1),
                        "gust", round(wind * 1.3, 1), "station", "stand-in", "typhoonspeed", p(ty, "speed"),
                        "strlevel", level(wind), "movementDirection", compass(heading), "isCurrent", false);
                (born + h * HOUR <= slot ? past : ahead).add(item);
                double km = 6 * p(ty, "speed");
                lat += km / 111.2 * Math.cos(Math.toRadians(heading));
                lng += km / (111.2 * Math.cos(Math.toRadians(lat))) * Math.sin(Math.toRadians(heading));
                heading = (heading + 3 * Math.max(0, lat - 20) / 5) % 360; // recurves once north of 20N
            }
            if (past.isEmpty()) continue;
            Map<String, Object> current = (Map<String, Object>) past.get(past.size() - 1);
            current.put("isCurrent", true);
            // The whole track first (history, current point, forecast), then a forecast that
            // starts at the current point, as the app draws them.
            List<Object> whole = new ArrayList<>(past), forecast = new ArrayList<>(List.of(current));
            whole.addAll(ahead);
            forecast.addAll(ahead);
            out.add(obj("name", ty.get("name").getAsString(), "sid", ty.get("sid").getAsString(),
                    "track", obj("data", List.of(whole, forecast))));
        }
        return out;
    }

    private static String level(double wind) {
        // The grade names the app's track colours are keyed by.
        return wind < 17.2 ? "热带低压" : wind < 24.5 ? "热带风暴" : wind < 32.7 ? "强热带风暴" : wind < 41.5 ? "台风" : wind < 51 ? "强台风" : "超强台风";
    }

    private static String compass(double deg) {
        String[] names = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
        return names[(int) Math.round(((deg % 360) + 360) % 360 / 45) % 8];
    }

    /** Warnings from the next 48 hours at the point and from storms within 600 km. */
    List<Object> alarms(JsonObject g, double lat, double lng, long now) {
        Series s = new Series(g, now - Math.floorMod(now, HOUR), 48, HOUR);
        double gust = 0, wave = 0, hot = -99, cold = 99, rain = 0;
        for (Sample x : s.s) {
            gust = Math.max(gust, x.gust);
            wave = Math.max(wave, Math.hypot(x.wave, x.swell));
            hot = Math.max(hot, x.tmp);
            cold = Math.min(cold, x.tmp);
            rain = Math.max(rain, x.rain);
        }
        List<Object> out = new ArrayList<>();
        if (gust >= 17.2) out.add(alarm("Gale warning", "Gusts up to %.0f m/s in the next 48 hours.", gust, "alarm_wind"));
        if (wave >= 2.5) out.add(alarm("High waves", "Waves up to %.1f m in the next 48 hours.", wave, "alarm_wave"));
        if (hot >= 35) out.add(alarm("Heat warning", "Temperatures up to %.0f C.", hot, "alarm_heat"));
        if (cold <= -10) out.add(alarm("Cold warning", "Temperatures down to %.0f C.", cold, "alarm_cold"));
        if (rain >= 4) out.add(alarm("Heavy rain", "Rain up to %.1f mm per hour.", rain, "alarm_rain"));
        for (Object o : typhoons(now)) {
            @SuppressWarnings("unchecked") Map<String, Object> ty = (Map<String, Object>) o;
            @SuppressWarnings("unchecked") List<List<Map<String, Object>>> track =
                    (List<List<Map<String, Object>>>) ((Map<String, Object>) ty.get("track")).get("data");
            double closest = Double.MAX_VALUE;
            for (List<Map<String, Object>> part : track) {
                for (Map<String, Object> p : part) {
                    closest = Math.min(closest, haversineKm(lat, lng, (double) p.get("lat"), (double) p.get("lng")));
                }
            }
            if (closest < 600) out.add(alarm("Typhoon " + ty.get("name"), "The storm passes within %.0f km.", closest, "alarm_typhoon"));
        }
        return out;
    }

    private static Map<String, Object> alarm(String headline, String text, double value, String icon) {
        return obj("headline", headline, "description", String.format(java.util.Locale.ROOT, text, value), "icon", icon);
    }
}

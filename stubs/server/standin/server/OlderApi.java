/*
 * Stand-in server (stubs/server), not the app's backend: the routes of the older version's API
 * (com.brivanex.network.api.*) over the same accounts and tokens as StandInServer. Fishing points
 * per user with their limit and sync by last time, notices since a time with their unread count per reader,
 * rewards for the points a user keeps (more points to keep), harmonic constants by nearest station, HASC codes by nearest region centre, the app config,
 * the offline package of a region (its places with their nearest station's constants, gzipped),
 * ads by position with their taps, VIP products and bills that stay unpaid, and the app's
 * releases as the older update check reads them.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

import static standin.server.StandInServer.BAD_REQUEST;
import static standin.server.StandInServer.COLLECT_LIMIT;
import static standin.server.StandInServer.GSON;
import static standin.server.StandInServer.NOT_FOUND;
import static standin.server.StandInServer.envelope;
import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.obj;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.unauthorized;

final class OlderApi {
    /** Fishing points a (never VIP) user may keep; the app reads it as maxSpotCount. */
    static final int MAX_SPOTS = 10;
    static final int DELETED = 2;

    private final JsonObject data;
    private final Forecast forecast;
    private long nextSpot = 1;
    private final Map<String, List<Map<String, Object>>> spots = new HashMap<>();  // uid -> points
    private final Map<String, Long> noticesRead = new HashMap<>();                 // reader -> newest read
    private final Map<String, Set<String>> rewardsGot = new HashMap<>();           // uid -> reward keys
    private final Map<Integer, Integer> clicks = new HashMap<>();                  // adno -> taps
    private final List<Map<String, Object>> bills = new ArrayList<>();
    private static final double CNY_PER_USD = 7.2;
    /** The server's own address, for the links it hands out. */
    String base = "";

    OlderApi(JsonObject data, Forecast forecast) {
        this.data = data;
        this.forecast = forecast;
    }

    /** The reply of an older-version route, or null when the request is not one. */
    synchronized StandInServer.Reply route(StandInServer.Req r) {
        String key = r.method + " " + r.path;
        if (key.startsWith("GET /v1/tidal/hc/")) return tideHc(r.path.substring("/v1/tidal/hc/".length()));
        if (key.startsWith("GET /v1/hasc/")) return hasc(r.path.substring("/v1/hasc/".length()));
        if (key.startsWith("GET /v1/offline/")) return offlinePackage(r.path.substring("/v1/offline/".length()));
        if (key.startsWith("GET /v1/weather/")) return weather(r.path.substring("/v1/weather/".length()));
        if (key.startsWith("GET /v1/ad/page/")) return adPage(r.path.substring("/v1/ad/page/".length()));
        switch (key) {
            case "GET /v1/app/config":
                return ok(obj("interstitialInterval", obj("value", 12 * 60 * 60), "tidesDays", obj("superVip", 60)));
            case "GET /v1/app/versions": return versions(r);
            case "GET /v1/sysmsg/counts": return noticeCount(r);
            case "GET /v1/sysmsg/list": return notices(r);
            case "POST /v1/spot/sync": return r.user == null ? unauthorized() : syncSpots(r);
            case "GET /v1/user/rewards": return r.user == null ? unauthorized() : claimReward(r);
            case "POST /v1/spot/public": return r.user == null ? unauthorized() : makePublic(r);
            case "GET /v1/ad/list": return ads(r);
            case "POST /v1/ad/click": return clickAd(r);
            case "GET /v1/pay/products": return products();
            case "POST /v1/pay/createOrder": return r.user == null ? unauthorized() : createBill(r);
            case "POST /v1/pay/preWepay": return r.user == null ? unauthorized() : preWepay(r);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- releases

    /**
     * The releases known (StandInServer.publishVersion adds one) as the older app numbers versions,
     * by their digits: the newest (verNum), the newest forced one as the lowest still allowed
     * (minVer), and what is new in the newest under the language asked.
     */
    private StandInServer.Reply versions(StandInServer.Req r) {
        String appid = r.p("appid");
        if (appid == null) return fail(BAD_REQUEST, "appid is required");
        JsonArray versions = data.getAsJsonArray("versions");
        JsonObject latest = versions.get(versions.size() - 1).getAsJsonObject();
        int minVer = 0;
        for (JsonElement v : versions) {
            JsonObject o = v.getAsJsonObject();
            if (o.get("isForce").getAsInt() == 1) minVer = Math.max(minVer, digits(o.get("version").getAsString()));
        }
        List<String> content = new ArrayList<>();
        for (JsonElement c : latest.getAsJsonArray("content")) content.add(c.getAsString());
        String lang = r.p("lang");
        return ok(List.of(obj("appid", appid, "verNum", digits(latest.get("version").getAsString()), "minVer", minVer,
                "remark", lang == null ? null : obj(lang, String.join("\n", content)))));
    }

    private static int digits(String version) {
        String d = version.replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }

    // ---------------------------------------------------------------- fishing points

    /**
     * Takes the points changed on the device ({lastSyncTime, spots}): a known spotid is updated
     * (status 2 deletes), an unknown point is added, or revives the user's deleted one at that
     * geohash, while the user keeps fewer than MAX_SPOTS. Answers every point of the user changed
     * after lastSyncTime, those just taken included.
     */
    private StandInServer.Reply syncSpots(StandInServer.Req r) {
        JsonObject body;
        try {
            body = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return fail(BAD_REQUEST, "A JSON body is required");
        }
        long last = body.has("lastSyncTime") ? body.get("lastSyncTime").getAsLong() : 0;
        List<Map<String, Object>> mine = spots.computeIfAbsent(r.user.uid, k -> new ArrayList<>());
        long now = System.currentTimeMillis();
        boolean refused = false;
        JsonArray up = body.has("spots") ? body.getAsJsonArray("spots") : new JsonArray();
        for (JsonElement e : up) {
            JsonObject in = e.getAsJsonObject();
            String geohash = str(in, "geohash");
            if (geohash == null || !Forecast.isGeohash(geohash)) return fail(BAD_REQUEST, "A valid geohash is required");
            int status = in.has("status") && !in.get("status").isJsonNull() ? in.get("status").getAsInt() : 0;
            Map<String, Object> spot = null;
            for (Map<String, Object> m : mine) {
                boolean same = in.has("spotid") ? m.get("spotid").equals(in.get("spotid").getAsLong())
                        : m.get("geohash").equals(geohash);
                if (same) spot = m;
            }
            boolean live = spot != null && (int) spot.get("status") != DELETED;
            if (!live && status != DELETED && count(mine) >= maxSpots(r.user.uid)) {
                refused = true;
                continue;
            }
            if (spot == null) {
                if (status == DELETED) continue;
                spot = obj("spotid", nextSpot++, "userno", Long.parseLong(r.user.uid));
                mine.add(spot);
            }
            double[] at = Forecast.decode(geohash);
            spot.put("geohash", geohash);
            spot.put("hasc", nearestRegion(at[0], at[1]).get("hasc").getAsString());
            spot.put("name", str(in, "name"));
            spot.put("remark", str(in, "remark"));
            spot.put("type", in.has("type") ? in.get("type").getAsInt() : null);
            spot.put("elevation", in.has("elevation") ? GSON.fromJson(in.get("elevation"), List.class) : null);
            spot.put("waterQuality", str(in, "waterQuality"));
            spot.put("geology", str(in, "geology"));
            spot.put("isPublic", in.has("isPublic") ? in.get("isPublic").getAsInt() : 0);
            spot.put("status", status);
            spot.put("updateTime", now);
        }
        if (refused) return fail(COLLECT_LIMIT, "You can keep at most " + maxSpots(r.user.uid) + " fishing points");
        List<Map<String, Object>> changed = new ArrayList<>();
        for (Map<String, Object> m : mine) if ((long) m.get("updateTime") > last) changed.add(m);
        return ok(changed);
    }

    /** Makes the user's point at the geohash public (isPublic 1) or private (0). */
    private StandInServer.Reply makePublic(StandInServer.Req r) {
        for (Map<String, Object> m : spots.getOrDefault(r.user.uid, List.of())) {
            if (m.get("geohash").equals(r.p("geohash")) && (int) m.get("status") != DELETED) {
                m.put("isPublic", StandInServer.intOr(r.p("isPublic"), 1));
                m.put("updateTime", System.currentTimeMillis());
                return ok(null);
            }
        }
        return fail(NOT_FOUND, "No fishing point at " + r.p("geohash"));
    }

    /** The account is gone: so are its fishing points. */
    synchronized void forget(String uid) {
        spots.remove(uid);
        bills.removeIf(b -> uid.equals(b.get("uid")));
    }

    private static int count(List<Map<String, Object>> mine) {
        int n = 0;
        for (Map<String, Object> m : mine) if ((int) m.get("status") != DELETED) n++;
        return n;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    // ---------------------------------------------------------------- rewards

    /** The points a user may keep: MAX_SPOTS and what the rewards taken add. */
    private int maxSpots(String uid) {
        int n = MAX_SPOTS;
        for (JsonElement e : data.getAsJsonArray("rewards")) {
            JsonObject w = e.getAsJsonObject();
            if (rewardsGot.getOrDefault(uid, Set.of()).contains(w.get("rewardKey").getAsString())) {
                n += w.get("rewardSpotsCounts").getAsInt();
            }
        }
        return n;
    }

    /** The points the user keeps (spotsCollectedCount): the contribution the rewards ask for. */
    private int collectedSpots(String uid) {
        return count(spots.getOrDefault(uid, List.of()));
    }

    /** The older profile's part of the user JSON: maxSpotCount, spotsCollectedCount and each reward with hasGotReward. */
    synchronized Map<String, Object> withRewards(String uid, Map<String, Object> user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("rewards")) {
            JsonObject w = e.getAsJsonObject();
            boolean got = rewardsGot.getOrDefault(uid, Set.of()).contains(w.get("rewardKey").getAsString());
            list.add(obj("reward", w, "hasGotReward", got ? 1 : 0));
        }
        user.put("maxSpotCount", maxSpots(uid));
        user.put("spotsCollectedCount", collectedSpots(uid));
        user.put("rewardsList", list);
        return user;
    }

    /** Takes a reward (rewardKey) once, when the user keeps at least as many points as it asks. */
    private StandInServer.Reply claimReward(StandInServer.Req r) {
        String key = r.p("rewardKey");
        for (JsonElement e : data.getAsJsonArray("rewards")) {
            JsonObject w = e.getAsJsonObject();
            if (!w.get("rewardKey").getAsString().equals(key)) continue;
            Set<String> got = rewardsGot.computeIfAbsent(r.user.uid, k -> new HashSet<>());
            if (got.contains(key)) return refused("This reward was taken already");
            if (collectedSpots(r.user.uid) < w.get("spotsCollectedCounts").getAsInt()) {
                return refused("Not enough fishing points for this reward");
            }
            got.add(key);
            return ok(obj("rewardKey", key, "maxSpotCount", maxSpots(r.user.uid)));
        }
        return refused("No reward " + key);
    }

    /** The older code reads a refusal from the HTTP status. */
    private static StandInServer.Reply refused(String msg) {
        return new StandInServer.Reply(BAD_REQUEST, envelope(BAD_REQUEST, msg, null));
    }

    // ---------------------------------------------------------------- ads

    /**
     * The ads of a position, each with its banner (a PNG of its colour, as a data URI, so that no
     * other host is called), the stand-in's page it opens and its display time in seconds.
     */
    private StandInServer.Reply ads(StandInServer.Req r) {
        String position = r.p("position");
        if (position == null) return fail(BAD_REQUEST, "position is required");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("ads")) {
            JsonObject ad = e.getAsJsonObject();
            if (!ad.get("position").getAsString().equals(position)) continue;
            int adno = ad.get("adno").getAsInt();
            out.add(obj("adno", adno, "title", ad.get("title").getAsString(), "image", banner(ad.get("color").getAsString()),
                    "url", base + "v1/ad/page/" + adno, "remain", ad.get("remain").getAsInt(), "clicks", clicks.getOrDefault(adno, 0)));
        }
        return ok(out);
    }

    /** Counts a tap on an ad; answers its taps so far. */
    private StandInServer.Reply clickAd(StandInServer.Req r) {
        int adno = StandInServer.intOr(r.p("adno"), -1);
        for (JsonElement e : data.getAsJsonArray("ads")) {
            if (e.getAsJsonObject().get("adno").getAsInt() == adno) return ok(clicks.merge(adno, 1, Integer::sum));
        }
        return fail(NOT_FOUND, "No ad " + adno);
    }

    /** The page an ad opens. */
    private StandInServer.Reply adPage(String adno) {
        for (JsonElement e : data.getAsJsonArray("ads")) {
            JsonObject ad = e.getAsJsonObject();
            if (ad.get("adno").getAsString().equals(adno)) {
                String title = ad.get("title").getAsString();
                return new StandInServer.Reply(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                        + "</title></head><body><h1>" + title + "</h1><p>An ad of the stand-in server.</p></body></html>");
            }
        }
        return new StandInServer.Reply(404, envelope(NOT_FOUND, "No ad " + adno, null));
    }

    private static String banner(String color) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 20, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.decode(color));
        g.fillRect(0, 0, 64, 20);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(out.toByteArray());
    }

    // ---------------------------------------------------------------- VIP products and bills

    /**
     * The older version's one product, the lifetime plan (its paid VIP never ends; VIP days come from
     * rewards), as proid, name, detail and prices in CNY and USD.
     */
    private StandInServer.Reply products() {
        List<Map<String, Object>> out = new ArrayList<>();
        JsonArray plans = data.getAsJsonObject("vip").getAsJsonArray("plans");
        for (int i = 0; i < plans.size(); i++) {
            JsonObject plan = plans.get(i).getAsJsonObject();
            if (!plan.get("planType").getAsString().equals("forever")) continue;
            double cny = plan.get("price").getAsDouble();
            out.add(obj("proid", (long) i + 1, "proname", plan.get("title").getAsString(),
                    "prodetail", plan.get("planType").getAsString(), "cny", cny, "usd", Math.round(cny / CNY_PER_USD * 100) / 100.0));
        }
        return new StandInServer.Reply(200, obj("code", StandInServer.OK, "data", out));
    }

    /** An unpaid bill for the products in proarray ([{proid, count}]) paid through netpay; answers its billno. */
    private StandInServer.Reply createBill(StandInServer.Req r) {
        JsonArray plans = data.getAsJsonObject("vip").getAsJsonArray("plans");
        double total = 0;
        try {
            for (JsonElement e : JsonParser.parseString(String.valueOf(r.p("proarray"))).getAsJsonArray()) {
                int i = e.getAsJsonObject().get("proid").getAsInt() - 1;
                if (i < 0 || i >= plans.size()) return fail(NOT_FOUND, "No such product");
                total += plans.get(i).getAsJsonObject().get("price").getAsDouble() * e.getAsJsonObject().get("count").getAsInt();
            }
        } catch (RuntimeException e) {
            return fail(BAD_REQUEST, "proarray must be a JSON array of {proid, count}");
        }
        String netpay = r.p("netpay");
        if (total <= 0 || !("wechat".equals(netpay) || "alipay".equals(netpay))) return fail(BAD_REQUEST, "Nothing to pay, or an unknown way to pay");
        String billno = String.format("B%08d", bills.size() + 1);
        bills.add(obj("billno", billno, "uid", r.user.uid, "cny", total, "netpay", netpay, "paid", false));
        System.out.println("[stand-in server] bill " + billno + " (" + netpay + ", " + total + " CNY) for user " + r.user.uid + ": unpaid");
        return ok(obj("billno", billno));
    }

    /** WeChat Pay's request fields for one of the user's bills (it stays unpaid: no wallet pays here). */
    private StandInServer.Reply preWepay(StandInServer.Req r) {
        for (Map<String, Object> b : bills) {
            if (b.get("billno").equals(r.p("billno")) && r.user.uid.equals(b.get("uid"))) {
                long fee = Math.round((double) b.get("cny") * 100);
                if (StandInServer.intOr(r.p("total_fee"), -1) != fee) return fail(BAD_REQUEST, "total_fee does not match the bill");
                String prepay = "wx" + b.get("billno");
                long stamp = System.currentTimeMillis() / 1000;
                return new StandInServer.Reply(200, obj("code", StandInServer.OK, "appid", "standin", "partnerid", "standin",
                        "prepayid", prepay, "package", "Sign=WXPay", "noncestr", Long.toHexString(stamp * 31 + fee),
                        "timestamp", stamp, "sign", Integer.toHexString((prepay + stamp + fee).hashCode()).toUpperCase()));
            }
        }
        return fail(NOT_FOUND, "No such bill");
    }

    // ---------------------------------------------------------------- notices

    /** Who reads: the logged-in user, else the device's push token. */
    private static String reader(StandInServer.Req r) {
        if (r.user != null && r.user.uid.equals(r.p("targetUserNo"))) return "u" + r.user.uid;
        String token = r.p("appToken");
        return token == null ? null : "t" + token;
    }

    /** The number of notices newer than the newest one the reader has listed. */
    private StandInServer.Reply noticeCount(StandInServer.Req r) {
        String reader = reader(r);
        if (reader == null) return fail(BAD_REQUEST, "appToken is required");
        long read = noticesRead.getOrDefault(reader, 0L);
        int n = 0;
        for (JsonElement e : data.getAsJsonArray("notices")) {
            if (e.getAsJsonObject().get("createTime").getAsLong() > read) n++;
        }
        return ok(n);
    }

    /**
     * The notices created after createTime (0 or none: all), newest first, as the app keeps them
     * (createtime); the app pages them from its own store. Listing them marks them read.
     */
    private StandInServer.Reply notices(StandInServer.Req r) {
        String reader = reader(r);
        if (reader == null) return fail(BAD_REQUEST, "appToken is required");
        long after;
        try {
            after = r.p("createTime") == null ? 0 : Long.parseLong(r.p("createTime"));
        } catch (NumberFormatException e) {
            return fail(BAD_REQUEST, "createTime is a time in ms");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            long created = n.get("createTime").getAsLong();
            if (created > after) {
                list.add(obj("id", n.get("id").getAsLong(), "title", n.get("title").getAsString(),
                        "content", n.get("content").getAsString(), "createtime", created));
            }
        }
        list.sort((a, b) -> Long.compare((long) b.get("createtime"), (long) a.get("createtime")));
        if (!list.isEmpty()) noticesRead.merge(reader, (long) list.get(0).get("createtime"), Math::max);
        return ok(list);
    }

    // ---------------------------------------------------------------- tide constants and regions

    /**
     * The harmonic constants of the station nearest the geohash, as a fishing spot: id, the
     * station's geohash, the geohash asked as latlng (the app keys its spots by it), hc (rows [speed deg/h, amplitude m, phase deg], as text)
     * and datum. Not enveloped: the app reads these fields at the top.
     */
    private StandInServer.Reply tideHc(String geohash) {
        if (!Forecast.isGeohash(geohash)) return fail(BAD_REQUEST, "Not a geohash: " + geohash);
        double[] at = Forecast.decode(geohash);
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonElement e : data.getAsJsonArray("stations")) {
            JsonObject st = e.getAsJsonObject();
            double km = Forecast.haversineKm(at[0], at[1], st.get("lat").getAsDouble(), st.get("lng").getAsDouble());
            if (km < bestKm) {
                bestKm = km;
                best = st;
            }
        }
        Map<String, Object> v1 = Forecast.tideV1(best, List.of(), System.currentTimeMillis());
        double lat = best.get("lat").getAsDouble(), lng = best.get("lng").getAsDouble();
        return new StandInServer.Reply(200, obj("id", Long.parseLong(best.get("id").getAsString().substring(1)),
                "geohash", Forecast.encode(lat, lng, 8), "latlng", geohash,
                "hc", GSON.toJson(v1.get("hc")), "datum", v1.get("datum")));
    }

    /**
     * The weather host: a week of the forecast routes' weather of a place (all: atmosphere, waves, sea
     * temperature, air quality, UV; aqi: the air quality alone) and the typhoons now. Not enveloped:
     * the app reads these at the top.
     */
    @SuppressWarnings("unchecked")
    private StandInServer.Reply weather(String route) {
        long now = System.currentTimeMillis();
        if (route.equals("typhoon")) return new StandInServer.Reply(200, forecast.typhoons(now));
        String[] seg = route.split("/");
        if (seg.length != 2 || !Forecast.isGeohash(seg[1])) return fail(BAD_REQUEST, "Not a place: " + route);
        Map<String, Object> all = (Map<String, Object>) forecast.answer("getweatherall", seg[1], 7, false, now);
        // This host names the gusts in lower case and gives the pressure in Pa.
        Map<String, Object> atmos = (Map<String, Object>) ((Map<String, Object>) all.get("atmos")).get("dataset");
        atmos.put("gust", atmos.remove("GUST"));
        List<Double> pa = new ArrayList<>();
        for (Double hPa : (List<Double>) atmos.get("pres")) pa.add(hPa * 100);
        atmos.put("pres", pa);
        if (seg[0].equals("all")) return new StandInServer.Reply(200, all);
        if (seg[0].equals("aqi")) return new StandInServer.Reply(200, all.get("aq"));
        return null;
    }

    /** The HASC code of the region whose centre is nearest the geohash. */
    private StandInServer.Reply hasc(String geohash) {
        if (!Forecast.isGeohash(geohash)) return fail(BAD_REQUEST, "Not a geohash: " + geohash);
        double[] at = Forecast.decode(geohash);
        JsonObject region = nearestRegion(at[0], at[1]);
        return ok(obj("hasc", region.get("hasc").getAsString(), "name", region.get("name").getAsString()));
    }

    // ---------------------------------------------------------------- offline packages

    /**
     * The places of the region (those whose nearest region centre has this code or lies inside
     * it) as the app's OfflinePackage rows, each with its nearest station's constants as the
     * tidalInfo text, in one gzipped JSON array.
     */
    private StandInServer.Reply offlinePackage(String hasc) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("places")) {
            JsonObject place = e.getAsJsonObject();
            double lat = place.get("lat").getAsDouble(), lng = place.get("lng").getAsDouble();
            String code = nearestRegion(lat, lng).get("hasc").getAsString();
            if (!code.equals(hasc) && !code.startsWith(hasc + ".")) continue;
            StandInServer.Reply station = tideHc(Forecast.encode(lat, lng, 8));
            @SuppressWarnings("unchecked")
            Map<String, Object> tidal = (Map<String, Object>) station.body();
            rows.add(obj("name", place.get("name").getAsString(), "type", place.get("type").getAsInt(), "hasc", code,
                    "geohash", Forecast.encode(lat, lng, 8), "longitude", lng, "latitude", lat,
                    "tidalId", tidal.get("id"), "tidalInfo", GSON.toJson(tidal)));
        }
        if (rows.isEmpty()) return new StandInServer.Reply(404, envelope(NOT_FOUND, "No offline package for " + hasc, null));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(GSON.toJson(rows).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new StandInServer.Reply(200, out.toByteArray());
    }

    private JsonObject nearestRegion(double lat, double lng) {
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonElement e : data.getAsJsonArray("regions")) {
            JsonObject g = e.getAsJsonObject();
            double km = Forecast.haversineKm(lat, lng, g.get("lat").getAsDouble(), g.get("lng").getAsDouble());
            if (km < bestKm) {
                bestKm = km;
                best = g;
            }
        }
        return best;
    }
}

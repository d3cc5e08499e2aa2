/*
 * Stand-in data for the stand-in server (stubs/server), not the app's backend: the small data set
 * it answers from (app versions, places, feedback categories, config, fish, VIP plans, ads by position, forecast
 * grid points with per-point weather parameters, typhoon seeds, tide stations with harmonic
 * constants, regions by HASC code with their centres, system notices). All values are this
 * stand-in's own; nothing here is real service data.
 */
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class Data {
    private Data() {
    }

    static JsonObject load() {
        return JsonParser.parseString(JSON).getAsJsonObject();
    }

    /* Grid point fields: lat/lng, elev (m, below sea level negative), kind (sea, coast, lake,
     * land), t (mean 2 m temperature, C), dt (diurnal half range), syn (synoptic swing), rh (%),
     * wind (m/s), wdir (deg), pres (hPa), sst (C), sal (PSU), wave (m), per (s), cloud (%),
     * rain (mm/h in a wet spell), aqi (base index), snow (snow depth, m). */
    private static final String JSON = """
    {
      "versions": [
        {"version": "3.0.0", "isForce": 1, "content": ["New harmonic tide engine", "Old data format retired"]},
        {"version": "3.1.0", "isForce": 0, "content": ["Fishing index per species", "Widgets"]},
        {"version": "3.2.0", "isForce": 0, "content": ["Storm surge curves", "Solar radiation tab"]}
      ],
      "places": [
        {"placeid": "p1001", "name": "North Quay Harbour", "lat": 31.2304, "lng": 121.4910, "type": 4},
        {"placeid": "p1002", "name": "Gull Rock Island", "lat": 30.7260, "lng": 122.4520, "type": 2},
        {"placeid": "p1003", "name": "Estuary Gauge", "lat": 31.3900, "lng": 121.8800, "type": 15},
        {"placeid": "p1004", "name": "Harbour of the Two Capes", "lat": 22.2860, "lng": 114.1580, "type": 4},
        {"placeid": "p1005", "name": "Sandbar Point", "lat": 24.4500, "lng": 118.0800, "type": 2},
        {"placeid": "p1006", "name": "West Mole Harbour", "lat": 50.9000, "lng": -1.4000, "type": 4},
        {"placeid": "p1007", "name": "Channel Buoy Station", "lat": 50.3500, "lng": -4.1400, "type": 15},
        {"placeid": "p1008", "name": "Pelican Bay Harbour", "lat": 37.8060, "lng": -122.4100, "type": 4},
        {"placeid": "p1009", "name": "Kelp Island", "lat": 36.6000, "lng": -121.9000, "type": 2},
        {"placeid": "p1010", "name": "Lake Pier", "lat": 31.1800, "lng": 120.2000, "type": 15}
      ],
      "feedbackTypes": [
        {"id": "1", "title": "Tide data"}, {"id": "2", "title": "Weather forecast"},
        {"id": "3", "title": "Account and VIP"}, {"id": "4", "title": "Other"}
      ],
      "appConfig": [
        {"type": "geovizBtn", "name": "Particle map button", "value": {"open": true}},
        {"type": "fishing", "name": "Fishing index defaults", "value": {
          "sea": [
            {"key": "temperature", "type": "value", "weight": 0.3, "minValue": 14, "maxValue": 26, "minBoundary": 4, "maxBoundary": 33, "minScore": 0, "stepSize": 1, "penaltyPerStep": 8, "scale": 1},
            {"key": "speed", "type": "value", "weight": 0.2, "minValue": 0, "maxValue": 6, "minBoundary": 0, "maxBoundary": 15, "minScore": 0, "stepSize": 1, "penaltyPerStep": 10, "scale": 1},
            {"key": "waveHeight", "type": "value", "weight": 0.2, "minValue": 0, "maxValue": 1.2, "minBoundary": 0, "maxBoundary": 3, "minScore": 0, "stepSize": 0.2, "penaltyPerStep": 8, "scale": 1},
            {"key": "tide", "type": "option", "weight": 0.2, "options": {"rising": 100, "falling": 80, "slack": 40}},
            {"key": "moon", "type": "option", "weight": 0.1, "options": {"new": 100, "full": 90, "quarter": 60}}
          ],
          "freshwater": [
            {"key": "temperature", "type": "value", "weight": 0.35, "minValue": 12, "maxValue": 25, "minBoundary": 2, "maxBoundary": 32, "minScore": 0, "stepSize": 1, "penaltyPerStep": 8, "scale": 1},
            {"key": "pressure", "type": "value", "weight": 0.25, "minValue": 1008, "maxValue": 1020, "minBoundary": 990, "maxBoundary": 1035, "minScore": 0, "stepSize": 2, "penaltyPerStep": 6, "scale": 1},
            {"key": "speed", "type": "value", "weight": 0.2, "minValue": 0, "maxValue": 5, "minBoundary": 0, "maxBoundary": 12, "minScore": 0, "stepSize": 1, "penaltyPerStep": 10, "scale": 1},
            {"key": "weather", "type": "option", "weight": 0.2, "options": {"cloudy": 100, "sunny": 70, "rain": 50}}
          ]}}
      ],
      "contact": {"remark": "Stand-in support desk", "configType": "contactUs",
        "email": "support@stand-in.invalid", "phone": "+00 000 0000", "contacts": "Support team"},
      "fish": [
        {"id": "101", "name": "Sea bass", "latinName": "Lateolabrax japonicus", "type": 1, "isVip": 0, "tMin": 14, "tMax": 24},
        {"id": "102", "name": "Black sea bream", "latinName": "Acanthopagrus schlegelii", "type": 1, "isVip": 0, "tMin": 16, "tMax": 26},
        {"id": "103", "name": "Mackerel", "latinName": "Scomber japonicus", "type": 1, "isVip": 1, "tMin": 12, "tMax": 22},
        {"id": "104", "name": "Flounder", "latinName": "Paralichthys olivaceus", "type": 1, "isVip": 1, "tMin": 10, "tMax": 20},
        {"id": "201", "name": "Common carp", "latinName": "Cyprinus carpio", "type": 2, "isVip": 0, "tMin": 15, "tMax": 28},
        {"id": "202", "name": "Crucian carp", "latinName": "Carassius auratus", "type": 2, "isVip": 0, "tMin": 12, "tMax": 26},
        {"id": "203", "name": "Grass carp", "latinName": "Ctenopharyngodon idella", "type": 2, "isVip": 1, "tMin": 18, "tMax": 30},
        {"id": "301", "name": "Squid", "latinName": "Loligo chinensis", "type": 3, "isVip": 0, "tMin": 13, "tMax": 24},
        {"id": "302", "name": "Swimming crab", "latinName": "Portunus trituberculatus", "type": 3, "isVip": 1, "tMin": 15, "tMax": 27}
      ],
      "ads": [
        {"adno": 1, "position": "home_page", "title": "Tide tables for every harbour", "color": "#1E6FD9", "remain": 5},
        {"adno": 2, "position": "home_page", "title": "Sea-angling gear week", "color": "#E07B22", "remain": 4},
        {"adno": 3, "position": "start_page", "title": "Spring tides this weekend", "color": "#2E9E5B", "remain": 3}
      ],
      "vip": {
        "benefits": [
          {"title": "7-day forecasts", "text": "Tide and weather for the whole week", "icon": "ic_vip_days"},
          {"title": "All species", "text": "Fishing index for every fish", "icon": "ic_vip_fish"},
          {"title": "More spots", "text": "Save more favourite places", "icon": "ic_vip_spots"}
        ],
        "plans": [
          {"id": "v1m", "planType": "month", "title": "1 month", "price": "12.00", "originalPrice": "18.00"},
          {"id": "v1y", "planType": "year", "title": "1 year", "price": "98.00", "originalPrice": "216.00"},
          {"id": "vlife", "planType": "forever", "title": "Lifetime", "price": "198.00", "originalPrice": "398.00"}
        ]
      },
      "grid": [
        {"lat": 31.0, "lng": 122.0, "elev": -12, "kind": "sea", "t": 17, "dt": 2, "syn": 4, "rh": 78, "wind": 6, "wdir": 135, "pres": 1013, "sst": 18, "sal": 31, "wave": 1.1, "per": 6, "cloud": 55, "rain": 1.2, "aqi": 60, "snow": 0},
        {"lat": 31.3, "lng": 121.5, "elev": 4, "kind": "coast", "t": 17, "dt": 5, "syn": 5, "rh": 72, "wind": 4, "wdir": 120, "pres": 1014, "sst": 17, "sal": 25, "wave": 0.6, "per": 5, "cloud": 50, "rain": 1.0, "aqi": 85, "snow": 0},
        {"lat": 31.2, "lng": 120.2, "elev": 3, "kind": "lake", "t": 16, "dt": 6, "syn": 5, "rh": 75, "wind": 3, "wdir": 100, "pres": 1015, "sst": 16, "sal": 0.3, "wave": 0.2, "per": 2, "cloud": 50, "rain": 1.0, "aqi": 90, "snow": 0},
        {"lat": 22.3, "lng": 114.2, "elev": -20, "kind": "sea", "t": 24, "dt": 3, "syn": 2, "rh": 80, "wind": 5, "wdir": 90, "pres": 1010, "sst": 25, "sal": 33, "wave": 0.9, "per": 6, "cloud": 60, "rain": 2.0, "aqi": 55, "snow": 0},
        {"lat": 50.5, "lng": -2.0, "elev": -35, "kind": "sea", "t": 11, "dt": 3, "syn": 5, "rh": 82, "wind": 8, "wdir": 240, "pres": 1009, "sst": 12, "sal": 35, "wave": 1.6, "per": 8, "cloud": 70, "rain": 1.5, "aqi": 30, "snow": 0},
        {"lat": 37.7, "lng": -122.6, "elev": -25, "kind": "sea", "t": 14, "dt": 3, "syn": 3, "rh": 76, "wind": 7, "wdir": 290, "pres": 1016, "sst": 13, "sal": 33.5, "wave": 1.8, "per": 11, "cloud": 45, "rain": 0.6, "aqi": 35, "snow": 0},
        {"lat": 46.5, "lng": 8.0, "elev": 1800, "kind": "land", "t": 2, "dt": 6, "syn": 5, "rh": 70, "wind": 5, "wdir": 270, "pres": 1018, "sst": 4, "sal": 0.1, "wave": 0.0, "per": 0, "cloud": 55, "rain": 0.8, "aqi": 20, "snow": 0.6}
      ],
      "typhoons": [
        {"sid": "2601", "name": "Brisa", "lat": 16.0, "lng": 132.0, "heading": 305, "speed": 18, "peak": 48, "age": 54, "life": 168},
        {"sid": "2602", "name": "Corvo", "lat": 13.5, "lng": 141.0, "heading": 290, "speed": 22, "peak": 36, "age": 20, "life": 120}
      ],
      "stations": [
        {"id": "s1", "name": "Outer Estuary", "lat": 31.10, "lng": 121.90, "depth": 12,
         "z": {"m2": [1.42, 118], "s2": [0.58, 165], "n2": [0.26, 98], "k2": [0.16, 162], "k1": [0.31, 215], "o1": [0.20, 170], "p1": [0.10, 212], "q1": [0.04, 150], "m4": [0.09, 40], "ms4": [0.06, 95], "mn4": [0.03, 20], "2n2": [0.03, 80]},
         "cur": {"m2": [95, 60, 300], "s2": [38, 105, 300], "k1": [14, 160, 300], "o1": [9, 120, 300]}},
        {"id": "s2", "name": "Pearl Channel", "lat": 22.30, "lng": 114.17, "depth": 18,
         "z": {"m2": [0.39, 265], "s2": [0.15, 290], "n2": [0.08, 250], "k2": [0.04, 288], "k1": [0.37, 305], "o1": [0.30, 255], "p1": [0.12, 300], "q1": [0.06, 230], "m4": [0.01, 120]},
         "cur": {"m2": [25, 200, 20], "k1": [20, 240, 20], "o1": [15, 190, 20]}},
        {"id": "s3", "name": "Solent Approach", "lat": 50.80, "lng": -1.30, "depth": 15,
         "z": {"m2": [1.36, 320], "s2": [0.47, 10], "n2": [0.26, 300], "k2": [0.13, 5], "k1": [0.07, 110], "o1": [0.07, 330], "p1": [0.02, 105], "m4": [0.16, 210], "ms4": [0.11, 260], "mn4": [0.06, 190]},
         "cur": {"m2": [70, 280, 95], "s2": [25, 330, 95], "m4": [12, 150, 95]}},
        {"id": "s4", "name": "Golden Strait", "lat": 37.81, "lng": -122.47, "depth": 30,
         "z": {"m2": [0.58, 190], "s2": [0.13, 200], "n2": [0.12, 165], "k2": [0.04, 195], "k1": [0.37, 105], "o1": [0.23, 88], "p1": [0.11, 103], "q1": [0.04, 80]},
         "cur": {"m2": [110, 100, 70], "k1": [45, 20, 70], "o1": [30, 0, 70]}}
      ],
      "regions": [
        {"hasc": "CN.SH", "name": "Shanghai", "lat": 31.23, "lng": 121.47},
        {"hasc": "CN.ZJ", "name": "Zhejiang", "lat": 29.20, "lng": 120.50},
        {"hasc": "CN.FJ", "name": "Fujian", "lat": 26.10, "lng": 118.30},
        {"hasc": "HK", "name": "Hong Kong", "lat": 22.32, "lng": 114.17},
        {"hasc": "GB.HA", "name": "Hampshire", "lat": 51.06, "lng": -1.31},
        {"hasc": "GB.DV", "name": "Devon", "lat": 50.72, "lng": -3.80},
        {"hasc": "US.CA", "name": "California", "lat": 37.20, "lng": -120.50}
      ],
      "rewards": [
        {"rewardKey": "key_collecting_1_spots", "spotsCollectedCounts": 1, "rewardVipDays": 0, "rewardSpotsCounts": 2},
        {"rewardKey": "key_collecting_5_spots", "spotsCollectedCounts": 5, "rewardVipDays": 0, "rewardSpotsCounts": 10}
      ],
      "notices": [
        {"id": 4, "title": "New version", "content": "A new version can be downloaded at https://www.app.example/download/app", "createTime": 1758499200000},
        {"id": 5, "title": "Map layers", "content": "The map can be shown as a satellite image or a plain map.", "createTime": 1759104000000},
        {"id": 6, "title": "Air quality", "content": "The air quality index is shown on the today page.", "createTime": 1759708800000},
        {"id": 7, "title": "Weather", "content": "Wind, waves and sea temperature are shown for a week ahead.", "createTime": 1760313600000},
        {"id": 8, "title": "Public points", "content": "A point you make public can be found by other anglers nearby.", "createTime": 1760918400000},
        {"id": 9, "title": "Fishing points", "content": "Points you save are kept on the server and synced to your other devices.", "createTime": 1761523200000},
        {"id": 10, "title": "Languages", "content": "The app can be shown in the language you choose in the settings.", "createTime": 1762128000000},
        {"id": 11, "title": "Units", "content": "Lengths, temperatures and pressure can be shown in the unit you choose.", "createTime": 1762732800000},
        {"id": 12, "title": "Moon calendar", "content": "The calendar page shows the moon's age of each day.", "createTime": 1763337600000},
        {"id": 13, "title": "Fishing activity", "content": "The hourly fish activity now weighs sunrise and sunset.", "createTime": 1763942400000},
        {"id": 1, "title": "Tide tables renewed", "content": "The harmonic constants of all stations were renewed.", "createTime": 1764547200000},
        {"id": 2, "title": "Typhoon season", "content": "Typhoon tracks are shown on the map while a storm is active.", "createTime": 1765152000000},
        {"id": 3, "title": "Offline packages", "content": "Regions can be downloaded for use without a network.", "createTime": 1765756800000}
      ]
    }
    """;
}

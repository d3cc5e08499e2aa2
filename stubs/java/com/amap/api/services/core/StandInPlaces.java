// Stand-in for the AMap SDK's search servers (no counterpart in the SDK): a small table of real coastal towns and harbours (WGS-84) searched by keyword and by nearest point.
package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class StandInPlaces {
    /** name | English address | province (country abroad) | city (region abroad) | district (city abroad) | lat | lng | type */
    private static final String[] ROWS = {
            "东港|Donggang, Dandong, Liaoning, China|辽宁省|丹东市|东港市|39.863|124.152|港口码头",
            "大连港|Dalian Port, Dalian, Liaoning, China|辽宁省|大连市|中山区|38.927|121.655|港口码头",
            "旅顺港|Lushun Port, Dalian, Liaoning, China|辽宁省|大连市|旅顺口区|38.806|121.254|港口码头",
            "鲅鱼圈港|Bayuquan Port, Yingkou, Liaoning, China|辽宁省|营口市|鲅鱼圈区|40.268|122.100|港口码头",
            "秦皇岛港|Qinhuangdao Port, Qinhuangdao, Hebei, China|河北省|秦皇岛市|海港区|39.915|119.620|港口码头",
            "北戴河|Beidaihe, Qinhuangdao, Hebei, China|河北省|秦皇岛市|北戴河区|39.826|119.486|海滨浴场",
            "天津港|Tianjin Port, Binhai, Tianjin, China|天津市|天津市|滨海新区|38.975|117.790|港口码头",
            "烟台港|Yantai Port, Yantai, Shandong, China|山东省|烟台市|芝罘区|37.553|121.395|港口码头",
            "威海港|Weihai Port, Weihai, Shandong, China|山东省|威海市|环翠区|37.510|122.135|港口码头",
            "石岛渔港|Shidao Fishing Port, Rongcheng, Weihai, Shandong, China|山东省|威海市|荣成市|36.880|122.430|港口码头",
            "青岛港|Qingdao Port, Qingdao, Shandong, China|山东省|青岛市|市北区|36.085|120.310|港口码头",
            "日照港|Rizhao Port, Rizhao, Shandong, China|山东省|日照市|东港区|35.385|119.555|港口码头",
            "连云港港|Lianyungang Port, Lianyungang, Jiangsu, China|江苏省|连云港市|连云区|34.745|119.445|港口码头",
            "吴淞口|Wusongkou, Baoshan, Shanghai, China|上海市|上海市|宝山区|31.395|121.505|港口码头",
            "芦潮港|Luchaogang, Pudong, Shanghai, China|上海市|上海市|浦东新区|30.860|121.845|港口码头",
            "沈家门渔港|Shenjiamen Fishing Port, Zhoushan, Zhejiang, China|浙江省|舟山市|普陀区|29.945|122.300|港口码头",
            "北仑港|Beilun Port, Ningbo, Zhejiang, China|浙江省|宁波市|北仑区|29.935|121.865|港口码头",
            "石浦渔港|Shipu Fishing Port, Xiangshan, Ningbo, Zhejiang, China|浙江省|宁波市|象山县|29.205|121.955|港口码头",
            "温州港|Wenzhou Port, Wenzhou, Zhejiang, China|浙江省|温州市|鹿城区|28.020|120.665|港口码头",
            "马尾港|Mawei Port, Fuzhou, Fujian, China|福建省|福州市|马尾区|25.990|119.455|港口码头",
            "平潭岛|Pingtan Island, Fuzhou, Fujian, China|福建省|福州市|平潭县|25.500|119.790|岛屿",
            "厦门港|Xiamen Port, Xiamen, Fujian, China|福建省|厦门市|思明区|24.455|118.070|港口码头",
            "汕头港|Shantou Port, Shantou, Guangdong, China|广东省|汕头市|金平区|23.350|116.690|港口码头",
            "蛇口港|Shekou Port, Nanshan, Shenzhen, Guangdong, China|广东省|深圳市|南山区|22.475|113.910|港口码头",
            "维多利亚港|Victoria Harbour, Hong Kong, China|香港特别行政区|香港特别行政区|中西区|22.290|114.170|港口码头",
            "九洲港|Jiuzhou Port, Zhuhai, Guangdong, China|广东省|珠海市|香洲区|22.245|113.590|港口码头",
            "湛江港|Zhanjiang Port, Zhanjiang, Guangdong, China|广东省|湛江市|霞山区|21.195|110.410|港口码头",
            "北海港|Beihai Port, Beihai, Guangxi, China|广西壮族自治区|北海市|海城区|21.485|109.095|港口码头",
            "防城港|Fangchenggang Port, Fangchenggang, Guangxi, China|广西壮族自治区|防城港市|港口区|21.600|108.345|港口码头",
            "秀英港|Xiuying Port, Haikou, Hainan, China|海南省|海口市|秀英区|20.020|110.280|港口码头",
            "三亚湾|Sanya Bay, Sanya, Hainan, China|海南省|三亚市|天涯区|18.245|109.480|海滨浴场",
            "基隆港|Keelung Port, Keelung, Taiwan, China|台湾省|基隆市|中正区|25.135|121.745|港口码头",
            "高雄港|Kaohsiung Port, Kaohsiung, Taiwan, China|台湾省|高雄市|鼓山区|22.615|120.280|港口码头",
            "东京港|Port of Tokyo, Tokyo, Japan|日本|东京都|港区|35.630|139.775|港口码头",
            "横滨港|Port of Yokohama, Kanagawa, Japan|日本|神奈川县|横滨市|35.450|139.645|港口码头",
            "大阪港|Port of Osaka, Osaka, Japan|日本|大阪府|大阪市|34.650|135.430|港口码头",
            "长崎港|Port of Nagasaki, Nagasaki, Japan|日本|长崎县|长崎市|32.740|129.865|港口码头",
            "那霸港|Port of Naha, Okinawa, Japan|日本|冲绳县|那霸市|26.215|127.670|港口码头",
            "釜山港|Port of Busan, Busan, South Korea|韩国|釜山广域市|中区|35.100|129.040|港口码头",
            "仁川港|Port of Incheon, Incheon, South Korea|韩国|仁川广域市|中区|37.460|126.600|港口码头",
            "济州港|Jeju Port, Jeju, South Korea|韩国|济州特别自治道|济州市|33.520|126.540|港口码头",
            "马尼拉港|Port of Manila, Manila, Philippines|菲律宾|马尼拉大都会|马尼拉|14.590|120.965|港口码头",
            "仙沙港|Tien Sa Port, Da Nang, Vietnam|越南|岘港市|山茶郡|16.120|108.215|港口码头",
            "芽庄|Nha Trang, Khanh Hoa, Vietnam|越南|庆和省|芽庄市|12.240|109.200|海滨浴场",
            "芭堤雅|Pattaya, Chonburi, Thailand|泰国|春武里府|芭堤雅|12.930|100.875|海滨浴场",
            "普吉镇|Phuket Town, Phuket, Thailand|泰国|普吉府|普吉镇|7.880|98.395|港口码头",
            "新加坡港|Port of Singapore, Singapore|新加坡|新加坡|新加坡|1.265|103.820|港口码头",
            "伯诺阿港|Benoa Harbour, Denpasar, Bali, Indonesia|印度尼西亚|巴厘省|登巴萨|-8.745|115.210|港口码头",
            "悉尼港|Sydney Harbour, New South Wales, Australia|澳大利亚|新南威尔士州|悉尼|-33.855|151.210|港口码头",
            "奥克兰港|Ports of Auckland, Auckland, New Zealand|新西兰|奥克兰大区|奥克兰|-36.842|174.770|港口码头",
            "檀香山港|Honolulu Harbor, Hawaii, United States|美国|夏威夷州|檀香山|21.305|-157.865|港口码头",
            "旧金山湾|San Francisco Bay, California, United States|美国|加利福尼亚州|旧金山|37.808|-122.415|港口码头",
            "西雅图港|Port of Seattle, Washington, United States|美国|华盛顿州|西雅图|47.602|-122.340|港口码头",
            "温哥华港|Port of Vancouver, British Columbia, Canada|加拿大|不列颠哥伦比亚省|温哥华|49.290|-123.110|港口码头",
            "纽约港|Port of New York, New York, United States|美国|纽约州|纽约|40.690|-74.030|港口码头",
            "迈阿密港|PortMiami, Florida, United States|美国|佛罗里达州|迈阿密|25.775|-80.170|港口码头",
            "里约热内卢港|Port of Rio de Janeiro, Rio de Janeiro, Brazil|巴西|里约热内卢州|里约热内卢|-22.895|-43.180|港口码头",
            "开普敦港|Port of Cape Town, Western Cape, South Africa|南非|西开普省|开普敦|-33.910|18.430|港口码头",
            "鹿特丹港|Port of Rotterdam, South Holland, Netherlands|荷兰|南荷兰省|鹿特丹|51.905|4.480|港口码头",
            "汉堡港|Port of Hamburg, Hamburg, Germany|德国|汉堡州|汉堡|53.540|9.970|港口码头",
            "南安普敦港|Port of Southampton, England, United Kingdom|英国|英格兰|南安普敦|50.900|-1.405|港口码头",
            "马赛港|Port of Marseille, Provence, France|法国|普罗旺斯-阿尔卑斯-蓝色海岸大区|马赛|43.310|5.360|港口码头",
            "拉希德港|Port Rashid, Dubai, United Arab Emirates|阿联酋|迪拜酋长国|迪拜|25.265|55.280|港口码头",
            "孟买港|Mumbai Port, Maharashtra, India|印度|马哈拉施特拉邦|孟买|18.940|72.845|港口码头",
            "科伦坡港|Port of Colombo, Western Province, Sri Lanka|斯里兰卡|西部省|科伦坡|6.945|79.845|港口码头",
    };

    private static final List<Place> PLACES = new ArrayList<>();

    static {
        for (String row : ROWS) {
            String[] f = row.split("\\|");
            PLACES.add(new Place(PLACES.size(), f[0], f[1], f[2], f[3], f[4],
                    Double.parseDouble(f[5]), Double.parseDouble(f[6]), f[7]));
        }
    }

    private StandInPlaces() {
    }

    /** Places whose name or address contains the keyword (any case); those in the given city first. */
    public static List<Place> search(String keyword, String city) {
        List<Place> found = new ArrayList<>();
        String key = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        if (key.isEmpty()) {
            return found;
        }
        List<Place> inCity = new ArrayList<>();
        for (Place place : PLACES) {
            // Matching is a plain case-insensitive substring test on the name, the English address
            // and the joined province, city and district text, unlike AMap's server-side POI
            // search; for example, the keyword "port" matches every row whose English address
            // contains "Port".
            if (place.text().contains(key)) {
                if (city != null && !city.isEmpty() && place.inCity(city.toLowerCase(Locale.ROOT))) {
                    inCity.add(place);
                } else {
                    found.add(place);
                }
            }
        }
        inCity.addAll(found);
        return inCity;
    }

    /** The place nearest to the point (haversine); null only if the table were empty. */
    public static Place nearest(double latitude, double longitude) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        // Unlike AMap reverse geocoding, which answers from its server data, this yields the
        // closest row of the fixed table with no distance limit, so a point in the open ocean
        // still gets a harbour thousands of kilometres away.
        for (Place place : PLACES) {
            double d = place.distanceTo(latitude, longitude);
            if (d < bestDistance) {
                bestDistance = d;
                best = place;
            }
        }
        return best;
    }

    /** Places within radius metres of the point, nearest first. */
    public static List<Place> within(double latitude, double longitude, double radius) {
        List<Place> found = new ArrayList<>();
        for (Place place : PLACES) {
            // In AMap, AOIs are areas around the point, but here they are the table rows whose
            // WGS-84 position lies within the radius, so a point far from every row gets an empty
            // list.
            if (place.distanceTo(latitude, longitude) <= radius) {
                found.add(place);
            }
        }
        Collections.sort(found, (a, b) -> Double.compare(a.distanceTo(latitude, longitude), b.distanceTo(latitude, longitude)));
        return found;
    }

    public static final class Place {
        public final String id;
        public final String name;
        public final String english;
        public final String province;
        public final String city;
        public final String district;
        /** WGS-84. */
        public final double latitude;
        public final double longitude;
        public final String type;

        Place(int index, String name, String english, String province, String city, String district,
              double latitude, double longitude, String type) {
            this.id = "P" + (1000 + index);
            this.name = name;
            this.english = english;
            this.province = province;
            this.city = city;
            this.district = district;
            this.latitude = latitude;
            this.longitude = longitude;
            this.type = type;
        }

        /** Province, city, district and name joined, each part left out where it repeats the one before. */
        public String formattedAddress() {
            StringBuilder sb = new StringBuilder();
            String previous = null;
            for (String part : new String[]{province, city, district, name}) {
                if (!part.equals(previous)) {
                    sb.append(part);
                }
                previous = part;
            }
            return sb.toString();
        }

        /** {latitude, longitude} as the AMap map uses them (GCJ-02 in China). */
        public double[] gcj02() {
            return CoordinateConverter.wgs84ToGcj02(latitude, longitude);
        }

        public double distanceTo(double lat, double lng) {
            return AMapUtils.calculateLineDistance(new LatLng(latitude, longitude), new LatLng(lat, lng));
        }

        String text() {
            return (name + "|" + english + "|" + province + city + district).toLowerCase(Locale.ROOT);
        }

        boolean inCity(String cityLower) {
            return (province + "|" + city + "|" + district + "|" + english).toLowerCase(Locale.ROOT).contains(cityLower);
        }
    }
}

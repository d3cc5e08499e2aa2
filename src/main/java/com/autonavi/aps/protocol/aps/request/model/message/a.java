/*
 * Holds one outgoing Aps request as three parts: body parameters (c), header parameters (b) and
 * the raw body bytes (d). Both nested holders keep typed fields and also a string map. Their
 * setters write each typed value into that map as well, so the map always reflects the last setter
 * call. The body-parameter map gains "rt" and "ver" entries. The header map gains "et", "gzipped"
 * and "accept-encoding" entries.
 */
package com.autonavi.aps.protocol.aps.request.model.message;

import com.autonavi.aps.protocol.aps.common.enums.Version;
import com.autonavi.aps.protocol.aps.request.model.fields.RgeoLanguage;
import com.autonavi.aps.protocol.aps.response.model.vo.fields.FormatType;

import java.util.HashMap;
import java.util.Map;

/**
 * Aps请求数据对象：
 * 拼装生成Aps请求的请求体，请求头。
 */
public class a extends com.autonavi.aps.protocol.aps.common.a.b {

    /**
     * 请求体参数
     */
    private b c;
    /**
     * 请求头参数
     */
    private a_2 b;
    /**
     * 请求体内容
     */
    private byte[] d;

    /**
     * Both holders are created here, so b() and c() return non-null objects until a setter
     * replaces them with null; the body stays null until a(byte[]) is called.
     */
    public a() {
        b = new a_2();
        c = new b();
    }

    /**
     * Returns the stored array itself, so changes the caller makes to it change this request's
     * body.
     */
    public byte[] a() {
        return d;
    }

    public a_2 b() {
        return this.b;
    }

    public b c() {
        return this.c;
    }

    public void a(final byte[] data) {
        this.d = data;
    }

    /**
     * Replaces the whole header holder, discarding any flags and map entries set on the previous
     * one.
     */
    public void a(final a_2 header) {
        this.b = header;
    }

    public void a(final b params) {
        this.c = params;
    }

    /**
     * 请求体参数设置：ver 与 rt
     */
    public static class b {

        /**
         * 版本信息
         */
        private Version a = Version.UNKNOWN;
        /**
         * 返回格式
         */
        private FormatType b = FormatType.XML;
        /**
         * 逆地址地图语言
         */
        private RgeoLanguage c = RgeoLanguage.CHINESE;
        /**
         * 其他参数
         */
        private Map<String, String> d = new HashMap<>();

        /**
         * Reads only the map, not the typed fields: "rt" and "ver" are absent until their setters
         * run, even though the typed fields have defaults.
         */
        public String a(final String key) {
            return this.d.get(key);
        }

        public Version a() {
            return a;
        }

        /**
         * Example: passing FormatType.XML stores XML and puts "rt" to XML's toString; passing null
         * clears the field and removes "rt". Returns this so calls can be chained.
         */
        public b a(final FormatType responseType) {
            this.b = responseType;
            if (responseType == null) {
                this.d.remove("rt");
            } else {
                this.d.put("rt", responseType.toString());
            }
            return this;
        }

        public b a(final Version version) {
            this.a = version;
            if (version == null) {
                this.d.remove("ver");
            } else {
                // The key is written only for versions strictly above 3.0 by toFloat. V30 itself
                // compares equal, so it removes "ver" just as null does.
                if (version.toFloat() > Version.V30.toFloat()) {
                    this.d.put("ver", version.toString());
                } else {//不高于3.0不添加参数
                    this.d.remove("ver");
                }
            }
            return this;
        }

        @Override
        public String toString() {
            // Prints the typed fields and the map. samsungSkyhookQ is fixed text, not a field.
            return "Params{" + "version=" + a + ", responseType="
                + b + ", rgeoLanguage=" + c
                + ", samsungSkyhookQ=false, paramsMap="
                + d + '}';
        }
    }

    /**
     * Header holder: each boolean setter stores its flag and adds or removes the matching map
     * entry, and returns this for chaining.
     */
    public static class a_2 {

        /**
         * Aps服务响应数据操作参数,请求头
         */
        private com.autonavi.aps.protocol.aps.request.model.fields.a_2 a =
            new com.autonavi.aps.protocol.aps.request.model.fields.a_2();
        /**
         * aps 服务:
         * 判断响应数据是否加密
         */
        private boolean b = false;
        /**
         * aps 服务:
         * 判断请求数据是否加密
         */
        private boolean c = false;
        /**
         * aps 服务:
         * 判断请求数据是否压缩
         */
        private boolean d = false;
        /**
         * aps 服务：
         * 判断返回数据是否压缩
         */
        private boolean e = false;
        //Http请求头
        private Map<String, String> f = new HashMap<>();

        static {
            //各来源IP请求头的优先级
            new HashMap<String, Integer>() {
                {
                    put("appip", 0);
                    put("x-forwarded-for", 1);
                    put("proxy-client-ip", 2);
                    put("wl-proxy-client-ip", 3);
                }
            };
        }

        /**
         * Shown in toString as currAppipPriority; nothing here changes it from 99.
         */
        private int g = 99;

        /**
         * Returns the request-gzip flag d, which is set by c(boolean), not the encryption flags.
         */
        public boolean a() {
            return d;
        }

        /**
         * "et"标志位：第0位在任一加密开启时置1，第1位为请求加密，第2位为响应加密。
         * @param responseXxteaEncrypted 是否加密响应
         */
        public a_2 a(final boolean responseXxteaEncrypted) {
            this.b = responseXxteaEncrypted;
            // "et" always starts as the three-character "100". That length is what makes indexes 0
            // to 2 valid here and in b(boolean).
            if (!this.f.containsKey("et")) {
                this.f.put("et", "100");
            }
            if (responseXxteaEncrypted) {//仅仅只修改所需那一位+原先的第一位
                final char[] chars = this.f.get("et").toCharArray();
                chars[2] = '1';
                // Index 0 is only ever written with '1' and starts as '1', so it stays '1' even
                // when both flags are off. Trace: "100", a(true) gives "101", b(true) gives "111",
                // a(false) gives "110".
                chars[0] = '1';
                this.f.put("et", new String(chars));
            } else {
                final char[] chars = this.f.get("et").toCharArray();
                chars[2] = '0';
                this.f.put("et", new String(chars));
            }
            return this;
        }

        /**
         * @param requestXxteaEncrypted 是否加密请求
         */
        public a_2 b(final boolean requestXxteaEncrypted) {
            this.c = requestXxteaEncrypted;
            if (!this.f.containsKey("et")) {
                this.f.put("et", "100");
            }
            // Same scheme as a(boolean) but on index 1, so each setter leaves the other one's
            // position untouched.
            if (requestXxteaEncrypted) {//仅仅只修改所需那一位+原先的第一位
                final char[] chars = this.f.get("et").toCharArray();
                chars[1] = '1';
                chars[0] = '1';
                this.f.put("et", new String(chars));
            } else {
                final char[] chars = this.f.get("et").toCharArray();
                chars[1] = '0';
                this.f.put("et", new String(chars));
            }
            return this;
        }

        public a_2 c(final boolean requestGzipped) {
            this.d = requestGzipped;
            if (requestGzipped) {
                // With the flag on the header entry is "gzipped" = "1". With it off the entry is
                // removed rather than set to "0".
                this.f.put("gzipped", "1");
            } else {
                this.f.remove("gzipped");
            }
            return this;
        }

        public a_2 d(final boolean responseGzipped) {
            this.e = responseGzipped;
            if (responseGzipped) {
                // The flag on adds "accept-encoding: gzip"; off removes the entry entirely.
                this.f.put("accept-encoding", "gzip");
            } else {
                this.f.remove("accept-encoding");
            }
            return this;
        }

        @Override
        public String toString() {
            // Only fields a, b to f and g are live values. responseEncrypted, appIP,
            // isSupporToMac, osInfo and host are fixed text.
            return "Header{" + "responseCtrl=" + a
                + ", responseEncrypted=false"
                + ", responseXxteaEncrypted=" + b
                + ", requestXxteaEncrypted=" + c
                + ", requestGzipped=" + d + ", responseGzipped="
                + e + ", appIP='null', isSupporToMac=false"
                + ", osInfo='null', host='null'"
                + ", paramsMap=" + f + ", currAppipPriority="
                + g + '}';
        }
    }
}

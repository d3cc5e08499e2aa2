package com.brivanex.network;

/**
 * Hosts of the older version's API. Every one of them is the backend named by the system property
 * tide.server (the same setting the current version reads), else its placeholder host.
 */
public class Url {

    /** Test build: logs through Loger and uses the test pages and keys. Off in this build. */
    public static boolean isTest = false;

    private static String host(String placeholder) {
        String server = System.getProperty("tide.server");
        String base = server == null || server.isEmpty() ? placeholder : server;
        // Retrofit needs a base URL that ends with a slash.
        return base.endsWith("/") ? base : base + "/";
    }

    /** User, fishing points, settings, ads and downloads. */
    public static String getBaseUrl() {
        return host("https://api.service.example");
    }

    /** Public resources: offline packages, regions and harmonic constants. */
    public static String getResBaseUrl() {
        return host("https://res.service.example");
    }

    /** Catches, news and HASC lookups. */
    public static String getCatchesUrl() {
        return host("https://catches.service.example");
    }

    /** Weather, air quality and typhoons. */
    public static String getWeatherUrl() {
        return host("https://weather-api.example");
    }

    /** Image upload. */
    public static String getImageUrl() {
        return host("https://image.service.example");
    }
}

/*
 * Collects compile-time base host strings for the network services, each a scheme and host with no
 * path.
 */
package com.garneria.tide.network

object URLS {
    const val TEST_HOST = "http://192.168.1.113:3001"
    const val TIDE_2_HOST = "https://marine-api.example"
    const val TIDE_HOST = "https://station-api.example"
    const val WEATHER_HOST = "https://weather-api.example"
    const val MAIN_HOST = "https://app-main.example"

}

/*
 * Builds the shared Retrofit Api service and the OkHttp parts behind it. createApi wires a client
 * that follows redirects, resolves hosts with HttpsDns, stores cookies in its own LocalCookieJar
 * and uses one timeout in seconds for connect, read and write. The lazy api calls createApi once
 * with the development host.
 */
package com.garneria.tide.network

import java.net.Inet4Address
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.Dns
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class Request {
    companion object {
        /**
         * Built on first access and reused afterwards.
         */
        val api: Api by lazy { createApi(development.first.URL) }

        fun createApi(host: String, timeOut: Long = REQUEST_TIME_OUT) = Retrofit.Builder()
            .baseUrl(host)
            .client(OkHttpClient.Builder()
                .followRedirects(true)
                .cookieJar(LocalCookieJar())
                .dns(HttpsDns())
                .connectTimeout(timeOut, TimeUnit.SECONDS)
                .readTimeout(timeOut, TimeUnit.SECONDS)
                .writeTimeout(timeOut, TimeUnit.SECONDS)
                .build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Api::class.java)
    }

    class HttpsDns : Dns {
        override fun lookup(hostname: String): List<InetAddress> {
            return if (hostname.isEmpty()) throw UnknownHostException("hostname == null")
            else {
                try {
                    val addresses = ArrayList<InetAddress>()
                    val systemAddresses = InetAddress.getAllByName(hostname)
                    // IPv4 addresses are moved to the front of the list
                    for (address in systemAddresses) {
                        // Inserting each IPv4 address at index 0 reverses their order among
                        // themselves: [v4a, v6, v4b] becomes [v4b, v4a, v6].
                        if (address is Inet4Address) addresses.add(0, address) else addresses.add(address)
                    }
                    return addresses
                } catch (e: NullPointerException) {
                    val unknownHostException = UnknownHostException("Broken system behaviour")
                    unknownHostException.initCause(e)
                    throw unknownHostException
                }
            }
        }
    }

    /**
     * Holds cookies in memory keyed by name alone, so a later cookie of the same name replaces the
     * earlier one whatever its domain or path.
     */
    class LocalCookieJar : CookieJar {
        private val cookieMap = HashMap<String, Cookie>()

        override fun loadForRequest(url: HttpUrl): MutableList<Cookie> {
            // Every stored cookie goes out with any url; the lock keeps loads and saves from
            // different threads apart.
            synchronized(cookieMap) {
                val cookies = ArrayList<Cookie>(cookieMap.size)
                for ((_, cookie) in cookieMap) cookies += cookie
                return cookies
            }
        }

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            synchronized(cookieMap) {
                cookies.forEach {
                    cookieMap[it.name] = it
                }
            }
        }
    }
}

/*
 * Fetches weather, sea and tide datasets for a key through Request.api, suspending on syncex, and
 * saves each fresh response through Logger2 under a category name per dataset. Every load function
 * takes the same path: take the response body and save its text form; if there is no body, read
 * the saved text back and keep it only if it parses to a JSON object or array; then decode the
 * result with Gson into the dataset type. Results come back in a ResultHolder whose flag is
 * computed from the decoded value and the call's error. The get functions for tide parameters and
 * weather read the saved copy first and call their load counterpart only when nothing usable is
 * stored, so a load must have succeeded once before they can skip the request.
 */
@file:JvmName("TideDataLoader")

package com.garneria.tide.utils

import com.garneria.tide.network.FishExponent
import com.garneria.tide.network.LakesParam
import com.garneria.tide.network.Request
import com.garneria.tide.network.SolarRadiation
import com.garneria.tide.network.StormSurge
import com.garneria.tide.network.TidalMicrobes
import com.garneria.tide.network.TideV1Params
import com.garneria.tide.network.TideV2Params
import com.garneria.tide.network.WaveParams
import com.garneria.tide.network.WaveParamsV2
import com.garneria.tide.network.WeatherParams
import com.garneria.tide.network.WeatherParamsV2
import com.garneria.tide.network.syncex
import com.ixnenor.common.network.entity.unaryPlus
import java.net.SocketTimeoutException
import unnamed.GsonFactory
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import unnamed.Logger2
import unnamed.ResultHolder
import com.google.gson.reflect.TypeToken
import com.google.gson.JsonParser.parseString as parseJsonString

// A fresh response is cached under the key; without one the cached copy is used.
// The flag tells whether nothing could be read because the request timed out.
suspend fun getAirQuality(key:String)= Request.api.airQuality(key).syncex().let {
    // The body is taken through the unary plus operator from the common entity package; a null
    // result sends the code to the saved copy below.
    val body = +it.data
    // The decoder is obtained from GsonFactory on every call, so this file keeps no decoder state
    // between calls.
    val gson = GsonFactory.create()
    // Saving happens before decoding, so a body that later fails to decode still replaces the
    // stored copy, and a non-null body never falls back to the cache. The fallback keeps only
    // objects and arrays; a stored primitive or null literal gives a null element.
    val element = body?.apply { Logger2.save(key, toString(), "airQuality") }
        ?: Logger2.load(key,"airQuality")?.let { json -> when (val parsed = parseJsonString(json)) { is JsonObject -> parsed.asJsonObject; is JsonArray -> parsed.asJsonArray; else -> null } }
    // A null element means there was neither a response nor a usable stored copy, and Gson then
    // returns null.
    val params= gson.fromJson<WeatherParams.Air>(element, object : TypeToken<WeatherParams.Air>(){}.type)
    // Example: a timeout with a stored copy decodes that copy and gives flag false; a timeout with
    // nothing stored gives null and true; any other error with nothing stored gives null and
    // false.
    return@let ResultHolder(params, params == null && it.error is SocketTimeoutException)
}

/**
 * Same fetch, save and fallback path as getAirQuality, but under the aloftWind category, so its
 * entries stay apart from other datasets saved under the same key.
 */
suspend fun getAloftWind(key:String) = Request.api.aloftWind(key).syncex().let {
    val body = +it.data
    val gson = GsonFactory.create()
    val element = body?.apply { Logger2.save(key, toString(), "aloftWind") }
        ?: Logger2.load(key,"aloftWind")?.let { json -> when (val parsed = parseJsonString(json)) { is JsonObject -> parsed.asJsonObject; is JsonArray -> parsed.asJsonArray; else -> null } }
    val params= gson.fromJson<WeatherParams.Wind>(element, object : TypeToken<WeatherParams.Wind>(){}.type)
    return@let ResultHolder(params, params == null && it.error is SocketTimeoutException)
}

/**
 * Unlike the keyed loaders, the request takes no key and the copy is saved and loaded under one
 * constant key, so every caller shares a single stored copy in the fishExponent category.
 */
suspend fun getFishExponentConfig()= Request.api.fishExponentDefault().syncex().let {
    val body = +it.data
    val gson = GsonFactory.create()
    val element = body?.apply { Logger2.save("", toString(), "fishExponent") }
        ?: Logger2.load("","fishExponent")?.let { json -> when (val parsed = parseJsonString(json)) { is JsonObject -> parsed.asJsonObject; is JsonArray -> parsed.asJsonArray; else -> null } }
    // The payload is decoded as a list, and only the first entry whose type equals fishing is
    // kept; an empty list, or one with no such entry, leaves json null.
    val json= gson.fromJson<List<FishExponent.DefaultConfigJson>>(element, object : TypeToken<List<FishExponent.DefaultConfigJson>>(){}.type)?.find { it.type=="fishing" }
    // mapJson turns the kept entry into the DefaultConfig that callers receive.
    val data:FishExponent.DefaultConfig?= json?.mapJson()
    // Because data is checked after filtering, a list that decodes but lacks a fishing entry also
    // yields null, with the flag true only if the request timed out.
    return@let ResultHolder(data, data == null && it.error is SocketTimeoutException)
}

/**
 * Saved under lakes_temperature, which differs from the API method name lakesInfo, so any other
 * reader of this entry must use the category string.
 */
suspend fun getLakesTemperature(key:String)= Request.api.lakesInfo(key).syncex().let {
    val body = +it.data
    val gson = GsonFactory.create()
    val element = body?.apply { Logger2.save(key, toString(), "lakes_temperature") }
        ?: Logger2.load(key,"lakes_temperature")?.let { json -> when (val parsed = parseJsonString(json)) { is JsonObject -> parsed.asJsonObject; is JsonArray -> parsed.asJsonArray; else -> null } }
    val params= gson.fromJson<LakesParam>(element, object : TypeToken<LakesParam>(){}.type)
    return@let ResultHolder(params, params == null && it.error is SocketTimeoutException)
}

/**
 * Decodes into TidalMicrobes.Microbes, while getTide decodes into TidalMicrobes.Tidal under its
 * own tidal category.
 */
suspend fun getTidalMicrobes(key:String)= Request.api.microbes(key).syncex().let {
    val body = +it.data
    val gson = GsonFactory.create()
    val element = body?.apply { Logger2.save(key, toString(), "microbes") }
        ?: Logger2.load(key,"microbes")?.let { json -> when (val parsed = parseJsonString(json)) { is JsonObject -> parsed.asJsonObject; is JsonArray -> parsed.asJsonArray; else -> null } }
    val params= gson.fromJson<TidalMicrobes.Microbes>(element, object : TypeToken<TidalMicrobes.Microbes>(){}.type)
    return@let ResultHolder(params, params == null && it.error is SocketTimeoutException)
}

/**
 * Reads only the weather entry written by loadWeather and makes no request, which is why it is not
 * suspending. It returns null when nothing is stored or the stored text is not a JSON object or
 * array.
 */
fun getCachedWeather(key: String): WeatherParams? {
    val gson = GsonFactory.create()
    val element = Logger2.load(key,"weather")?.let { json -> when (val parsed = parseJsonString(json)) { is JsonObject -> parsed.asJsonObject; is JsonArray -> parsed.asJsonArray; else -> null } }
    return gson.fromJson<WeatherParams>(element, object : TypeToken<WeatherParams>(){}.type)
}
/**
 * Same path as the other keyed loaders, under the solarRadiation category.
 */
suspend fun getSolarRadiation(key:String)= Request.api.solarRadiation(key).syncex().let {
    val body = +it.data
    val gson = GsonFactory.create()
    val element = body?.apply { Logger2.save(key, toString(), "solarRadiation") }
        ?: Logger2.load(key,"solarRadiation")?.let { json -> when (val parsed = parseJsonString(json)) { is JsonObject -> parsed.asJsonObject; is JsonArray -> parsed.asJsonArray; else -> null } }
    val params= gson.fromJson<SolarRadiation>(element, object : TypeToken<SolarRadiation>(){}.type)
    return@let ResultHolder(params, params == null && it.error is SocketTimeoutException)
}

/**
 * Same path as the other keyed loaders, under the stormSurge category.
 */
suspend fun getStormSurge(key:String)= Request.api.stormSurge(key).syncex().let {
    val body = +it.data
    val gson = GsonFactory.create()
    val element = body?.apply { Logger2.save(key, toString(), "stormSurge") }
        ?: Logger2.load(key,"stormSurge")?.let { json -> when (val parsed = parseJsonString(json)) { is JsonObject -> parsed.asJsonObject; is JsonArray -> parsed.asJsonArray; else -> null } }
    val params= gson.fromJson<StormSurge>(element, object : TypeToken<StormSurge>(){}.type)
    return@let ResultHolder(params, params == null && it.error is SocketTimeoutException)
}

suspend fun getTide(key:String)= Request.api.tidal(key).syncex().let {
    val body = +it.data
    val gson = GsonFactory.create()
    val element = body?.apply { Logger2.save(key, toString(), "tidal") }
        ?: Logger2.load(key,"tidal")?.let { json -> when (val parsed = parseJsonString(json)) { is JsonObject -> parsed.asJsonObject; is JsonArray -> parsed.asJsonArray; else -> null } }
    val params= gson.fromJson<TidalMicrobes.Tidal>(element, object : TypeToken<TidalMicrobes.Tidal>(){}.type)
    return@let ResultHolder(params, params == null && it.error is SocketTimeoutException)
}

/**
 * Cache first: the tide_v1 entry written by loadTideParamsV1 is decoded and, if usable, returned
 * with flag true and no request.
 */
suspend fun getTideParams(key: String): ResultHolder<TidesIMPL?> {
    val gson = GsonFactory.create()
    val element = Logger2.load(key,"tide_v1")?.let { json -> when (val parsed = parseJsonString(json)) { is JsonObject -> parsed.asJsonObject; is JsonArray -> parsed.asJsonArray; else -> null } }
    // The casts below are tried in order and the first match returns. A value that already is a
    // TidesIMPL is returned as it is; otherwise it is wrapped in the IMPL class for its params
    // type. A null value fails every cast.
    val value= gson.fromJson<TideV1Params>(element, object : TypeToken<TideV1Params>(){}.type)
    (value as? TidesIMPL)?.let { return ResultHolder(it, true) }
    (value as? TideV1Params)?.let { return ResultHolder(it.run { TideV1IMPL(this) }, true) }
    (value as? TideV2Params)?.let { return ResultHolder(it.run { TideV2IMPL(this) }, true) }
    // Reached only when the stored copy is missing or unusable. If the request then fails, the
    // loader's fallback re-reads the same tide_v1 entry this function just found unusable.
    return loadTideParamsV1(key)
}

suspend fun loadTideParamsV1(key:String)= Request.api.tideParamsV1(key).syncex().let {
    val body = +it.data
    val gson = GsonFactory.create()
    val element = body?.apply { Logger2.save(key, toString(), "tide_v1") }
        ?: Logger2.load(key,"tide_v1")?.let { json -> when (val parsed = parseJsonString(json)) { is JsonObject -> parsed.asJsonObject; is JsonArray -> parsed.asJsonArray; else -> null } }
    // A decoded TideV1Params is kept as it is when it already is a TidesIMPL, otherwise it is
    // wrapped in TideV1IMPL; a null decode stays null through the safe call.
    val data= gson.fromJson<TideV1Params>(element, object : TypeToken<TideV1Params>(){}.type)?.run { this as? TidesIMPL ?: TideV1IMPL(this) }
    return@let ResultHolder(data, data == null && it.error is SocketTimeoutException)
}

/**
 * Same cache-first order as getTideParams, over the tide_v2 entry and loadTideParamsV2.
 */
suspend fun getTideParamsV2(key: String): ResultHolder<TidesIMPL?>  {
    val gson = GsonFactory.create()
    val element = Logger2.load(key,"tide_v2")?.let { json -> when (val parsed = parseJsonString(json)) { is JsonObject -> parsed.asJsonObject; is JsonArray -> parsed.asJsonArray; else -> null } }
    // Although the value is decoded as TideV2Params, it is still tested against TideV1Params in
    // the same order as in getTideParams.
    val value= gson.fromJson<TideV2Params>(element, object : TypeToken<TideV2Params>(){}.type)
    (value as? TidesIMPL)?.let { return ResultHolder(it, true) }
    (value as? TideV1Params)?.let { return ResultHolder(it.run { TideV1IMPL(this) }, true) }
    (value as? TideV2Params)?.let { return ResultHolder(it.run { TideV2IMPL(this) }, true) }
    return loadTideParamsV2(key)
}

suspend fun loadTideParamsV2(key:String)= Request.api.tideParamsV2(key).syncex().let {
    val body = +it.data
    val gson = GsonFactory.create()
    val element = body?.apply { Logger2.save(key, toString(), "tide_v2") }
        ?: Logger2.load(key,"tide_v2")?.let { json -> when (val parsed = parseJsonString(json)) { is JsonObject -> parsed.asJsonObject; is JsonArray -> parsed.asJsonArray; else -> null } }
    // Same wrapping rule as the v1 loader, with TideV2IMPL as the wrapper.
    val data= gson.fromJson<TideV2Params>(element, object : TypeToken<TideV2Params>(){}.type)?.run { this as? TidesIMPL ?: TideV2IMPL(this) }
    return@let ResultHolder(data, data == null && it.error is SocketTimeoutException)
}

suspend fun getUvIndex(key:String)= Request.api.uvIndex(key).syncex().let {
    val body = +it.data
    val gson = GsonFactory.create()
    val element = body?.apply { Logger2.save(key, toString(), "uvIndex") }
        ?: Logger2.load(key,"uvIndex")?.let { json -> when (val parsed = parseJsonString(json)) { is JsonObject -> parsed.asJsonObject; is JsonArray -> parsed.asJsonArray; else -> null } }
    val params= gson.fromJson<WeatherParams.Uv>(element, object : TypeToken<WeatherParams.Uv>(){}.type)
    return@let ResultHolder(params, params == null && it.error is SocketTimeoutException)
}

suspend fun getWave(key:String)= Request.api.wave(key).syncex().let {
    val body = +it.data
    val gson = GsonFactory.create()
    val element = body?.apply { Logger2.save(key, toString(), "wave") }
        ?: Logger2.load(key,"wave")?.let { json -> when (val parsed = parseJsonString(json)) { is JsonObject -> parsed.asJsonObject; is JsonArray -> parsed.asJsonArray; else -> null } }
    val params= gson.fromJson<WaveParams>(element, object : TypeToken<WaveParams>(){}.type)
    return@let ResultHolder(params, params == null && it.error is SocketTimeoutException)
}

/**
 * The wave_v2 category keeps this dataset apart from getWave's wave entry under the same key.
 */
suspend fun getWaveV2(key:String)= Request.api.waveV2(key).syncex().let {
    val body = +it.data
    val gson = GsonFactory.create()
    val element = body?.apply { Logger2.save(key, toString(), "wave_v2") }
        ?: Logger2.load(key,"wave_v2")?.let { json -> when (val parsed = parseJsonString(json)) { is JsonObject -> parsed.asJsonObject; is JsonArray -> parsed.asJsonArray; else -> null } }
    val params= gson.fromJson<WaveParamsV2>(element, object : TypeToken<WaveParamsV2>(){}.type)
    return@let ResultHolder(params, params == null && it.error is SocketTimeoutException)
}

/**
 * A stored weather value is returned with flag true and no request is made; only when
 * getCachedWeather gives null does loadWeather fetch.
 */
suspend fun getWeather(key: String): ResultHolder<WeatherParams?>{
    getCachedWeather(key)?.let { return ResultHolder(it, true) }
    return loadWeather(key)
}

/**
 * Writes the weather entry that getCachedWeather and getWeather read, so a successful call here
 * lets later getWeather calls skip the request.
 */
suspend fun loadWeather(key:String)= Request.api.weather(key).syncex().let {
    val body = +it.data
    val gson = GsonFactory.create()
    val element = body?.apply { Logger2.save(key, toString(), "weather") }
        ?: Logger2.load(key,"weather")?.let { json -> when (val parsed = parseJsonString(json)) { is JsonObject -> parsed.asJsonObject; is JsonArray -> parsed.asJsonArray; else -> null } }
    val params= gson.fromJson<WeatherParams>(element, object : TypeToken<WeatherParams>(){}.type)
    return@let ResultHolder(params, params == null && it.error is SocketTimeoutException)
}

/**
 * Repeats the cache read inline rather than through a helper like getCachedWeather; a decoded
 * value returns with flag true, otherwise loadWeatherV2 fetches.
 */
suspend fun getWeatherV2(key: String): ResultHolder<WeatherParamsV2?>{
    val gson = GsonFactory.create()
    val element = Logger2.load(key,"weather_v2")?.let { json -> when (val parsed = parseJsonString(json)) { is JsonObject -> parsed.asJsonObject; is JsonArray -> parsed.asJsonArray; else -> null } }
    val data= gson.fromJson<WeatherParamsV2>(element, object : TypeToken<WeatherParamsV2>(){}.type)
    data?.let { return ResultHolder(it, true) }
    return loadWeatherV2(key)
}

/**
 * Writes the weather_v2 entry that getWeatherV2 checks first.
 */
suspend fun loadWeatherV2(key:String)= Request.api.weatherV2(key).syncex().let {
    val body = +it.data
    val gson = GsonFactory.create()
    val element = body?.apply { Logger2.save(key, toString(), "weather_v2") }
        ?: Logger2.load(key,"weather_v2")?.let { json -> when (val parsed = parseJsonString(json)) { is JsonObject -> parsed.asJsonObject; is JsonArray -> parsed.asJsonArray; else -> null } }
    val params= gson.fromJson<WeatherParamsV2>(element, object : TypeToken<WeatherParamsV2>(){}.type)
    return@let ResultHolder(params, params == null && it.error is SocketTimeoutException)
}

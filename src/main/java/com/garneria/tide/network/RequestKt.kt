/*
 * Shared helpers for calling the backend: timeout and result codes, the backend host, coroutine
 * wrappers that turn Rx and Retrofit calls into an ApiResponse, and the User-Agent and Basic
 * Authorization headers. Both syncex variants end in processResult, which returns success codes
 * untouched and otherwise drops the data and then either handles an expired token or toasts the
 * server message. buildHeaderMap reads login state and token from AccountStore on each call.
 */
@file:JvmName("RequestKt")

package com.garneria.tide.network

import android.os.Build
import android.util.Base64
import com.ixnenor.common.network.entity.AbstractEntity
import java.util.regex.Pattern
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.ResponseBody
import retrofit2.Call
import unnamed.AccountStore
import unnamed.ApiResponse
import unnamed.AppContext
import unnamed.AppPreferences
import unnamed.CoroutineLauncher
import unnamed.GeoHash
import unnamed.LocaleUtils
import unnamed.LoginManager
import unnamed.NO_ERROR
import unnamed.SubscriberCallback
import unnamed.appContents
import unnamed.await
import io.reactivex.Scheduler
import unnamed.gson
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import com.google.gson.reflect.TypeToken

val REQUEST_TIME_OUT = 35L
private const val REQUEST_SUCCESS = 0
private const val ACCESS_TOKEN_EXPIRE = 401
const val API_VERSION = "v1"

/**
 * The backend every host of the app is built on: the system property tide.server (e.g. the
 * stand-in server's http://127.0.0.1:PORT), else the placeholder host. Read once, here only.
 */
val development: Pair<Development, Boolean> by lazy {
        Development((System.getProperty("tide.server") ?: "https://api.service.example").trimEnd('/')) to false
    }

/**
 * Suspends until SubscriberCallback resumes it with the stream's result; subscribing and observing
 * both default to the io scheduler.
 */
suspend fun <T : AbstractEntity> Observable<T>.syncex(subscribe: Scheduler = Schedulers.io(), observe: Scheduler = Schedulers.io(), toLogin: Boolean = true, showError: Boolean = true) = suspendCancellableCoroutine<ApiResponse<T>> {
    subscribeOn(subscribe).observeOn(observe).subscribe(SubscriberCallback(it))
}.processResult<T>(toLogin, showError)

suspend inline fun <reified T : Any> Call<ResponseBody>.syncex(toLogin: Boolean = true): ApiResponse<T> {
    val result = await()
    return (result.data?.let {
        // data must be the raw JSON String; T::class.java carries no type arguments, so a generic
        // T is parsed without them.
        val resp = ApiResponse(gson().fromJson(it as String, TypeToken.get(T::class.java)), result.code, result.error, result.message)
        resp
    } ?: ApiResponse(null, result.code, result.error, result.message)).processResult<T>(toLogin)
}

/**
 * Adds the manufacturer only when the model lacks it: maker "Maker" with model "X1" gives "Maker
 * X1", while model "Maker X1" stays as is; computed once.
 */
val userAgentPrefix by lazy {
    val model = Build.MODEL
    val manufacturer = Build.MANUFACTURER
    "tidepro/3.2.0" +
            "(Android " + Build.VERSION.RELEASE + ";" +
            (if (!model.contains(manufacturer)) manufacturer + " " + model else model) +
            ";"
}

private val screenParams by lazy {
    val metrics = AppContext.getContext().resources.displayMetrics
    // For a 1080 by 2340 display this gives "1080*2340;Scale/2.00"; the scale is fixed text and
    // the size is read only once.
    val params = ((metrics.widthPixels).toString() + "*" + (metrics.heightPixels).toString()).plus(";Scale/2.00")
    params
}

/**
 * Appends the language, the screen, an optional geohash of the last location and, when logged in,
 * the user number, then closes the bracket opened in userAgentPrefix.
 */
fun userAgent(isLogin: Boolean, userNo: String): String {
    val stringBuilder = StringBuilder(userAgentPrefix)
    with(stringBuilder) {
        val localeHolder: LocaleUtils by appContents
        append(localeHolder.getSavedLanguage())
        append(";")
        append(screenParams)
        val location = AppPreferences.lastLocation()
        location?.let {
            val geo = GeoHash.encode(it.first.toDouble(), it.second.toDouble())
            append(";")
            append(geo)
            append("")
        }
        if (isLogin) {
            append(";" + userNo)
        }
        append(")")
    }
    return stringBuilder.toString()
}

fun buildHeaderMap(): MutableMap<String, String> {
    val login = AccountStore.isLoggedIn()
    val userNo = if (login) AccountStore.userNo() else ""
    return mutableMapOf("User-Agent" to userAgent(login, userNo), "Accept" to "application/json").apply {
        if (login) put("Authorization", authorization(userNo))
    }
}

fun authorization(userNo: String): String {
    return "Basic " + authorizationPostFix(userNo)
}

fun authorizationPostFix(userNo: String): String {
    val auth = "$userNo:${AccountStore.preferences().getString("AccessToken", null)}" + ":tidepro"
    val bytes = Base64.encode(auth.toByteArray(), Base64.DEFAULT)
    // Base64.DEFAULT wraps its output with newlines, so whitespace is removed to keep the header
    // value on one line.
    return replaceBlankMobile(String(bytes).trim { it <= ' ' })
}

fun replaceBlankMobile(str: String?): String {
    var dest = ""
    if (str != null) {
        val p = Pattern.compile("\\s*|\t|\r|\n")
        val m = p.matcher(str)
        dest = m.replaceAll("")
    }
    return dest
}

fun <T> ApiResponse<T>.processResult(toLogin: Boolean = true, showError: Boolean = true): ApiResponse<T> {
    // Codes 0 and Int.MAX_VALUE both take this path and return the response unchanged, yet
    // isSuccess accepts only 0.
    return if (arrayOf(REQUEST_SUCCESS, Int.MAX_VALUE).contains(code)) {
        // NO_ERROR marks a response without a real failure
        if (error != NO_ERROR) error.printStackTrace()
        this
    } else {
        if (isAccessTokenExpire) {
            // Logout happens only when a session exists; toLogin separately decides whether the
            // login screen opens.
            if (AccountStore.isLoggedIn()) LoginManager.logout()
            if (toLogin) LoginManager.navigateToLogin()
        } else {
            val msg = when (val body = data) {
                is AbstractEntity -> body.msg
                // Without typed data, message is tried as an AbstractEntity JSON body; any parse
                // error leads to no toast.
                null -> try {
                    gson().fromJson(message, TypeToken.get(AbstractEntity::class.java)).msg
                } catch (e: Exception) {
                    null
                }
                else -> null
            }
            if (showError && !msg.isNullOrEmpty()) CoroutineLauncher.showToast(AppContext.getContext(), msg)
        }
        // Failure results always lose their data but keep code, error and message.
        ApiResponse(null, code, error, message)
    }
}

val ApiResponse<*>.isAccessTokenExpire: Boolean
    get() = code == ACCESS_TOKEN_EXPIRE

val ApiResponse<*>.isSuccess: Boolean
    get() = code == REQUEST_SUCCESS

package unnamed

import com.google.gson.JsonObject

/**
 * Posted with the WeChat sign-in answer (its access_token and openid) for the login screen, which
 * hands them to the backend's third-party login.
 */
data class WechatLoginEvent(val user: JsonObject)

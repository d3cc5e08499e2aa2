package com.garneria.tide.network

import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.ixnenor.common.network.entity.unaryPlus
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import standin.server.StandInServer
import standin.server.makeVip
import unnamed.AccountStore
import unnamed.UserSyncCoroutine

/** Test helpers: the stand-in server that the tide.server setting points at, and an account on it. */
object TestServer {
    lateinit var server: StandInServer
        private set

    fun start() {
        // One server for each Robolectric sandbox (this object is loaded once in each), on a free
        // port; stopped when the JVM ends. The app reads the setting on its first request in a sandbox.
        if (!::server.isInitialized) {
            server = StandInServer.start(0)
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
        }
        System.setProperty("tide.server", server.baseUrl())
    }

    /** Serves again on the same address with a fresh store: what a test changed on the server is gone. */
    fun restart() = whileUnreachable {}

    /** Runs [block] with the server unreachable, then serves again on the same address with a fresh store. */
    fun <T> whileUnreachable(block: () -> T): T {
        val port = server.port()
        server.stop()
        try {
            return block()
        } finally {
            server = StandInServer.start(port)
        }
    }

    /** Captcha, e-mail code (read from the server's console) and login; stores the account as the app does. */
    suspend fun logIn(email: String): JsonObject {
        val captcha = (Request.api.requestGetUrl("v1/email/captcha").syncex<JsonObject>().data!!).getAsJsonObject("data")
        val console = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(console, true))
        try {
            val sent = Request.api.sendEmail(mutableMapOf("email" to email, "captchaToken" to captcha["token"].asString,
                "offsetLeft" to captcha["x"].asInt)).syncex()
            assertTrue(sent.isSuccess)
        } finally {
            System.setOut(out)
        }
        val code = Regex("code for $email .*: (\\d{6})").find(console.toString())!!.groupValues[1]
        val user = (+Request.api.loginAndGet(mutableMapOf("email" to email, "vcode" to code)).syncex().data)!!.asJsonObject
        AccountStore.preferences().edit().putString("UserNo", user["uid"].asString)
            .putString("AccessToken", user["accessToken"].asString).commit()
        return user
    }

    /** Logs in and syncs the account as the app does; a VIP account is made so here, on the server and in the app, by test code, as no user of the stand-in server is one. */
    fun logIn(email: String, vip: Boolean) = runBlocking {
        val user = logIn(email)
        if (vip) {
            val until = System.currentTimeMillis() + 30 * 86_400_000L
            server.makeVip(user["uid"].asString, until)
            user.addProperty("isVip", 1)
            user.addProperty("vipExpireTime", until)
        }
        UserSyncCoroutine(user, ApplicationProvider.getApplicationContext())
    }
}

package com.garneria.tide.ui.activity

import com.garneria.tide.waitFor
import com.garneria.tide.texts
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brivanex.R
import com.garneria.tide.TideApplication
import com.garneria.tide.network.Request
import com.garneria.tide.network.TestServer
import com.garneria.tide.network.syncex
import com.garneria.tide.utils.PayResultHandler
import com.ixnenor.common.network.entity.unaryPlus
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import unnamed.AccountStore
import androidx.appcompat.app.AppCompatActivity
import unnamed.TypeUtils
import unnamed.UserUpdateEvent

/** The VIP purchase: the server's plans, orders that stay unpaid here (WeChat, Alipay), and a paid result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class VipBuyActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    private var updated: UserUpdateEvent? = null

    @Subscribe
    fun onUserUpdate(event: UserUpdateEvent) {
        updated = event
    }

    @Test
    fun theServersPlansShowAndPayingWithoutAWalletAppLeavesTheUserUnpaid() {
        runBlocking { TestServer.logIn("val@example.org") }
        val vip = Robolectric.buildActivity(VipBuyActivity::class.java).setup().visible().get()
        val plans = waitFor { vip.binding().goodsList.texts(R.id.title).takeIf { it.size >= 2 } }
        assertEquals(listOf("1 month", "1 year"), plans.take(2))

        vip.binding().purchaseButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.confirm)!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == vip.getString(R.string.wx_un_install_hint) } }
        val info = runBlocking { +Request.api.getUserInfo().syncex().data }!!.asJsonObject
        assertEquals(0, info["isVip"].asInt)
    }

    /** Buys the picked plan, paying by [way] ("wechat" or "alipay") on the pay sheet; gives the loading dialog. */
    private fun buy(vip: VipBuyActivity, way: String): android.app.Dialog {
        vip.binding().purchaseButton.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.options)!!.findViewWithTag<View>(way).performClick()
        sheet.findViewById<TextView>(R.id.confirm)!!.performClick()
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun payingWithAlipayCreatesAnOrderThatAlipayLeavesUnpaid() {
        val user = runBlocking { TestServer.logIn("ali@example.org") }
        val vip = Robolectric.buildActivity(VipBuyActivity::class.java).setup().visible().get()
        waitFor { vip.binding().goodsList.texts(R.id.title).takeIf { it.isNotEmpty() } }
        val console = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(console, true))
        try {
            val loading = buy(vip, "alipay")
            assertTrue(loading.isShowing)
            waitFor { Regex("order SO\\d+ \\(alipay, v1m\\) for user ${user["uid"].asString}: unpaid").find(console.toString()) }
            // Alipay's answer (not 9000) is a cancel: the loading goes and the screen stays.
            waitFor { loading.takeIf { !it.isShowing } }
        } finally {
            System.setOut(out)
        }
        assertFalse(vip.isFinishing)
        val info = runBlocking { +Request.api.getUserInfo().syncex().data }!!.asJsonObject
        assertEquals(0, info["isVip"].asInt)
    }

    @Test
    fun aRefusedOrderOpensLoginAndClosesTheLoading() {
        for (way in listOf("alipay", "wechat")) {
            AccountStore.preferences().edit().clear().commit()
            val vip = Robolectric.buildActivity(VipBuyActivity::class.java).setup().visible().get()
            waitFor { vip.binding().goodsList.texts(R.id.title).takeIf { it.isNotEmpty() } }
            val loading = buy(vip, way)
            waitFor { shadowOf(vip.application).nextStartedActivity?.takeIf { it.component?.className == LoginActivity::class.java.name } }
            assertFalse(way, loading.isShowing)
            assertFalse(vip.isFinishing)
        }
    }

    @Test
    fun aPaidAlipayResultRefreshesTheUser() {
        val user = runBlocking { TestServer.logIn("wes@example.org") }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        EventBus.getDefault().register(this)
        val handler = PayResultHandler(TypeUtils(host), Looper.getMainLooper())
        handler.sendMessage(Message.obtain(handler, 1, mapOf("resultStatus" to "9000", "result" to "", "memo" to "")))
        val event = waitFor { updated }
        EventBus.getDefault().unregister(this)
        assertEquals(user["uid"].asString, event.userInfo.uid)
    }
}

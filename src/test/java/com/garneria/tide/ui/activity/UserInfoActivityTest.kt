package com.garneria.tide.ui.activity

import com.garneria.tide.waitFor
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.garneria.tide.TideApplication
import com.garneria.tide.network.TestServer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.AccountStore
import unnamed.BaseDialog
import unnamed.NicknameDialogBinding
import com.garneria.tide.network.Request
import com.garneria.tide.network.getCurrentUserInfo
import com.garneria.tide.network.syncex
import com.ixnenor.common.network.entity.unaryPlus
import org.robolectric.shadows.ShadowToast
import unnamed.UserSyncCoroutine

/** The profile screen and the account's deletion from it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class UserInfoActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    private fun logIn(email: String) = runBlocking {
        TestServer.logIn(email).also { UserSyncCoroutine(it, ApplicationProvider.getApplicationContext()) }
    }

    /** Profile, its delete entry, the notice screen, the last question: the account's deletion as far as [answer]. */
    private fun deleteFromTheProfile(answer: Int): Pair<UserInfoActivity, AccountUnregisterActivity> {
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java).setup().visible().get()
        profile.binding().deleteAccountButton.performClick()
        val notice = shadowOf(profile).nextStartedActivity
        assertEquals(AccountUnregisterActivity::class.java.name, notice.component!!.className)
        val unregister = Robolectric.buildActivity(AccountUnregisterActivity::class.java, notice).setup().visible().get()
        unregister.binding.unregister.performClick()
        val last = shadowOf(unregister).nextStartedActivity
        assertEquals(AccountDeleteActivity::class.java.name, last.component!!.className)
        Robolectric.buildActivity(AccountDeleteActivity::class.java, last).setup()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(answer).performClick()
        return profile to unregister
    }

    @Test
    fun theProfileShowsTheAccountAndDeletingItRemovesItOnTheServerAndLogsOut() {
        val user = logIn("zoe@example.org")
        val (profile, unregister) = deleteFromTheProfile(DialogInterface.BUTTON_POSITIVE)
        assertEquals("zoe", profile.binding().nicknameView.text.toString())
        assertEquals(user["uid"].asString, profile.binding().uidView.text.toString())
        assertEquals(View.GONE, profile.binding().vipExpiresView.visibility)

        waitFor { profile.takeIf { it.isFinishing } }
        assertTrue(unregister.isFinishing)
        assertTrue(!AccountStore.isLoggedIn())
        // The address's next login makes a new account: the old one is gone.
        assertNotEquals(user["uid"].asString, logIn("zoe@example.org")["uid"].asString)
    }

    @Test
    fun thinkingAgainKeepsTheAccount() {
        val user = logIn("yann@example.org")
        val (profile, _) = deleteFromTheProfile(DialogInterface.BUTTON_NEGATIVE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        assertTrue(AccountStore.isLoggedIn())
        assertTrue(!profile.isFinishing)
        assertEquals(user["uid"].asString, logIn("yann@example.org")["uid"].asString)
    }

    /** The profile of the logged-in user with its nickname dialog open. */
    private fun nicknameDialog(): Pair<UserInfoActivity, BaseDialog> {
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java).setup().visible().get()
        profile.binding().nicknameView.performClick()
        return profile to ShadowDialog.getLatestDialog() as BaseDialog
    }

    @Test
    fun aNicknameEditIsSavedOnTheServerAndShown() {
        logIn("ugo@example.org")
        val (profile, dialog) = nicknameDialog()
        val nickname = dialog.binding<NicknameDialogBinding>()
        assertEquals("ugo", nickname.nicknameInput.text.toString())

        nickname.nicknameInput.setText("Ugo the angler")
        nickname.confirm.performClick()
        waitFor { profile.binding().nicknameView.text.toString().takeIf { it == "Ugo the angler" } }
        assertTrue(!dialog.isShowing)
        assertEquals("Ugo the angler", getCurrentUserInfo()!!.nickname)
        val onServer = runBlocking { +Request.api.getUserInfo().syncex().data }!!.asJsonObject
        assertEquals("Ugo the angler", onServer["nickname"].asString)
    }

    @Test
    fun anEmptyNicknameIsRefusedAndTheOldOneStays() {
        logIn("vera@example.org")
        val (profile, dialog) = nicknameDialog()
        val nickname = dialog.binding<NicknameDialogBinding>()

        nickname.nicknameInput.setText("  ")
        nickname.confirm.performClick()
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() } }
        assertTrue(dialog.isShowing)
        assertEquals("vera", profile.binding().nicknameView.text.toString())
        assertEquals("vera", getCurrentUserInfo()!!.nickname)
    }
}


/*
 * Shows the signed-in user's avatar, nickname, uid and VIP expiry, and lets the user edit the
 * nickname. onCreate renders the cached info from getCurrentUserInfo, wires the buttons and
 * registers with EventBus; onDestroy unregisters. A nickname edit is sent to the server, written
 * into the stored "UserInfo" JSON and then posted as a UserUpdateEvent. This activity also
 * receives that event and redraws through showUserInfo, while a LoginOutEvent closes the screen.
 */
package com.garneria.tide.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import com.garneria.tide.network.User
import com.garneria.tide.network.Request
import com.garneria.tide.network.getCurrentUserInfo
import com.garneria.tide.network.getUserJsonObject
import com.garneria.tide.network.syncex
import com.google.gson.JsonObject
import com.ixnenor.common.network.entity.unaryPlus
import androidx.lifecycle.lifecycleScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import com.brivanex.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActionClickListener
import unnamed.AccountStore
import unnamed.ActivityLazyInit
import unnamed.BaseDialog
import unnamed.CoroutineLauncher
import unnamed.NicknameDialogBinding
import unnamed.PrivacyTextHelper
import unnamed.BaseBindingActivity
import org.greenrobot.eventbus.EventBus
import unnamed.ImageRequestConfig
import unnamed.ItemSelector
import unnamed.LazyIndexInitializer
import unnamed.LoginOutEvent
import unnamed.RenewSpan
import unnamed.SettingsNavigationAction
import org.greenrobot.eventbus.Subscribe
import unnamed.UserInfoBinding
import unnamed.UserUpdateEvent

class UserInfoActivity : BaseBindingActivity<UserInfoBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    val cachedValue = lazy(LazyIndexInitializer(16))

    /**
     * Read as a Boolean in onCreate to choose whether the renew button is shown and wired.
     */
    val hideReNewButton = lazy(ActivityLazyInit(this, 18))

    override fun layoutId() = R.layout.activity_user_info

    fun showUserInfo(info: User.UserInfo?) {
        // A null user closes the screen. This covers both the first render and a UserUpdateEvent
        // that carries null info.
        if (info == null) {
            finish()
            return
        }
        ItemSelector.loadImage(
            binding().avatarView,
            info.avatar,
            ImageRequestConfig(10),
            SettingsNavigationAction(27)
        )
        binding().nicknameView.text = info.nickname
        binding().uidView.text = info.uid

        // Only an isVip value of exactly 1 shows the expiry line; every other value hides it.
        if (info.isVip == 1) {
            val vipExpire = binding().vipExpiresView
            vipExpire.visibility = View.VISIBLE

            // Fifty years or more left counts as a lifetime membership
            val result = if ((info.vipExpireTime - System.currentTimeMillis()).toDuration(DurationUnit.MILLISECONDS).inWholeDays >= (50 * 365)) {
                 // 50 * 365 = 18,250 days, with leap days ignored. An expiry 18,300 days ahead
                 // counts as lifetime, and the false flag means no renew link follows. An expiry
                 // already past gives negative days and falls to the dated branch.
                 Pair(getString(R.string.lifetime_vip), false)
            } else {
                val date = Date(info.vipExpireTime)
                // The date is formatted as yyyy-MM-dd with the US locale in the device's default
                // time zone. The true flag asks for a renew link.
                val format = SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(date)
                Pair(format, true)
            }

            val vipText = getString(R.string.vip_expires_format, result.first)
            if (!result.second) {
                vipExpire.text = vipText
                // The early return leaves showUserInfo with plain expiry text; nothing else in the
                // method runs after the VIP block.
                return
            }

            // Both spans cover the whole renew word, so it is coloured and carries RenewSpan from
            // its first to its last character.
            val renewString = SpannableString(getString(R.string.re_new)).apply {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF5496FE")),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                setSpan(
                    RenewSpan(),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            vipExpire.text = TextUtils.concat(vipText, "  ", renewString)
            vipExpire.setHighlightColor(Color.TRANSPARENT)
            // The highlight is cleared so a tap shows no selection tint. LinkMovementMethod is
            // what lets spans in the text receive taps.
            vipExpire.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding().vipExpiresView.visibility = View.GONE
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding().toolbarLayout.backButton.run {
            setImageResource(R.drawable.ic_back)
            setOnClickListener {
                finish()
            }
        }
        binding().toolbarLayout.titleText.setText(R.string.profile_information)

        val info = getCurrentUserInfo()
        showUserInfo(info)

        val renewButton = binding().renewButton
        // Uses a plain cast, so the lazy value must really be a Boolean.
        if (hideReNewButton.value as Boolean) {
            renewButton.visibility = View.GONE
        } else {
            renewButton.visibility = View.VISIBLE
            binding().renewButton.setOnClickListener(ActionClickListener(22))
        }
        binding().deleteAccountButton.setOnClickListener { SettingsNavigationAction(28).invoke(it) }
        binding().nicknameView.setOnClickListener { editNickname() }
        // Without this registration the two @Subscribe methods never fire; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    /**
     * The nickname dialog (dialog_nickname): confirm saves the typed name through /v1/user/info,
     * stores it with the user and shows it here and on Mine (UserUpdateEvent).
     */
    fun editNickname() {
        // An anonymous BaseDialog subclass whose only job is to supply the nickname layout.
        val dialog = object : BaseDialog(this, R.style.InputMethodAdjustDialogPopInStyle) {
            override fun getLayoutId() = R.layout.dialog_nickname
        }
        val nickname = dialog.binding<NicknameDialogBinding>()
        // The input starts with the nickname currently on screen.
        nickname.nicknameInput.setText(binding().nicknameView.text)
        nickname.cancel.setOnClickListener { dialog.dismiss() }
        nickname.confirm.setOnClickListener {
            // The input is trimmed before sending, and a blank result is still sent.
            val body = JsonObject().apply { addProperty(User.NICK_NAME_FIELD, nickname.nicknameInput.text.toString().trim()) }
            // The request runs in lifecycleScope, so it is cancelled if the activity is destroyed
            // first.
            CoroutineLauncher.launch(lifecycleScope, null, {
                val edit = +Request.api.updateUserInfo(body.toString().toRequestBody("application/json".toMediaType())).syncex().data
                val user = getUserJsonObject()
                // The local copy is updated and the dialog closed only when the server returns
                // data and a stored user JSON exists. Otherwise the dialog stays open with the
                // typed text.
                if (edit != null && user != null) {
                    user.addProperty(User.NICK_NAME_FIELD, edit.nickname)
                    // commit() writes synchronously, so the saved JSON is in place before the
                    // event below is posted.
                    AccountStore.preferences().edit().putString("UserInfo", user.toString()).commit()
                    // Subscribers, including onUserUpdate here on the main thread, rebuild their
                    // view from the updated JSON.
                    EventBus.getDefault().post(UserUpdateEvent(PrivacyTextHelper.toUserInfo(user)))
                    dialog.dismiss()
                }
            }, 3)
        }
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOut(event: LoginOutEvent) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserUpdate(event: UserUpdateEvent) {
        this.showUserInfo(event.userInfo)
    }
}

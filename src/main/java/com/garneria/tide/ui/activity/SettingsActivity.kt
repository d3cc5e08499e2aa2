/*
 * Settings menu screen: onCreate sets up the toolbar and attaches a click listener to every row.
 * The profile and sign-out rows are shown only while a user is logged in. Login state is read once
 * at creation and then kept current by LoginInEvent and LoginOutEvent delivered through EventBus.
 * Registration lasts from onCreate to onDestroy.
 */
package com.garneria.tide.ui.activity

import androidx.databinding.ViewDataBinding
import android.os.Bundle
import android.view.View

import com.brivanex.R

import org.greenrobot.eventbus.ThreadMode

import unnamed.ActionClickListener
import unnamed.BaseBindingActivity
import org.greenrobot.eventbus.EventBus
import unnamed.LoginInEvent
import unnamed.LoginOutEvent
import unnamed.SettingsClickListener
import unnamed.SettingsFragmentBinding
import unnamed.AccountStore
import org.greenrobot.eventbus.Subscribe

class SettingsActivity : BaseBindingActivity<ViewDataBinding>() {

    companion object {
        const val ZERO = 0
    }

    override fun getLayoutId(): Int = R.layout.activity_settings

    /**
     * GONE rather than INVISIBLE removes both rows from layout, so the rows below them move up
     * while logged out.
     */
    fun updateLoginViews(isLoggedIn: Boolean){
        (getBinding() as SettingsFragmentBinding).profile.visibility = if (isLoggedIn) View.VISIBLE else View.GONE
        (getBinding() as SettingsFragmentBinding).signOut.visibility = if (isLoggedIn) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val icon = (getBinding() as SettingsFragmentBinding).toolbar.backButton
        icon.setImageResource(R.drawable.ic_back)
        // Rows using SettingsClickListener also receive this activity, while the others get only
        // an ActionClickListener number. Every row gets a different number within its listener
        // type, so reusing one would route two rows to the same case.
        icon.setOnClickListener (SettingsClickListener(this,0))
        (getBinding() as SettingsFragmentBinding).toolbar.titleText.setText(R.string.settings)
        (getBinding() as SettingsFragmentBinding).modelSettings.setOnClickListener(ActionClickListener(18))
        (getBinding() as SettingsFragmentBinding).parameterSettings.setOnClickListener(ActionClickListener(19))
        (getBinding() as SettingsFragmentBinding).profile.setOnClickListener(ActionClickListener(20))
        (getBinding() as SettingsFragmentBinding).language.setOnClickListener(ActionClickListener(21))
        (getBinding() as SettingsFragmentBinding).about.setOnClickListener(ActionClickListener(11))
        (getBinding() as SettingsFragmentBinding).systemPermissionManager.setOnClickListener(ActionClickListener(12))
        (getBinding() as SettingsFragmentBinding).feedback.setOnClickListener(ActionClickListener(13))
        (getBinding() as SettingsFragmentBinding).privacyPolicy.setOnClickListener(ActionClickListener(14))
        (getBinding() as SettingsFragmentBinding).userAgreement.setOnClickListener(ActionClickListener(15))
        (getBinding() as SettingsFragmentBinding).signOut.setOnClickListener(SettingsClickListener(this,1))
        (getBinding() as SettingsFragmentBinding).thirdShareOrders.setOnClickListener(SettingsClickListener(this,2))
        (getBinding() as SettingsFragmentBinding).personalInfoOrders.setOnClickListener(ActionClickListener(16))
        (getBinding() as SettingsFragmentBinding).withdrawalPrivacy.setOnClickListener(SettingsClickListener(this,3))
        (getBinding() as SettingsFragmentBinding).widget.setOnClickListener(ActionClickListener(17))
        // Sets the initial visibility from the current account state before subscribing; later
        // changes arrive only as events.
        updateLoginViews(AccountStore.isLoggedIn())
        // The two @Subscribe methods meet EventBus's need for at least one subscriber method at
        // registration. Registering the same instance twice throws, so this stays paired with
        // onDestroy.
        EventBus.getDefault().register(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Both handlers ignore the event's contents and use only its type to choose the visibility.
     * MAIN mode delivers them on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginIn(@Suppress("UNUSED_PARAMETER") event: LoginInEvent) {
        updateLoginViews(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOut(@Suppress("UNUSED_PARAMETER") event: LoginOutEvent) {
        updateLoginViews(false)
    }
}

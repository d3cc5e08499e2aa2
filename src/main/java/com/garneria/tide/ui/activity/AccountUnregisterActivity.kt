/*
 * Shows the entry screen for deleting an account, which forwards to AccountDeleteActivity. It also
 * closes itself when a LoginOutEvent is posted on the default EventBus.
 */
package com.garneria.tide.ui.activity

import android.content.Intent
import android.os.Bundle
import com.brivanex.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AccountUnregisterBinding
import unnamed.BaseBindingActivity
import unnamed.LoginOutEvent

class AccountUnregisterActivity : BaseBindingActivity<AccountUnregisterBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_account_unregiseter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.backButton.apply {
            setImageResource(R.drawable.ic_back)
            setOnClickListener { finish() }
        }
        binding.toolbar.titleText.setText(R.string.delete_account)
        binding.unregister.setOnClickListener { startActivity(Intent(this, AccountDeleteActivity::class.java)) }
        // Registered here and unregistered in onDestroy, so the screen keeps listening while
        // AccountDeleteActivity runs on top and still finishes when the event is posted.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, where finish() is called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOut(event: LoginOutEvent) = finish()

}

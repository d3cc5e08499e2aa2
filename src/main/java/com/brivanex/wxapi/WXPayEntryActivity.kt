/*
 * Handles WeChat pay results. Every intent that reaches this activity, at creation or later, goes
 * to the IWXAPI with this activity as handler, and the IWXAPI then calls onResp. Success is posted
 * on EventBus and handed to a loading dialog and a coroutine, while any other result posts a
 * cancel and closes the activity.
 */
package com.brivanex.wxapi

import androidx.appcompat.app.AppCompatActivity
import org.greenrobot.eventbus.EventBus
import androidx.lifecycle.lifecycleScope
import android.content.Intent
import android.os.Bundle

import com.brivanex.R
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

import unnamed.CoroutineLauncher
import unnamed.LoadingDialog
import unnamed.PayCancel
import unnamed.PaySuccessEvent
import unnamed.WxApiFactory
import unnamed.WxPayResultLambda

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    val api: IWXAPI = WxApiFactory.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api.handleIntent(intent, this)
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored so that later getIntent calls see this delivery rather than the intent that
        // created the activity.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        // 0 is the SDK's success code, so every other value lands in the else branch.
        if (resp!!.errCode == 0) {
            EventBus.getDefault().post(PaySuccessEvent())
            val ld = LoadingDialog(this@WXPayEntryActivity, R.style.ActionSheetDialogStyleSelf)
            CoroutineLauncher.launch(this@WXPayEntryActivity.lifecycleScope, null, WxPayResultLambda(ld, this@WXPayEntryActivity, null), 3)
        } else {
            EventBus.getDefault().post(PayCancel())
            finish()
        }

    }


}

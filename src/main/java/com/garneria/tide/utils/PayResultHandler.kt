/*
 * Handles messages on the given looper. For `what` 1 it reads `msg.obj` as a payment result map.
 * Status "9000" posts a success event and refreshes user info; any other status posts a cancel
 * event. Other codes are ignored.
 */
package com.garneria.tide.utils

import androidx.appcompat.app.AppCompatActivity
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.PayCancel
import unnamed.PaySuccessEvent
import unnamed.TypeUtils
import unnamed.UserInfoFetcher

class PayResultHandler(val listener: TypeUtils, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            //支付宝
            1 -> {
                // The unchecked cast fails if `obj` is not a map, and reading `resultStatus`
                // throws if the key is absent.
                val result = AliPay.PayResult(msg.obj as Map<String, String>)
                if (result.resultStatus == "9000") {
                    EventBus.getDefault().post(PaySuccessEvent())
                    (listener.activity as AppCompatActivity).lifecycleScope.launch {
                        UserInfoFetcher().fetch()
                    }
                } else {
                    EventBus.getDefault().post(PayCancel())
                }
            }
        }
    }
}

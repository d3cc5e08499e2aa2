/*
 * Stand-in for the Alipay SDK's PayTask (the members the app calls); it takes the place of the SDK's
 * own PayTask class in the build, the rest of the SDK staying.
 * The SDK's PayTask looks for the Alipay app, then asks Alipay's servers and opens their web
 * cashier, waiting without end for it to close; none of these can be had here. This one pays
 * nothing, so its answer is never 9000 (paid): an order string without out_trade_no or sign is
 * refused with 4000 (order failed), any other is left unpaid with 6001 (no app or cashier here to
 * pay it in, as when the payer leaves the cashier).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** The answer as the SDK gives it: resultStatus, result (empty, nothing being paid) and memo. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : String.valueOf(orderInfo).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) fields.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        String tradeNo = fields.get("out_trade_no");
        Map<String, String> result = new HashMap<>();
        result.put("result", "");
        if (tradeNo == null || fields.get("sign") == null) {
            result.put("resultStatus", "4000");
            result.put("memo", "Order string without out_trade_no or sign");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "Order " + tradeNo + " left unpaid: no Alipay app or cashier here");
        }
        return result;
    }
}

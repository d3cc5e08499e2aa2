package com.brivanex.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.Serializable;

/**
 * Hands a chart's selection to its screen: a message with what, the touch state in arg1 (1 once
 * the user has dragged), and the data in its bundle ("object" and "type", or "num").
 */
public class SendMessageUtil {

    /** Sends a point (bundle "object") and its date (bundle "type"). */
    public static void sendMessage(Serializable object, String type, Handler handler, int what, int touch) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("object", object);
        bundle.putString("type", type);
        send(bundle, handler, what, touch);
    }

    /** Sends a number (bundle "num"). */
    public static void sendMessageInt(int num, Handler handler, int what, int touch) {
        Bundle bundle = new Bundle();
        bundle.putInt("num", num);
        send(bundle, handler, what, touch);
    }

    private static void send(Bundle bundle, Handler handler, int what, int touch) {
        if (handler == null) {
            return;
        }
        Message msg = handler.obtainMessage(what);
        msg.arg1 = touch;
        msg.setData(bundle);
        handler.sendMessage(msg);
    }
}

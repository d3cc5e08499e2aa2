/*
 * startLocation is the entry point for location. It dispatches on the constant MAP_TYPE, which is
 * 0, so every call goes to GDLocationManage. CallBack is the result interface that both location
 * classes report through. getHasC asks HascModule for the hasc of a geohash and stores it only
 * when it is non-empty.
 */
package com.fenvirio.loc;

import android.content.Context;
import android.text.TextUtils;

import com.brivanex.module.HascModule;
import com.brivanex.preferences.MyPreferences;

public class LocationManage {

    private final static int MAP_TYPE = 0;

    // 开始定位
    public static void startLocation(Context context, CallBack callBack) {
        // Any other MAP_TYPE value would match no case and start nothing.
        switch (MAP_TYPE) {
            case 0: // 高德
                GDLocationManage.startLocation(context, callBack);
                break;
        }
    }

    //===============  定位完成回调  ==================================================================
    public interface CallBack{
        //定位成功
        void onLocationSuccess(double latitude, double longitude, String city);
        //定位失败
        void onLocationFail();
    }

    public static void getHasC(String geohash) {
        HascModule.getInstance().getHasc(geohash, new HascModule.OnGetHascListener() {
            @Override
            public void onSuccess(String hasc) {
                // A failure or an empty result leaves the previously stored hasc unchanged.
                if (!TextUtils.isEmpty(hasc))
                    MyPreferences.setMyHasc(hasc);
            }

            @Override
            public void onFail() {

            }
        });
    }
}

/*
 * Builds localized share labels from string resources through StringUtils.getString. goShare and
 * goShareCN return the same three labels in the same order: WeChat, WeChatCircle, QQFriend.
 * getShareName maps lower-cased platform names to their display labels.
 */
package com.brivanex.util;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.brivanex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArrayUtil {

    public static String[] goShare() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.public_General_WeChat));
        list.add(getString(R.string.public_General_WeChatCircle));
        list.add(getString(R.string.public_General_QQFriend));
        return listToArray(list);

    }


    public static String[] goShareCN() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.public_General_WeChat));
        list.add(getString(R.string.public_General_WeChatCircle));
        list.add(getString(R.string.public_General_QQFriend));
        return listToArray(list);

    }

    public static Map<String, String> getShareName() {
        Map<String, String> map = new HashMap<>();
        // Keys are lower-cased, so callers must look them up in lower case; "catches" maps to the
        // New_Homepage_Catches label.
        map.put("Catches".toLowerCase(), getString(R.string.New_Homepage_Catches));
        map.put(Wechat.NAME.toLowerCase(), getString(R.string.public_General_WeChat));
        map.put(QQ.NAME.toLowerCase(), getString(R.string.public_General_QQFriend));
        return map;
    }


    /**
     * Copies the strings in list order into a new array of equal length.
     */
    private static String[] listToArray(List<String> list) {
        String[] arrys = new String[list.size()];

        for (int i = 0; i < list.size(); i++) {
            arrys[i] = list.get(i);
        }
        return arrys;
    }

    /**
     * 获取string
     */
    private static String getString(int resId) {
        return StringUtils.getString(resId);
    }
}

package com.brivanex.abp.payment.util;

import android.content.Context;

import com.brivanex.util.LanguageUtil;

/**
 * Prices as shown: in yuan for simplified Chinese, else in dollars.
 */
public class PayUtils {

    public static String getPriceUnit(Context context, double cny, double usd) {
        return LanguageUtil.isZhHans(context) ? "¥" : "$";
    }

    public static double getPrice(Context context, double cny, double usd) {
        return LanguageUtil.isZhHans(context) ? cny : usd;
    }
}

/*
 * Wraps three Retrofit calls behind static methods that report through callbacks: loading the
 * product list, creating an order, and, for the "wechat" pay method, a follow-up prepay request.
 * Every failure path, whether a non-200 status, a null or unreadable body, a nonzero business code
 * or a network error, shows a Toast and then calls the matching failure callback. Order creation
 * chains into the prepay request, so for "wechat" the caller learns of success through
 * requestPreWechatPayOnSuccess instead of requestCreateOrderOnSuccess. The Activity passed in
 * supplies the Toast text after the response arrives.
 */
package com.fenvirio.com;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivanex.R;
import com.brivanex.abp.payment.model.BillInfo;
import com.brivanex.abp.payment.model.CreateOrderParams;
import com.brivanex.abp.payment.model.MemberInfo;
import com.brivanex.network.HttpUtil;
import com.brivanex.payModule.pay.model.PreWepayInfo;
import com.brivanex.util.JsonParserHelper;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * description：网络请求业务封装
 */
public class ComPayRequest {

    /**
     * 请求产品
     *
     * @param context
     * @param callBack
     */
    public static void requestProducts(Activity context, ProductsCallBack callBack) {
        // The body is taken raw and parsed by hand with JsonParserHelper, so an empty string
        // counts as a failure rather than as a parse result.
        HttpUtil.getInstance().apiSetting().products().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                if (response.code() != 200) {
                    Toast.makeText(context,
                            context.getString(R.string.Home_Settings_LoadFailure), Toast.LENGTH_SHORT).show();
                    callBack.requestProductsOnFailure();
                    return;
                }
                ResponseBody body = response.body();
                if (body == null) {
                    Toast.makeText(context,
                            context.getString(R.string.Home_Settings_LoadFailure), Toast.LENGTH_SHORT).show();
                    callBack.requestProductsOnFailure();
                    return;
                }
                String json = null;
                try {
                    // string() reads the whole body in one go; an IOException while reading is
                    // handled like any other load failure.
                    json = body.string();
                } catch (IOException e) {
                    Toast.makeText(context,
                            context.getString(R.string.Home_Settings_LoadFailure), Toast.LENGTH_SHORT).show();
                    callBack.requestProductsOnFailure();
                    return;
                }
                if (!TextUtils.isEmpty(json)) {
                    MemberInfo memberInfo = (MemberInfo) JsonParserHelper.getInstance().gsonObj(json, MemberInfo.class);
                    // A MemberInfo with null or empty data is also a failure, so
                    // requestProductsOnSuccess only receives a MemberInfo whose data holds at
                    // least one entry.
                    if (memberInfo == null || memberInfo.getData() == null || memberInfo.getData().size() == 0) {
                        Toast.makeText(context,
                                context.getString(R.string.Home_Settings_LoadFailure), Toast.LENGTH_SHORT).show();
                        callBack.requestProductsOnFailure();
                        return;
                    }
                    callBack.requestProductsOnSuccess(memberInfo);
                } else {
                    Toast.makeText(context,
                            context.getString(R.string.Home_Settings_LoadFailure), Toast.LENGTH_SHORT).show();
                    callBack.requestProductsOnFailure();
                }
            }

            // Network errors and other request exceptions end here, with the same Toast and
            // failure callback as a bad response.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(context,
                        context.getString(R.string.Home_Settings_LoadFailure), Toast.LENGTH_SHORT).show();
                callBack.requestProductsOnFailure();
            }
        });
    }

    /**
     * 生成订单
     *
     * @param context
     * @param callBack
     * @param proCode
     * @param netPay
     * @param proName
     * @param proDetail
     * @param cnyPrice
     */
    public static void requestCreateOrder(Activity context, CreateOrderCallBack callBack, long proCode, String netPay, String proName, String proDetail, double cnyPrice) {
        // The order carries a single CreateOrderParams for proCode, serialized with Gson into the
        // JSON array sent as "proarray"; the currency is fixed to CNY, and netPay is passed
        // through as "netpay".
        CreateOrderParams params = new CreateOrderParams(proCode, 1);
        List<CreateOrderParams> list = new ArrayList<>();
        list.add(params);
        Map<String, Object> prarms = new HashMap<>();
        prarms.put("proarray", new Gson().toJson(list));
        prarms.put("payCurrency", "CNY");
        prarms.put("netpay", netPay);
        HttpUtil.getInstance().apiSetting().createOrder(prarms).enqueue(new Callback<BillInfo>() {
            @Override
            public void onResponse(Call<BillInfo> call, retrofit2.Response<BillInfo> response) {
                // A 200 response is still checked for a null body, a nonzero code and null data
                // before the bill number is used; any of these shows the payment-declined Toast.
                if (response.code() != 200) {
                    Toast.makeText(context,
                            context.getString(R.string.Home_Settings_PaymentDeclined), Toast.LENGTH_SHORT).show();
                    callBack.requestCreateOrderOnFailure();
                    return;
                }
                BillInfo billInfo = response.body();
                if (billInfo == null) {
                    Toast.makeText(context,
                            context.getString(R.string.Home_Settings_PaymentDeclined), Toast.LENGTH_SHORT).show();
                    callBack.requestCreateOrderOnFailure();
                    return;
                }
                //在生成微信预订单前判断成功与否
                if (billInfo.getCode() != 0) {
                    Toast.makeText(context,
                            context.getString(R.string.Home_Settings_PaymentDeclined), Toast.LENGTH_SHORT).show();
                    callBack.requestCreateOrderOnFailure();
                    return;
                }
                BillInfo.DataEntity data = billInfo.getData();
                if (data == null) {
                    Toast.makeText(context,
                            context.getString(R.string.Home_Settings_PaymentDeclined), Toast.LENGTH_SHORT).show();
                    callBack.requestCreateOrderOnFailure();
                    return;
                }
                // Only the exact string "wechat" triggers the prepay step. Any other netPay value,
                // null included, goes straight to requestCreateOrderOnSuccess with the bill
                // number, and proDetail is used only on that branch.
                if ("wechat".equals(netPay)) {
                    requestPreWechatPay(context, callBack, proName, data.getBillno(), cnyPrice);
                } else {
                    callBack.requestCreateOrderOnSuccess(data.getBillno(), proName, proDetail, cnyPrice);
                }
            }

            @Override
            public void onFailure(Call<BillInfo> call, Throwable t) {
                Toast.makeText(context,
                        context.getString(R.string.Home_Settings_PaymentDeclined), Toast.LENGTH_SHORT).show();
                callBack.requestCreateOrderOnFailure();
            }
        });
    }

    /**
     * 请求微信预支付
     *
     * @param context
     * @param callBack
     * @param proName
     * @param billNo
     * @param cnyPrice
     */
    private static void requestPreWechatPay(Activity context, CreateOrderCallBack callBack, String proName, String billNo, double cnyPrice) {
        // Sends the bill number from the created order with the amount in hundredths of the price:
        // a cnyPrice of 12.5 becomes a total_fee of 1250, and the int cast drops any remaining
        // fraction.
        Map<String, Object> params = new HashMap<>();
        params.put("product_name", proName);
        params.put("billno", billNo);
        params.put("total_fee", (int) (cnyPrice * 100));
        params.put("apptype", "pro");

        HttpUtil.getInstance().apiSetting().preWepay(params).enqueue(new Callback<PreWepayInfo>() {
            @Override
            public void onResponse(Call<PreWepayInfo> call, retrofit2.Response<PreWepayInfo> response) {
                // Same checks as in the order step, but failures go to
                // requestPreWechatPayOnFailure.
                if (response.code() != 200) {
                    Toast.makeText(context,
                            context.getString(R.string.Home_Settings_PaymentDeclined), Toast.LENGTH_SHORT).show();
                    callBack.requestPreWechatPayOnFailure();
                    return;
                }
                PreWepayInfo data = response.body();
                if (data == null) {
                    Toast.makeText(context,
                            context.getString(R.string.Home_Settings_PaymentDeclined), Toast.LENGTH_SHORT).show();
                    callBack.requestPreWechatPayOnFailure();
                    return;
                }
                //失败直接提示
                if (data.getCode() != 0) {
                    Toast.makeText(context,
                            context.getString(R.string.Home_Settings_PaymentDeclined), Toast.LENGTH_SHORT).show();
                    callBack.requestPreWechatPayOnFailure();
                    return;
                }
                // On code 0, each field the client-side pay call needs is handed over as received;
                // packageX arrives as the pWx argument.
                callBack.requestPreWechatPayOnSuccess(data.getAppid(), data.getPartnerid(),
                        data.getPrepayid(), data.getPackageX(), data.getNoncestr(), data.getTimestamp(), data.getSign());
            }

            @Override
            public void onFailure(Call<PreWepayInfo> call, Throwable t) {
                Toast.makeText(context,
                        context.getString(R.string.Home_Settings_PaymentDeclined), Toast.LENGTH_SHORT).show();
                callBack.requestPreWechatPayOnFailure();
            }
        });
    }

    /**
     * On success the caller receives a MemberInfo with a non-empty data list; every other outcome
     * calls requestProductsOnFailure.
     */
    public interface ProductsCallBack {
        void requestProductsOnSuccess(MemberInfo memberInfo);

        void requestProductsOnFailure();
    }

    /**
     * For "wechat" orders, requestCreateOrderOnSuccess is never called; the outcome arrives
     * through the prepay pair instead, although a failure in the order step still calls
     * requestCreateOrderOnFailure.
     */
    public interface CreateOrderCallBack {

        void requestCreateOrderOnSuccess(String billNo, String proName, String proDetail, double cnyPrice);

        void requestCreateOrderOnFailure();

        void requestPreWechatPayOnSuccess(String appid, String partnerid, String prepayid, String pWx, String nonceStr, long timestamp, String sign);

        void requestPreWechatPayOnFailure();

    }
}

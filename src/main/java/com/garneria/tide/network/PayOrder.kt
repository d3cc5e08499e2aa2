/*
 * Payment models for a VIP product listing, WeChat Pay app parameters and an Alipay order string.
 */
package com.garneria.tide.network

import com.google.gson.annotations.SerializedName

object PayOrder {
    data class VipGood(
        val id: String,//商品id
        val planType: String,//套餐类型
        val title: String,//标题
        val price: String,//金额
        val originalPrice: String//原价
    )

    /**
     * SerializedName maps the server's lowercase keys to camelCase names. The package key needs
     * renaming because it is a Kotlin keyword.
     */
    data class WxOrder(

        @SerializedName("partnerid")
        val partnerId: String,
        @SerializedName("prepayid")
        val prepayId: String,
        @SerializedName("package")
        val packageValue: String,
        @SerializedName("noncestr")
        val nonceStr: String,
        @SerializedName("timestamp")
        val timeStamp: String,
        val sign: String
    )

    data class AliOrder(
        val orderString: String
    )
}

package com.garneria.tide.network

import com.google.gson.annotations.SerializedName as do2

object PayOrder {
    data class VipGood(
        val id: String,//商品id
        val planType: String,//套餐类型
        val title: String,//标题
        val price: String,//金额
        val originalPrice: String//原价
    )

    data class WxOrder(

        @do2("partnerid")
        val partnerId: String,
        @do2("prepayid")
        val prepayId: String,
        @do2("package")
        val packageValue: String,
        @do2("noncestr")
        val nonceStr: String,
        @do2("timestamp")
        val timeStamp: String,
        val sign: String
    )

    data class AliOrder(
        val orderString: String
    )
}

/*
 * Wraps a raw map of payment result fields and exposes three of them as properties read by key;
 * reading a missing key throws.
 */
package com.garneria.tide.utils

@Suppress("ClassName", "PropertyName")
internal class AliPay {

    /**
     * 支付宝支付返回结果
     */
    @Suppress("PropertyName")
    data class PayResult(private val rawResult: Map<String, String>) {

        /**
         * 同步返回需要验证的信息
         */
        val result by rawResult

        /**
         * 同步返回结果码
         */
        val resultStatus by rawResult

        /**
         * 同步返回结果提示信息
         */
        val memo by rawResult

    }

}

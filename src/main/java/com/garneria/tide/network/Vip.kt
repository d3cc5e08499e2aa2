/*
 * VIP offer payload: benefit entries (title, text, icon) and purchasable goods of type
 * PayOrder.VipGood.
 */
package com.garneria.tide.network

object Vip {
    data class VipInfo(
            val benefits: List<Benefit>,
            val vip: List<PayOrder.VipGood>) {
        data class Benefit(val title: String,
                           val text: String,
                           val icon: String)
    }
}

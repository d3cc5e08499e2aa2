/*
 * Turns a paged server payload into BasePageResponseEntity. Gson fills the nested PageEntity, and
 * the overrides read from it, falling back to defaults when data is null.
 */
package com.garneria.tide.network

import com.ixnenor.common.network.entity.BasePageResponseEntity

import com.google.gson.annotations.SerializedName

class PageResponseEntity<T> : BasePageResponseEntity<T>() {

    private var data: PageEntity<T>? = null

    override fun getLastData(): List<T>? {
        return data?.data
    }

    override fun getTotal(): Int {
        // Gives -1 when the whole page object is missing.
        return data?.totalCount?: -1
    }

    override fun isLast(): Boolean {
        return data?.isLast?.let { it == 1 } ?: false
    }

    class PageEntity<T>{

        /**
         * Gson reads this from the key DATA, list or rows, so one class fits several server
         * shapes.
         */
        @SerializedName(alternate = ["list", "rows"], value = "DATA")
        var data: List<T>? = null
            private set

        @SerializedName(alternate = ["isLast", "islast"], value = "LAST")
        var isLast: Int = 0
            private set

        @SerializedName(alternate = ["count", "total"], value = "TOTAL")
        val totalCount: Int = -1
    }

    /**
     * Page 3 gives 4, and the result is null once LAST equals 1.
     */
    fun newPage(page: Int): Int? {
        return if (isLast()) {
            null
        } else {
            page + 1
        }
    }
}

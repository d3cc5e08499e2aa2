/*
 * Models for a fish picker. An IntDef annotation limits the type field to three constants, and
 * FishConfig repeats the FishPickerItem fields and adds a raw Gson JsonArray for the config.
 */
package com.garneria.tide.network

import androidx.annotation.IntDef
import com.google.gson.JsonArray

object FishPicker {

    /**
     * With SOURCE retention, lint checks the allowed values only at compile time, so at runtime
     * type is a plain Int.
     */
    @IntDef(FishType.FISH_TYPE_SEA, FishType.FISH_TYPE_FRESH, FishType.FISH_TYPE_OTHER)
    @Retention(AnnotationRetention.SOURCE)
    annotation class FishType{
        companion object{
            const val FISH_TYPE_SEA = 1//海水

            const val FISH_TYPE_FRESH = 2//淡水

            const val FISH_TYPE_OTHER = 3//其他
        }
    }

    data class FishPickerItem(
        val id: String,//id
        val img: String,//图标
        val name: String,//名称
        val latinName: String,//拉丁文名称
        val isVip: Int,//是否vip
        @FishType val type: Int//类型
    )

    data class FishConfig(
        val id: String,//id
        val img: String,//图标
        val name: String,//名称
        val latinName: String,//拉丁文名称
        val isVip: Int,//是否vip
        @FishType val type: Int,//类型
        val config: JsonArray
    )
}

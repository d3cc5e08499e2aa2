/*
 * Data models for user accounts: key constants, a Parcelable edit payload and a profile read from
 * JSON. UserEdit writes uid, nickname and avatar in that order, and its CREATOR reads them back in
 * the same order. UserInfo reuses the key constants as its SerializedName values, so the JSON
 * names stay tied to those constants.
 */
package com.garneria.tide.network

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

object User {
    //用户信息key
    const val ACCESS_TOKEN = "accessToken"
    const val AVATAR_FIELD = "avatar"//头像链接
    const val NICK_NAME_FIELD = "nickname"//昵称
    const val ALIAS_FIELD = "alias"//别名 集合
    const val VIP_OUT_TIME = "vipExpireTime"
    const val IS_VIP = "isVip"

    data class UserEdit(val uid: String, val nickname: String, val avatar: String?) :
            Parcelable {

        /**
         * The write order must match the read order in createFromParcel. Avatar may be written as
         * null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(uid)
            parcel.writeString(nickname)
            parcel.writeString(avatar)
        }

        /**
         * Returns 0 because no file descriptors or other special objects are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UserEdit> {
                // uid and nickname are asserted non-null with !!, so a parcel holding null in
                // either slot throws NullPointerException. Avatar stays nullable.
                override fun createFromParcel(parcel: Parcel): UserEdit {
                    return UserEdit(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString())
                }

                override fun newArray(size: Int): Array<UserEdit?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Fields with annotations take their JSON names from the constants above. The other fields use
     * their property names. isVip is an Int flag, and alias may be absent.
     */
    data class UserInfo(val uid: String,
                        val username: String,
                        @SerializedName(NICK_NAME_FIELD)
                        val nickname: String,
                        @SerializedName(AVATAR_FIELD)
                        val avatar: String,
                        val accessToken: String,
                        @SerializedName(IS_VIP)
                        val isVip: Int,
                        @SerializedName(VIP_OUT_TIME)
                        val vipExpireTime: Long,
                        @SerializedName(ALIAS_FIELD)
                        val alias: List<Alias>?) {
        data class Alias(val loginname: String,
                         val domain: String,
                         val displayName: String)
    }
}

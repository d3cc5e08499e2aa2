package com.garneria.tide.network

import unnamed.AccountStore
import unnamed.JsonProvider
import com.google.gson.JsonObject as py0
import unnamed.w73

/**
 * Returns null when nothing is stored under the "UserInfo" key.
 */
fun getCurrentUserInfo(): User.UserInfo? {
    val transForm = AccountStore.preferences().getString("UserInfo",null)
    if(transForm != null){
        return getTransformUserInfo(transForm)
    }
    return null
}


fun getTransformUserInfo(transForm : String) : User.UserInfo {
    val gson = JsonProvider.gson
    return gson.e(transForm, w73(User.UserInfo::class.java))
}

fun getUserJsonObject() : py0? {
    val gson = JsonProvider.gson
    // Reads the same "UserInfo" key that getCurrentUserInfo uses.
    val transForm = AccountStore.preferences().getString("UserInfo",null)
    return gson.e(transForm, w73(py0::class.java))
}

package com.garneria.tide.network

import unnamed.AccountStore
import unnamed.GsonFactory
import com.google.gson.JsonObject as py0
import com.google.gson.reflect.TypeToken as w73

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
    val gson = GsonFactory.gson
    return gson.fromJson(transForm, w73.get(User.UserInfo::class.java))
}

fun getUserJsonObject() : py0? {
    val gson = GsonFactory.gson
    // Reads the same "UserInfo" key that getCurrentUserInfo uses.
    val transForm = AccountStore.preferences().getString("UserInfo",null)
    return gson.fromJson(transForm, w73.get(py0::class.java))
}

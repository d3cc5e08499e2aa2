/*
 * Loads the user record saved as JSON under the "UserInfo" preference key, parsing it with the
 * shared Gson instance into either a User.UserInfo or a generic JsonObject.
 */
package com.garneria.tide.network

import unnamed.AccountStore
import unnamed.GsonFactory
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

fun getCurrentUserInfo(): User.UserInfo? {
    // A missing key yields null, which this function returns without parsing.
    val transForm = AccountStore.preferences().getString("UserInfo",null)
    if(transForm != null){
        return getTransformUserInfo(transForm)
    }
    return null
}


/**
 * Parse failures from fromJson are not caught here and reach the caller.
 */
fun getTransformUserInfo(transForm : String) : User.UserInfo {
    val gson = GsonFactory.gson
    return gson.fromJson(transForm, TypeToken.get(User.UserInfo::class.java))
}

/**
 * Unlike getCurrentUserInfo, this passes the stored value to fromJson without checking for null.
 */
fun getUserJsonObject() : JsonObject? {
    val gson = GsonFactory.gson
    val transForm = AccountStore.preferences().getString("UserInfo",null)
    return gson.fromJson(transForm, TypeToken.get(JsonObject::class.java))
}

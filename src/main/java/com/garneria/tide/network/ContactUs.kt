/*
 * Immutable contact record pairing a remark and config type with nested contact details.
 */
package com.garneria.tide.network

data class ContactUs(val remark : String, val configType : String, val configValue: Config){
    data class Config(val email : String, val website : String, val phone : String, val contacts:String)
}

package com.ixnenor.common.network.entity

/**
 * The backend's envelope {code, msg, data}.
 */
class BaseResponseEntity<T> : AbstractEntity() {
    var data: T? = null
}

/**
 * The envelope's data, or null when there is no envelope or no data: `+response`.
 */
operator fun <T> BaseResponseEntity<T>?.unaryPlus(): T? = this?.data

package com.ixnenor.common.network.entity

/**
 * The fields every reply of the backend carries: {code, msg}. Code 0 is success. Gson builds it
 * from error bodies too, so it stays instantiable.
 */
open class AbstractEntity {
    var code: Int = 0
    var msg: String? = null
}

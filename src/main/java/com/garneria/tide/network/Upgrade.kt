/*
 * Holds an upgrade check result; the flags arrive as integers, and only the value 1 counts as
 * true.
 */
package com.garneria.tide.network

data class Upgrade(
    val version: String,
    private val isForce: Int,
    private val isLast: Int,
    val content: List<String>,
) {

    val forceUpgrade: Boolean
        get() = isForce == 1

    val isNewest: Boolean
        get() = isLast == 1
}

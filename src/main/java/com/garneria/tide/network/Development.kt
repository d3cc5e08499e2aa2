/*
 * Immutable holder for a single URL string, compared by value.
 */
package com.garneria.tide.network

data class Development(val URL : String)

/*
 * Holds a nested data class that pairs an access token with a package name.
 */
package com.garneria.tide.ui.activity

internal class FishCatchForResult {
    internal data class FishCatch(val accessToken: String, val packageName: String)
}

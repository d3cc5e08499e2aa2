/*
 * Source-retained annotation whose companion holds string tags for coordinate formats and two
 * integer scale constants; none of it exists at runtime.
 */
package com.garneria.tide.utils

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class LatLngUnit {
    companion object {

        /**
         * Degree
         */
        const val DD = "DD"

        /**
         * Degree Minute
         */
        const val DM = "DM"

        /**
         * Degree Minute Second
         */
        const val DMS = "DMS"

        const val DD_SCALE: Int = 6
        const val M_SCALE: Int = 4

    }
}

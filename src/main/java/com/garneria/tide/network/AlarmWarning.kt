/*
 * Groups an alarm warning's headline, description and icon strings together.
 */
package com.garneria.tide.network

/**
 * As a data class, equality compares all three fields.
 */
data class AlarmWarning(
    val headline: String,
    val description: String,
    val icon: String
)

/*
 * Pairs an integer icon and a title with a TextProvider for the info text.
 */
package com.garneria.tide.ui.fragment

data class GridInfo(val icon: Int, val title: String, val info: TextProvider)

/*
 * Builds the wind fragment's place choices from the given items and the id stored under
 * "WIDGET_COLLECTION_ID_2", shows the selected one and sets the place text's click handler.
 */
package com.garneria.tide.ui.activity

import unnamed.ClickAction
import unnamed.PreviewChoices
import unnamed.WidgetSettingPrefs

class WindWidgetSelector(
    private val fragment: WidgetConfigActivity.WindFragment,
    private val items: List<*>?
) {
    suspend fun select() {
        with(fragment) {
            val lock = loadingLock
            // Suspends until WindFragment.onViewCreated releases its initially locked mutex; the
            // finally block unlocks even when building fails.
            lock.lock()
            try {
                val choices = PreviewChoices.build(
                    this,
                    items,
                    WidgetSettingPrefs.prefs.getString("WIDGET_COLLECTION_ID_2", null)
                )

                bindPreview(choices.first { it.isSelected }.choose)

                binding.placeText.setOnClickListener(ClickAction(16, choices, this))
            } finally {
                lock.unlock(null)
            }
        }
    }
}

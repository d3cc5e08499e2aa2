/*
 * Builds the tide fragment's place choices from the given items and the saved tide collection id,
 * shows the selected one and sets the place text's click handler.
 */
package com.garneria.tide.ui.activity

import unnamed.ClickAction
import unnamed.PreviewChoices
import unnamed.WidgetSettingPrefs

class TideWidgetSelector(
    private val fragment: WidgetConfigActivity.TideFragment,
    private val items: List<*>?
) {
    suspend fun select() {
        with(fragment) {
            val lock = loadingLock
            // Suspends until TideFragment.onViewCreated releases its initially locked mutex.
            lock.lock()
            try {
                val choices = PreviewChoices.build(this, items, WidgetSettingPrefs.tideCollectionId())

                bindPreview(choices.first { it.isSelected }.choose)

                binding.placeText.setOnClickListener(ClickAction(15, choices, this))
            } finally {
                lock.unlock(null)
            }
        }
    }
}

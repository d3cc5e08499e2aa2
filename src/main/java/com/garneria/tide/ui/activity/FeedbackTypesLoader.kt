/*
 * Fetches the feedback types from the API for a FeedbackActivity, with the loading state shown
 * while the request runs. On a non-null list it appends the types to the activity's items,
 * preselects the first one on the feedbackType view and sets that view's click handler. A null
 * result finishes the activity instead.
 */
package com.garneria.tide.ui.activity

import com.garneria.tide.network.FeedBack
import com.garneria.tide.network.Request
import com.garneria.tide.network.syncex
import com.ixnenor.common.network.entity.BaseResponseEntity
import com.ixnenor.common.network.entity.unaryPlus
import unnamed.ClickAction

class FeedbackTypesLoader(private val activity: FeedbackActivity) {
    suspend fun load() {
        activity.showLoading()

        val request = Request.api

        val request2 = request.feedbackTypes()
        val result = request2.syncex()
        @Suppress("UNCHECKED_CAST")
        val feedbackTypes =
            (+(result.data as BaseResponseEntity<*>?)) as List<FeedBack.FeedBackType>?

        activity.hideLoading()

        if (feedbackTypes != null) {
            with(activity.items) {
                addAll(feedbackTypes)
            }

            val firstType = feedbackTypes.first()
            with(activity.binding) {
                feedbackType.tag = firstType
                feedbackType.text = firstType.title

                feedbackType.setOnClickListener(ClickAction(1, activity, feedbackTypes))
            }

            return
        }

        activity.finish()
    }
}

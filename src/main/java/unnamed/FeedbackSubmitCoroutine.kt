/*
 * Submits feedback: compresses each non-empty media path, builds a multipart form with category,
 * content, email and one file[] part per compressed file, and posts it. Only on a successful
 * response does it toast and finish the activity. The finally block hides the loading indicator
 * however the call ends.
 */
package unnamed

import com.garneria.tide.network.FeedBack
import com.garneria.tide.network.Request
import com.garneria.tide.network.isSuccess
import com.garneria.tide.network.syncex
import com.garneria.tide.ui.activity.FeedbackActivity
import com.brivanex.R
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

@Throws(Throwable::class)
private suspend fun FeedbackSubmitCoroutine(activity: FeedbackActivity, content: String, email: String) {
    activity.showLoading()
    try {
    val mediaTmpFiles = activity.mediaPaths.filterNot {
        it.isNullOrEmpty()
    }.map {
        val file = File(it)
        CommonUtils.withContext(appDefaults.DEFAULT_OPTIONS) {
            PlacementStrategy.DEFAULT.compress(activity, file)
        }
    }
    // The checked view's tag must be a FeedBack.FeedBackType, otherwise this cast throws and
    // nothing is sent.
    val categoryId = (activity.getFeedbackBinding().checkedTextView.tag as FeedBack.FeedBackType).id
    val mediaType = "image/png".toMediaTypeOrNull()
    val body = MultipartBody.Builder().addFormDataPart("categoryId", categoryId.toString())
            .addFormDataPart("content", content)
            .addFormDataPart("email", email)
    mediaTmpFiles.forEach {
        body.addFormDataPart("file[]", it.name, it.asRequestBody(mediaType))
    }
    val request = body.setType(MultipartBody.FORM).build()
    if (Request.getApi().feedback(request).syncex().isSuccess()) {
        CommonUtils.toast(activity, R.string.commit_success)
        activity.finish()
    }
    } finally {
        activity.hideLoading()
    }
}

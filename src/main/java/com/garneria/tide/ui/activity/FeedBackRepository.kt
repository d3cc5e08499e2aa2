package com.garneria.tide.ui.activity

import com.garneria.tide.network.FeedBack
import com.garneria.tide.network.Request
import com.garneria.tide.network.isSuccess
import com.garneria.tide.network.syncex
import com.ixnenor.common.network.entity.unaryPlus
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * FeedbackActivity's calls to the backend: the feedback types (/v1/feedback/catelist) and the
 * multipart submit (/v1/feedback/add).
 */
object FeedBackRepository {

    /** The records of one list reply. */
    class Records<T>(val records: List<T>)

    /** The outcome of one call: its data, whether the backend accepted it, and the text to show. */
    class Result<T>(val data: T, val isSuccess: Boolean, val message: String)

    suspend fun getFeedBackType(): Result<Records<FeedBack.FeedBackType>> {
        val response = Request.api.feedbackTypes().syncex()
        val types = (+response.data).orEmpty()
        return Result(Records(types), response.isSuccess, response.data?.msg ?: response.message)
    }

    /**
     * Sends the type's id, the text, the contact and every file as one multipart form; null
     * entries are left out.
     */
    suspend fun feedback(type: FeedBack.FeedBackType, content: String, contact: String, files: List<File?>): Result<Any?> {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("categoryId", type.id)
            .addFormDataPart("content", content)
            .addFormDataPart("email", contact)
        val mediaType = "image/png".toMediaTypeOrNull()
        files.filterNotNull().forEach {
            body.addFormDataPart("file[]", it.name, it.asRequestBody(mediaType))
        }
        val response = Request.api.feedback(body.build()).syncex()
        return Result(+response.data, response.isSuccess, response.data?.msg ?: response.message)
    }
}

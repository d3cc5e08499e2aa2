/*
 * Collects a feedback report made of a type, a text body, a contact string and attached images or
 * videos, and submits it through FeedBackRepository. One result launcher serves both pickers, and
 * its callback tells a type result from a media Uri by whether the TAG1 extra is present.
 * Attachments live in mediaPaths, which both adapters of a ConcatAdapter share, so every change to
 * the list is followed by a refresh of both. Submit stays disabled until both text inputs hold
 * text.
 */
package com.garneria.tide.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.garneria.tide.network.FeedBack
import com.brivanex.R
import kotlinx.coroutines.launch
import unnamed.AddMediaAdapter
import unnamed.BaseBindingActivity
import androidx.recyclerview.widget.ConcatAdapter
import unnamed.FeedbackBinding
import unnamed.GridSpacingDecoration
import unnamed.MediaAdapter
import java.io.File
import java.io.FileNotFoundException

class FeedbackActivity : BaseBindingActivity<FeedbackBinding>() {
    /**
     * Feedback types. After loading, the first element, cast to FeedBack.FeedBackType, becomes the
     * default selection, but only if the list is not empty.
     */
    val items: ArrayList<Any> = arrayListOf()
    /**
     * Attached media in the order picked. The same list instance is given to both adapters, so it
     * must be changed in place and never replaced.
     */
    val mediaPaths: ArrayList<Any?> = arrayListOf()
    /**
     * Registered as a field initializer, so it exists before the activity starts, as the result
     * API requires.
     */
    val pickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onFeedbackTypePicked(this, result) }

    companion object {
        /** Takes the result of the type or media picker that pickLauncher started (MultiCallback kind 3 too). */
        @JvmStatic
        fun onFeedbackTypePicked(activity: FeedbackActivity, result: ActivityResult) = with(activity) {
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                // The typed overload exists only from API 33. A media picker result has no TAG1
                // extra, so this yields null for it.
                val feedBackType =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getParcelableExtra<FeedBack.FeedBackType>("TAG1", FeedBack.FeedBackType::class.java)
                    else data.getParcelableExtra<FeedBack.FeedBackType>("TAG1")
                if(feedBackType!= null) {
                    binding.feedbackType.tag = feedBackType
                    binding.feedbackType.text = feedBackType.title
                }
                // A picked image or video comes back as a content Uri; it is copied into the cache so
                // that the submit can send it as a File.
                val uri = data.data
                // Runs only for results without a type. For example, a pick at millisecond count
                // 5000 is copied to feedback_5000 in cacheDir.
                if (feedBackType == null && uri != null) {
                    val file = File(cacheDir, "feedback_" + System.currentTimeMillis())
                    try { contentResolver.openInputStream(uri) } catch (e: FileNotFoundException) { null }?.use { input -> file.outputStream().use { input.copyTo(it) } }
                    mediaPaths.add(file)
                    (binding.mediaList.adapter as? ConcatAdapter)?.adapters?.forEach { it.notifyDataSetChanged() }
                }
            }
        }

        const val DEFAULT_VALUE = 0

        // Submit is enabled only when both inputs contain text
        fun updateSubmitButton(activity: FeedbackActivity) {
            val content = activity.binding.contentInput.text
            if (content.isNotEmpty()) {
                val contact = activity.binding.contactInput.text
                if (contact.isNotEmpty()) {
                    activity.binding.submit.alpha = 1.0f
                    activity.binding.submit.isEnabled = true
                    return
                }
            }
            activity.binding.submit.alpha = 0.5f
            activity.binding.submit.isEnabled = false
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.backButton.apply {
            setImageResource(R.drawable.ic_back)
            setOnClickListener { finish() }
        }
        binding.toolbar.titleText.setText(R.string.feedback)
        binding.submit.apply {
            alpha = 0.5f
            isEnabled = false
        }
        binding.contentInput.addTextChangedListener(ContractPath())
        binding.contactInput.addTextChangedListener(ContractPath())
        // Setting text after the watchers are attached fires afterTextChanged, which syncs the
        // button with the starting inputs.
        binding.contentInput.setText("")
        binding.contactInput.setText("")
        val space = resources.getDimensionPixelSize(R.dimen.dp_15)
        // The layout manager must already be set and must be a GridLayoutManager. Its span count
        // sets the spacing columns.
        val lp = binding.mediaList.layoutManager!!
        val columns = (lp as GridLayoutManager).spanCount
        binding.mediaList.addItemDecoration(GridSpacingDecoration(columns, space, space))
        binding.mediaList.adapter = ConcatAdapter(
            MediaAdapter(mediaPaths, this@FeedbackActivity::deletePosition),
            AddMediaAdapter(mediaPaths, this@FeedbackActivity::pickMedia)
        )
        lifecycleScope.launch {
            if (items.isEmpty()) {
                FeedbackTypesLoader(this@FeedbackActivity).load()
            }
            if (items.isNotEmpty()) {
                val record = items[0] as FeedBack.FeedBackType
                binding.feedbackType.tag = record
                binding.feedbackType.text = record.title
            }
        }
        binding.submit.setOnClickListener {
            lifecycleScope.launch {
                // The type travels in the feedbackType view's tag, set by the load coroutine or by
                // a picker result. as? File keeps the list's length.
                FeedBackRepository.feedback(binding.feedbackType.tag as FeedBack.FeedBackType, binding.contentInput.text.toString(), binding.contactInput.text.toString(), mediaPaths.map { it as? File }).also { sc ->
                    Toast.makeText(this@FeedbackActivity, sc.message, Toast.LENGTH_SHORT).show()
                    if (sc.isSuccess) {
                        finish()
                    }
                }
            }
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    private fun deletePosition(position: Int) {
        // position is used directly as an index into mediaPaths. Both adapters are refreshed
        // because both read this list.
        mediaPaths.removeAt(position)
        (binding.mediaList.adapter as? ConcatAdapter)?.adapters?.forEach { it.notifyDataSetChanged() }
    }
    private fun pickMedia(position: Int) {
        // Position 0 picks images and every other position picks videos. Both use the system photo
        // picker filtered by MIME type.
        if(position == 0) {
            val intent = Intent(MediaStore.ACTION_PICK_IMAGES)
            intent.type = "image/*"
            pickLauncher.launch(intent)
        } else {
            val intent = Intent(MediaStore.ACTION_PICK_IMAGES)
            intent.type = "video/*"
            pickLauncher.launch(intent)
        }
    }

    inner class ContractPath :TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            updateSubmitButton(this@FeedbackActivity)
        }
    }
}

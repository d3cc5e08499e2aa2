/*
 * Lists the feedback types passed in under the TAG1 extra and returns the selected one to the
 * caller. The types arrive as FeedbackTypeWrapper objects, each pairing a type with a selected
 * flag. The adapter holds these wrappers, and the overridden finish reads them back to build the
 * result, so closing through finish, including the toolbar back button, reports a choice.
 */
package com.garneria.tide.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.garneria.tide.network.FeedBack
import com.brivanex.R
import unnamed.BaseBindingActivity
import unnamed.ListItemDecoration
import unnamed.RecyclerToolbarBinding

class FeedbackTypesActivity : BaseBindingActivity<RecyclerToolbarBinding>() {
    /**
     * Read lazily on first use in onCreate. The !! means the screen cannot start without the TAG1
     * list extra.
     */
    private val typeWrappers by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("TAG1", FeedbackTypeWrapper::class.java)
        } else {
            intent.getParcelableArrayListExtra<FeedbackTypeWrapper>("TAG1")
        }!!
    }
    override fun getLayoutId(): Int = R.layout.activity_language

    override fun finish() {
        val adapter = binding.recyclerView.adapter as FeedbackTypeAdapter
        val data = Intent()
        // first throws if no wrapper is selected. The chosen type goes back under TAG1, the key
        // FeedbackActivity reads.
        adapter.wrappers.first { wrapper -> wrapper.selected }.let {
            data.putExtra("TAG1", it.type)
            setResult(Activity.RESULT_OK, data)
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbarBinding.backButton.apply {
            setImageResource(R.drawable.ic_back)
            setOnClickListener { finish() }
        }
        binding.toolbarBinding.titleText.setText(R.string.feedback_type)
        // r is one dp in pixels. For example, at r = 3 the divider is 1px thick and inset 60px at
        // the start and 30px at the end.
        val r= resources.getDimension(R.dimen.dp_1)
        binding.recyclerView.addItemDecoration(ListItemDecoration(this@FeedbackTypesActivity, 1).apply {
            thickness = (0.5f*r).toInt()
            insetStart = (20.0f*r).toInt()
            insetEnd = (r*10f).toInt()
            lastItemDecorated = false
            setDividerColor(0)
        })
        binding.recyclerView.adapter = FeedbackTypeAdapter(typeWrappers.toTypedArray())
    }

    class FeedbackTypeWrapper(@JvmField val type: FeedBack.FeedBackType, @JvmField val selected: Boolean) : Parcelable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FeedbackTypeWrapper) return false
            if (type != other.type) return false
            if (selected != other.selected) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + selected.hashCode()
            return result
        }

        override fun toString(): String {
            return "FeedbackTypeWrapper(type=$type, isSelected=$selected)"
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes type first, then selected as 1 or 0. FeedbackTypeWrapperCreator must read the
         * values back in this same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(type, flags)
            parcel.writeInt(if (selected) 1 else 0)
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FeedbackTypeWrapper> = FeedbackTypeWrapperCreator()
        }
    }
}

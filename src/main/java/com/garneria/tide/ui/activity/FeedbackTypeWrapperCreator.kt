package com.garneria.tide.ui.activity

import android.os.Parcel
import android.os.Parcelable
import com.garneria.tide.network.FeedBack

/**
 * Reads a FeedbackTypeWrapper in the order writeToParcel writes it: the type, then the flag as 1
 * or 0.
 */
class FeedbackTypeWrapperCreator : Parcelable.Creator<FeedbackTypesActivity.FeedbackTypeWrapper> {
    override fun createFromParcel(parcel: Parcel): FeedbackTypesActivity.FeedbackTypeWrapper {
        @Suppress("DEPRECATION")
        val type = parcel.readParcelable<FeedBack.FeedBackType>(FeedBack.FeedBackType::class.java.classLoader)!!
        return FeedbackTypesActivity.FeedbackTypeWrapper(type, parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<FeedbackTypesActivity.FeedbackTypeWrapper?> = arrayOfNulls(size)
}

/*
 * Defines a Parcelable feedback type of id and title, written to a Parcel and rebuilt from one in
 * matching order.
 */
package com.garneria.tide.network

import android.os.Parcel
import android.os.Parcelable

object FeedBack {
    data class FeedBackType(val id : String, val title: String) : Parcelable {
        /**
         * Reads id before title, mirroring writeToParcel; the !! throws if either string comes
         * back null.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The Parcelable contract needs this companion named CREATOR to rebuild instances and
         * arrays.
         */
        companion object CREATOR : Parcelable.Creator<FeedBackType> {
            override fun createFromParcel(parcel: Parcel): FeedBackType {
                return FeedBackType(parcel)
            }

            override fun newArray(size: Int): Array<FeedBackType?> {
                return arrayOfNulls(size)
            }
        }

    }
}

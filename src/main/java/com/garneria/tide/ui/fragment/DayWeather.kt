/*
 * Holds a weather entry made of an hour label, an icon int and a temperature, and implements
 * Parcelable so it can be passed through a Bundle or an Intent.
 */
package com.garneria.tide.ui.fragment

import android.os.Parcel
import android.os.Parcelable

data class DayWeather(@JvmField val hour: String, @JvmField val icon: Int, @JvmField val temperature: Double) : Parcelable {
    override fun describeContents() = 0
    /**
     * The write order must match the order CREATOR reads in; changing only one side corrupts every
     * field read after that point.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.hour)
        dest.writeInt(this.icon)
        dest.writeDouble(this.temperature)
    }

    companion object {
        /** Reads hour, icon and temperature in the order writeToParcel wrote them. */
        @JvmField
        val CREATOR = object : Parcelable.Creator<DayWeather> {
            // A null hour string throws here because of the !! assertion.
            override fun createFromParcel(source: Parcel) =
                DayWeather(source.readString()!!, source.readInt(), source.readDouble())

            override fun newArray(size: Int) = arrayOfNulls<DayWeather>(size)
        }
    }

}

package com.garneria.tide.ui.fragment

import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelableCreator

data class DayWeather(@JvmField val hour: String, @JvmField val icon: Int, @JvmField val temperature: Double) : Parcelable {
    override fun describeContents() = 0
    /**
     * Fields are written in the order hour, icon, temperature, and reading must use the same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.hour)
        dest.writeInt(this.icon)
        dest.writeDouble(this.temperature)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelableCreator(9)
    }

}

/*
 * Holds a datum, a list of double arrays and an optional int list, and moves them through an
 * Android Parcel. createFromParcel must read in writeToParcel's order: datum, hc count, each
 * array, a presence flag, then ofDays count and items.
 */
package com.garneria.tide.network

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class TideV1Params(
    val datum: Double,
    val hc: List<DoubleArray>,
    val ofDays: List<Int>?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(datum)
        dest.writeInt(hc.size)
        hc.forEach {
            dest.writeDoubleArray(it)
        }
        // Flag 1 means a count and ints follow, 0 means null; for example ofDays [3, 7] writes 1,
        // 2, 3, 7.
        ofDays?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { i ->
                dest.writeInt(i)
            }

        } ?: run {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<TideV1Params> {
        override fun createFromParcel(parcel: Parcel): TideV1Params {
            val datum = parcel.readDouble()
            val hcSize = parcel.readInt()
            val hc = ArrayList<DoubleArray>(hcSize)
            var hcIterator = 0
            while (hcIterator != hcSize) {
                // writeDoubleArray stores each array's length, so createDoubleArray restores it at
                // full size; the assertion throws if a null array was read.
                hc += parcel.createDoubleArray()!!
                ++hcIterator
            }
            val ofDays = if (parcel.readInt() == 0) null
            else {
                val ofDaysSize = parcel.readInt()
                ArrayList<Int>(ofDaysSize).apply {
                    var iterator = 0
                    while (iterator != ofDaysSize) {
                        add(parcel.readInt())
                        ++iterator
                    }
                }
            }
            return TideV1Params(
                datum = datum,
                hc = hc,
                ofDays = ofDays
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<TideV1Params>(size)
    }
}

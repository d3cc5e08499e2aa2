/*
 * Holds tide parameters that Gson parses from JSON, and carries them between Android components as
 * a Parcelable. The harmonic array also accepts the keys tide_hc and tideHc. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order: the array, datum, mllw, then
 * ofDays behind a presence flag.
 */
package com.garneria.tide.network

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TideV2Params(
    @SerializedName(value = "TIDE", alternate = ["tide_hc", "tideHc"])
    val tideHc : DoubleArray,
    val datum : Double,
    val mllw : Double,
    val ofDays : List<Int>?
) : Parcelable {

    /**
     * Compares tideHc by content, because an array's own equals only checks identity; the other
     * fields compare by value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as TideV2Params

        if (datum != other.datum) return false
        if (mllw != other.mllw) return false
        if (!tideHc.contentEquals(other.tideHc)) return false
        if (ofDays != other.ofDays) return false

        return true
    }

    /**
     * Mixes the same fields that equals uses, taking the array's content hash so that equal
     * objects hash alike.
     */
    override fun hashCode(): Int {
        var result = datum.hashCode()
        result = 31 * result + mllw.hashCode()
        result = 31 * result + tideHc.contentHashCode()
        result = 31 * result + (ofDays?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "$datum" + " , " + tideHc

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDoubleArray(tideHc)
        parcel.writeDouble(datum)
        parcel.writeDouble(mllw)
        // presence flag, then size and values
        val ofDays = ofDays
        // A null list writes only 0, while listOf(3, 5) writes 1, 2, 3, 5.
        if (ofDays == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(ofDays.size)
        for (day in ofDays) {
            parcel.writeInt(day)
        }
    }

    class Creator : Parcelable.Creator<TideV2Params> {
        override fun createFromParcel(parcel: Parcel): TideV2Params {
            // Reads back in write order; a flag of 0 gives a null ofDays, and any other flag means
            // the next int is the count of values.
            return TideV2Params(
                tideHc = parcel.createDoubleArray()!!,
                datum = parcel.readDouble(),
                mllw = parcel.readDouble(),
                ofDays = if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<TideV2Params?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TideV2Params> = Creator()
    }
}

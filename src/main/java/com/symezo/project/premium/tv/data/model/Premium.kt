/*
 * Holds a premium flag with the remaining hours and days, and writes them to a Parcel as three
 * ints.
 */
package com.symezo.project.premium.tv.data.model

import android.os.Parcel
import android.os.Parcelable

data class Premium(
    val isPremium: Boolean,
    val premiumRemainingInHours: Int,
    val premiumRemainingInDays: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.apply {
            // The Boolean is stored as an int, and createFromParcel maps any nonzero value back to
            // true.
            writeInt(if (isPremium) 1 else 0)
            writeInt(premiumRemainingInHours)
            writeInt(premiumRemainingInDays)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Premium> {

            // Reads the three ints in the same order that writeToParcel wrote them, so reordering
            // either side mixes up the values.
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                Premium(
                    readInt() != 0, readInt(), readInt()
                )
            }

            override fun newArray(i: Int) = arrayOfNulls<Premium?>(i)

        }
    }
}

/*
 * Genre id and name, mapped by Gson from JSON keys that match the property names; the class is
 * Parcelable so it can be passed between Android components.
 */
package com.symezo.project.premium.tv.data.model

import android.os.Parcel
import android.os.Parcelable

data class Genre(
    val id: Int,
    val name: String
) : Parcelable {

    /**
     * Writes the id and then the name; Creator reads them back in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Genre> {
        override fun createFromParcel(parcel: Parcel): Genre {
            return Genre(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Genre?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Genre> = Creator()
    }
}

/*
 * Holds a company id and name and copies them through a Parcel, writing the id and then the name
 * and reading them back in that order.
 */
package com.symezo.project.premium.tv.data.model

import android.os.Parcel
import android.os.Parcelable

data class Company(
    val id: Int,
    val name: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Company> {
        /**
         * The name is asserted non-null on read, so a parcel whose string slot holds null throws
         * here.
         */
        override fun createFromParcel(parcel: Parcel) = Company(
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Company?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(id)
            writeString(name)
        }
    }
}

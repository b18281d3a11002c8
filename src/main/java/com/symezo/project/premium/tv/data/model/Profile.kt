/*
 * Describes a profile that kotlinx.serialization can serialize and that can pass through a Parcel
 * in the order id, name, avatar, path.
 */
package com.symezo.project.premium.tv.data.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
data class Profile(
    val id: Int,
    val name: String,
    val avatar: Int,
    val path: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.apply {
            writeInt(id)
            // The name and path are written as strings, and createFromParcel asserts them non-null
            // with !!.
            writeString(name)
            writeInt(avatar)
            writeString(path)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Profile> {

            override fun createFromParcel(parcel: Parcel) = parcel.run {
                // The read order must match writeToParcel, and a null string read here throws a
                // NullPointerException.
                Profile(
                    readInt(), readString()!!, readInt(), readString()!!
                )
            }

            override fun newArray(i: Int) = arrayOfNulls<Profile?>(i)

        }
    }
}

/*
 * Country with a numeric id and an English name; Gson fills the name from the english_name key,
 * and the class is Parcelable so it can be passed between Android components.
 */
package com.symezo.project.premium.tv.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Country(
    val id: Int, @SerializedName("english_name") val englishName: String
) : Parcelable {

    /**
     * Writes the id and then the name; createFromParcel must read them back in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(englishName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Country> {
        override fun createFromParcel(`in`: Parcel): Country {
            // A null name in the parcel throws NullPointerException here, because englishName is
            // non-null.
            return Country(`in`.readInt(), `in`.readString()!!)
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = Creator()
    }

}

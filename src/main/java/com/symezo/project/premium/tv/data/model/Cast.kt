/*
 * Carries a person's profile data, mapped from JSON keys by Gson annotations, and passes it
 * between Android components as a Parcel. writeToParcel and createFromParcel handle the fields in
 * one fixed order, and each read takes the next value, so reordering one side alone shifts every
 * later field.
 */
package com.symezo.project.premium.tv.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Cast(
    val id: Int,
    val name: String?,
    @SerializedName("profile_path")
    val profilePath: String?,
    val birthday: String?,
    val deathDay: String?,
    val biography: String?,
    @SerializedName("place_of_birth")
    val placeOfBirth: String?,
    @SerializedName("total_movies")
    val totalMovies: Int?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Cast> {
        override fun createFromParcel(parcel: Parcel) = Cast(
            id = parcel.readInt(),
            name = parcel.readString(),
            profilePath = parcel.readString(),
            birthday = parcel.readString(),
            deathDay = parcel.readString(),
            biography = parcel.readString(),
            placeOfBirth = parcel.readString(),
            totalMovies = parcel.readInt().let { if (it == 0) null else parcel.readInt() }
        )

        override fun newArray(size: Int): Array<Cast?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(profilePath)
        out.writeString(birthday)
        out.writeString(deathDay)
        out.writeString(biography)
        out.writeString(placeOfBirth)
        // A plain Int cannot hold null, so totalMovies is written as a 0 flag alone, or as 1 then
        // the value; createFromParcel reads the flag before deciding whether to read the number.
        if (totalMovies == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(totalMovies)
        }
    }
}

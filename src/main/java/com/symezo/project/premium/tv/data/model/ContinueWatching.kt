/*
 * Records playback progress for one profile and title, with its time, percent and status, mapped
 * from JSON keys by Gson annotations, and passes it between Android components as a Parcel.
 * writeToParcel and createFromParcel walk the fields in one fixed order, reading back exactly what
 * was written. A change to one side must be mirrored in the other, or every later value is read
 * from the wrong slot.
 */
package com.symezo.project.premium.tv.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContinueWatching(
    @SerializedName("profile_id")
    val profileId: Int,
    @SerializedName("movie_id")
    var movieId: Int,
    @SerializedName("movie_type")
    val movieType: Int,
    @SerializedName("episode_id")
    val episodeId: Int,
    @SerializedName("time")
    var continueTime: Double,
    @SerializedName("percent")
    var continuePercent: Double,
    val status: Int,
    @SerializedName("season_number")
    val seasonNumber: Int?,
    @SerializedName("episode_number")
    val episodeNumber: Int?,
    @SerializedName("season_id")
    val seasonId: Int?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ContinueWatching> {
        /**
         * Each of the three nullable Ints takes one flag read and, only when that flag is nonzero,
         * a second read for the value.
         */
        override fun createFromParcel(parcel: Parcel) = ContinueWatching(
            profileId = parcel.readInt(),
            movieId = parcel.readInt(),
            movieType = parcel.readInt(),
            episodeId = parcel.readInt(),
            continueTime = parcel.readDouble(),
            continuePercent = parcel.readDouble(),
            status = parcel.readInt(),
            seasonNumber = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            episodeNumber = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            seasonId = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        )

        override fun newArray(size: Int): Array<ContinueWatching?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(profileId)
        out.writeInt(movieId)
        out.writeInt(movieType)
        out.writeInt(episodeId)
        out.writeDouble(continueTime)
        out.writeDouble(continuePercent)
        out.writeInt(status)
        // Each nullable field is written as a 0 flag alone, or as 1 followed by its value; for
        // example, seasonNumber 3 becomes the pair 1, 3, and null becomes a single 0.
        if (seasonNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(seasonNumber)
        }
        if (episodeNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(episodeNumber)
        }
        if (seasonId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(seasonId)
        }
    }
}

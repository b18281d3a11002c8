/*
 * Holds one season's number and its episodes, and flattens them into a Parcel as the number, then
 * the episode count, then each Episode in turn. The parcel constructor reads them back in that
 * same order.
 */
package com.symezo.project.premium.tv.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MovieDetailSeasons(
    @field:SerializedName("season_number")
    val seasonNumber: Int,
    val episodes: ArrayList<Episode>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        ArrayList<Episode>().apply { repeat(parcel.readInt()) { add(Episode.CREATOR.createFromParcel(parcel)) } }
    )

    /**
     * MovieDetail writes each of its seasons through this method, so this layout must stay in step
     * with the constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(seasonNumber)
        parcel.writeInt(episodes.size)
        episodes.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MovieDetailSeasons> {
        override fun createFromParcel(parcel: Parcel): MovieDetailSeasons {
            return MovieDetailSeasons(parcel)
        }

        override fun newArray(size: Int): Array<MovieDetailSeasons?> {
            return arrayOfNulls(size)
        }
    }
}

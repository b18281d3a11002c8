/*
 * Episode of a season; Gson maps its snake_case JSON keys onto these properties, and the class is
 * Parcelable so it can be passed between Android components.
 */
package com.symezo.project.premium.tv.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Episode(
    @SerializedName("season_id") val seasonId: Int,
    @SerializedName("season_number") val seasonNumber: Int,
    @SerializedName("season_name") val seasonName: String,
    @SerializedName("air_date") val airDate: String?,
    @SerializedName("episode_id") val episodeId: Int,
    @SerializedName("episode_name") val name: String?,
    @SerializedName("episode_number") val number: Int,
    @SerializedName("episode_image") val image: String?,
    val overview: String?
) : Parcelable {

    /**
     * Values are written by position, so createFromParcel must read the same nine values in
     * exactly this order; otherwise the fields shift and take the wrong values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(seasonId)
        out.writeInt(seasonNumber)
        out.writeString(seasonName)
        out.writeString(airDate)
        out.writeInt(episodeId)
        out.writeString(name)
        out.writeInt(number)
        out.writeString(image)
        out.writeString(overview)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Episode> {
        override fun createFromParcel(`in`: Parcel): Episode {
            // The arguments follow writeToParcel's order. Only seasonName is forced non-null, so a
            // null there throws NullPointerException, while the other strings may be null.
            return Episode(
                `in`.readInt(),
                `in`.readInt(),
                `in`.readString()!!,
                `in`.readString(),
                `in`.readInt(),
                `in`.readString(),
                `in`.readInt(),
                `in`.readString(),
                `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<Episode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Episode> = Creator()
    }

}

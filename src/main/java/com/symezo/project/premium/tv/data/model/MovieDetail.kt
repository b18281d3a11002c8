/*
 * Holds a title's genres, countries, companies, cast, watch progress, list flag, episode id and
 * seasons, and can be passed between Android components as a Parcelable. The parcel constructor
 * and writeToParcel must agree on field order. Each list is stored as a count followed by its
 * items. Each nullable field is stored as a 0 or 1 marker, then its value only when the marker is
 * 1. The CREATOR companion rebuilds instances through that constructor.
 */
package com.symezo.project.premium.tv.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MovieDetail(
    val genres: ArrayList<Genre>,
    val countries: ArrayList<Country>,
    val companies: ArrayList<Company>,
    val casts: ArrayList<Cast>,
    @field:SerializedName("continueWatch")
    var continueWatching: ContinueWatching,
    var isInMyBox: Boolean,
    @field:SerializedName("episode_id")
    val episodeId: Int?,
    val seasons: ArrayList<MovieDetailSeasons>?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; for example, a genres count of
     * 2 reads two Genre entries before the countries count is read.
     */
    constructor(parcel: Parcel) : this(
        ArrayList<Genre>().apply { repeat(parcel.readInt()) { add(Genre.CREATOR.createFromParcel(parcel)) } },
        ArrayList<Country>().apply { repeat(parcel.readInt()) { add(Country.CREATOR.createFromParcel(parcel)) } },
        ArrayList<Company>().apply { repeat(parcel.readInt()) { add(Company.CREATOR.createFromParcel(parcel)) } },
        ArrayList<Cast>().apply { repeat(parcel.readInt()) { add(Cast.CREATOR.createFromParcel(parcel)) } },
        ContinueWatching.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else ArrayList<MovieDetailSeasons>().apply {
            repeat(parcel.readInt()) { add(MovieDetailSeasons.CREATOR.createFromParcel(parcel)) }
        }
    )

    /**
     * Any change here needs the matching change in the parcel constructor, or later reads land on
     * the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(genres.size)
        genres.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(countries.size)
        countries.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(companies.size)
        companies.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(casts.size)
        casts.forEach { it.writeToParcel(parcel, flags) }
        continueWatching.writeToParcel(parcel, flags)
        parcel.writeInt(if (isInMyBox) 1 else 0)
        if (episodeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(episodeId)
        }
        if (seasons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(seasons.size)
            seasons.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MovieDetail> {
        override fun createFromParcel(parcel: Parcel): MovieDetail {
            return MovieDetail(parcel)
        }

        override fun newArray(size: Int): Array<MovieDetail?> {
            return arrayOfNulls(size)
        }
    }
}

package com.symezo.project.premium.tv.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A movie (type 1) or a show (type 2) as lists, spotlights and the detail screen show it.
 */
@Parcelize
data class Movie(
    val id: Int,
    val type: Int,
    val title: String?,
    val overview: String?,
    @SerializedName("backdrop_path")
    val backdropPath: String?,
    @SerializedName("poster_path")
    val posterPath: String?,
    @SerializedName("imdb_rating")
    val imdbRating: String?,
    val runtime: Int?,
    @SerializedName("release_date")
    val releaseDate: String?
) : Parcelable

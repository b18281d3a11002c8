/*
 * Groups a status code with a nullable Movie, MovieDetail and message.
 */
package com.symezo.project.premium.tv.data.model

data class MovieFullInfoAPIResponse(
    val status: Int,
    val movieInfo: Movie?,
    val movieDetail: MovieDetail?,
    val msg: String?,
)

/*
 * Pairs a status code with movie details that may be absent.
 */
package com.symezo.project.premium.tv.data.model

data class MovieDetailAPIResponse(
    val status: Int,
    val data: MovieDetail?
)

/*
 * Response envelope carrying a status code plus an optional movie and message.
 */
package com.symezo.project.premium.tv.data.model

data class SingleMovieAPIResponse(
    val status: Int,
    val data: Movie?,
    val msg: String?,
)

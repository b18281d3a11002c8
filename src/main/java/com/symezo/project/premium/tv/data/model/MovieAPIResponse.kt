/*
 * Pairs a status code with a list of movies and an optional message.
 */
package com.symezo.project.premium.tv.data.model

data class MovieAPIResponse(
    val status: Int,
    val data: ArrayList<Movie>,
    val msg: String?
)

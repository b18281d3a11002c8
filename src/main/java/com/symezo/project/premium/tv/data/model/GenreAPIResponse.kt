/*
 * Response with a status code and a list of Genre entries declared non-null.
 */
package com.symezo.project.premium.tv.data.model

data class GenreAPIResponse(
    val status: Int, val data: ArrayList<Genre>
)

/*
 * Response holding a status code and an optional message.
 */
package com.symezo.project.premium.tv.data.model

data class FavoriteAPIResponse(
    val status: Int,
    val msg: String?
)

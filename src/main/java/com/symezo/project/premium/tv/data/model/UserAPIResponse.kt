/*
 * Pairs a status code with an optional User and message, each null when absent.
 */
package com.symezo.project.premium.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UserAPIResponse(
    val status: Int,
    var data: User? = null,
    var msg: String? = null
)

/*
 * Response with a status code and an optional DeviceToken and message; both default to null and
 * can be reassigned.
 */
package com.symezo.project.premium.tv.data.model

data class DeviceAPIResponse(
    val status: Int,
    var data: DeviceToken? = null,
    var msg: String? = null
)

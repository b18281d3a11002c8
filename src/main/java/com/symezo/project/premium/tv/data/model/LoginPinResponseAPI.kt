/*
 * Pairs a status code with an optional User and a changeable message.
 */
package com.symezo.project.premium.tv.data.model

data class LoginPinResponseAPI(
    val status: Int,
    val data: User? = null,
    var msg: String? = null
)

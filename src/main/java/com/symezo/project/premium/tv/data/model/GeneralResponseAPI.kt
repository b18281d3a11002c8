/*
 * Status code with an optional message that defaults to null and can be reassigned.
 */
package com.symezo.project.premium.tv.data.model

data class GeneralResponseAPI(
    val status: Int,
    var msg: String? = null
)

/*
 * Wraps a status code with an optional config or message.
 */
package com.symezo.project.premium.tv.data.model

data class AppConfigAPIResponse(
    val status: Int,
    var configs: AppConfig? = null,
    var msg: String? = null
)

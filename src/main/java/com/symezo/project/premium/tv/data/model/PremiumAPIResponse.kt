/*
 * Pairs a status code with an optional Premium payload and message.
 */
package com.symezo.project.premium.tv.data.model

data class PremiumAPIResponse(
    val status: Int,
    val data: Premium?,
    val msg: String?
)

/*
 * Response wrapper with a status code, an optional message, and either a list of ContinueWatching
 * entries or a single one.
 */
package com.symezo.project.premium.tv.data.model

data class ContinueWatchingAPIResponse (
    val status: Int,
    val data: ArrayList<ContinueWatching>?,
    val msg: String?,
    val continueWatching: ContinueWatching?
)

/*
 * Pairs an integer status with a non-null PlayableSource payload.
 */
package com.symezo.project.premium.tv.data.model

data class PlayableSourceAPIResponse(
    val status: Int,
    val data: PlayableSource,
)

/*
 * Immutable record pairing a preview image URL with a playback position and id.
 */
package com.symezo.project.premium.tv.data.model

data class SeekPreview(
	val id: Int,
	val imageUrl: String,
	val position: Long
)

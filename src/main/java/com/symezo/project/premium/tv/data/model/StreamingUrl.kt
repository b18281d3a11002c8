/*
 * Holds one stream URL with a quality value that may be absent.
 */
package com.symezo.project.premium.tv.data.model

data class StreamingUrl(
	val url: String,
	val quality: Int?
)

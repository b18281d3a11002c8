/*
 * Response envelope holding a status code and a list of subtitle tracks.
 */
package com.symezo.project.premium.tv.data.model

import java.util.ArrayList

data class SubtitleAPIResponse(
	val status: Int,
	val data: ArrayList<Subtitle>
)

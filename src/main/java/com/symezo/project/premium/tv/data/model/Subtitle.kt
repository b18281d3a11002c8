/*
 * Subtitle track whose fields Gson fills from the JSON keys "link", "lang" and "lang_code".
 */
package com.symezo.project.premium.tv.data.model

import com.google.gson.annotations.SerializedName

data class Subtitle(
	@SerializedName("link")
	val url: String,
	@SerializedName("lang")
	val language: String,
	@SerializedName("lang_code")
	val languageCode: String,
)

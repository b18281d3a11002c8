/*
 * Bundles a list of StreamingUrl entries with optional cluster, key and preview fields.
 */
package com.symezo.project.premium.tv.data.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class PlayableSource(
    @SerializedName("urls")
    val streamingUrls: ArrayList<StreamingUrl>,
    val clusterName: String?,
    val srvKey: String?,
    val previewPath: String?,
    val totalPreviewImages: Int?,
)

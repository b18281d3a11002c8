/*
 * Update prompt holding its message, a force flag and a download URL.
 */
package com.symezo.project.premium.tv.data.model

data class UpdateConfig(
    val message: String,
    val isForce: Boolean,
    val downloadUrl: String
)

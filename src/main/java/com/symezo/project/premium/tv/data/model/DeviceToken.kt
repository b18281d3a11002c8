/*
 * Wraps a single non-null string field named t.
 */
package com.symezo.project.premium.tv.data.model

data class DeviceToken(
    val t: String
)

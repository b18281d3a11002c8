/*
 * Holds an IP address with its host, location, organisation and timezone; country defaults to N/A.
 */
package com.symezo.project.premium.tv.data.model

data class IPInfo(
    val ip: String?,
    val hostname: String?,
    val city: String?,
    var country: String = "N/A",
    val region: String?,
    val org: String?,
    val postal: String?,
    val timezone: String?
)

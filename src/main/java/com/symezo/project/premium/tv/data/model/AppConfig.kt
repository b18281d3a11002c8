/*
 * Groups the latest version number, deprecated version strings and update settings.
 */
package com.symezo.project.premium.tv.data.model

import java.util.ArrayList

data class AppConfig(
    val latestVersion: Int,
    val deprecatedVersions: ArrayList<String>,
    val update: UpdateConfig
)

/*
 * Pairs an avatar's numeric id with its path string.
 */
package com.symezo.project.premium.tv.data.model

data class Avatar(
    var id: Int,
    var path: String
)

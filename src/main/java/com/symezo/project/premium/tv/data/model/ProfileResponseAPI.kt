/*
 * Holds a status plus a mutable, nullable message, profile list and profile id.
 */
package com.symezo.project.premium.tv.data.model

import java.util.ArrayList

data class ProfileResponseAPI(
    val status: Int,
    var msg: String? = null,
    var data: ArrayList<Profile>? = null,
    var profileId: Int? = null
)

/*
 * Wraps a status code with a list of Avatar entries.
 */
package com.symezo.project.premium.tv.data.model

import java.util.ArrayList

data class AvatarAPIResponse(
    val status: Int,
    val data: ArrayList<Avatar>
)

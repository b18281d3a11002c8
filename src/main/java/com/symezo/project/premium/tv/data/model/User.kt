/*
 * Describes a user account with its premium state and profiles, usable as a JSON payload and an
 * Android Parcelable.
 */
package com.symezo.project.premium.tv.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
@Serializable
data class User(
    val id: Int,
    val name: String,
    val email: String,
    var vipEnd: String,
    var isPremium: Boolean,
    var premiumRemainingInHours: Int,
    var premiumRemainingInDays: Int,
    val referralCode: String,
    var profiles: ArrayList<Profile>
) : Parcelable

/*
 * User profile data made Parcelable so it can pass through Android bundles.
 */
package ua.wellarix.ui.main.profile.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserEntity(
    val locale: String,
    val name: String,
    val userId: String
) : Parcelable

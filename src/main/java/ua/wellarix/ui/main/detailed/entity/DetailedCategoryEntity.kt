/*
 * Parcelable pair of category id and name, passable between screens or arguments.
 */
package ua.wellarix.ui.main.detailed.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailedCategoryEntity(val id: String, val name: String) : Parcelable

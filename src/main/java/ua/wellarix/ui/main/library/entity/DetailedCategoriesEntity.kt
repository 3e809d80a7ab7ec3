/*
 * Bundles a list of detailed categories into one Parcelable value for passing between Android
 * components.
 */
package ua.wellarix.ui.main.library.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.wellarix.ui.main.detailed.entity.DetailedCategoryEntity

@Parcelize
data class DetailedCategoriesEntity(
    val categories: List<DetailedCategoryEntity>
): Parcelable

/*
 * Describes one filter row: icon and text resources, the library type the row stands for, and
 * whether it is currently checked.
 */
package ua.wellarix.ui.main.popular.entity

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ua.wellarix.mobile.domain.enums.LibraryType

data class FeaturedFilterEntity(
    @DrawableRes val image: Int,
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    val type: LibraryType,
    val isChecked: Boolean
)

/*
 * Holds a library's display data as a Parcelable value, and its no-argument constructor builds a
 * placeholder instance.
 */
package ua.wellarix.ui.main.library.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.wellarix.mobile.domain.enums.LibraryType
import ua.wellarix.mobile.domain.util.EMPTY

@Parcelize
data class LibraryEntity(
    val logo: String,
    val backgroundImage: String?,
    val backgroundColor: String?,
    val description: String?,
    val moreText: String?,
    val moreLink: String?,
    val libraryId: String
) : Parcelable {
    /**
     * The placeholder uses String.EMPTY as the logo, sets every nullable field to null, and takes
     * libraryId from LibraryType.VISA.
     */
    constructor() : this(
        String.EMPTY,
        null,
        null,
        null,
        null,
        null,
        LibraryType.VISA.type
    )
}

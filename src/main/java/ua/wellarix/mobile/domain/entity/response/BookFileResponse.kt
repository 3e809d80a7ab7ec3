/*
 * Carries a book file's open stream with its book id, preview flag and extension, and derives a
 * lowercased extension and a file name.
 */
package ua.wellarix.mobile.domain.entity.response

import java.io.InputStream
import java.util.Locale

import ua.wellarix.mobile.domain.util.EMPTY

data class BookFileResponse(
    val bookId: String,
    val isPreview: Boolean,
    val fileInputStream: InputStream,
    val fileExtension: String
) {
    val fileExtensionValidated: String
        get() = fileExtension.toLowerCase(Locale.getDefault())

    /**
     * The "preview" prefix is added only when isPreview is true, so bookId "42" gives "preview42";
     * the extension is never part of the name.
     */
    val fileName: String
        get() = (if (isPreview) PREVIEW_BOOK_FILE_PART else String.EMPTY) + bookId

    companion object {
        const val PREVIEW_BOOK_FILE_PART = "preview"
    }
}

/*
 * Builds a ProgressUpdate from a stored DatabaseBook, using bookId as productId.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.book.DatabaseBook
import ua.wellarix.mobile.domain.entity.request.ProgressUpdate

internal class ProgressDomainMapper : (DatabaseBook) -> ProgressUpdate {

	override fun invoke(book: DatabaseBook): ProgressUpdate = book.run {
		// Each nullable progress field is converted with ?.toLong(), so a null column stays null
		// instead of becoming zero.
		ProgressUpdate(
			productId = bookId,
			paragraph = paragraph?.toLong(),
			element = element?.toLong(),
			character = character?.toLong(),
			audio = audioProgress?.toLong(),
			visibleProgress = bookProgress?.toLong(),
		)
	}
}

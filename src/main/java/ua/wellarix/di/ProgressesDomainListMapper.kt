/*
 * Converts stored DatabaseBook rows into ProgressUpdate values, one per book, via the injected
 * mapper in input order.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.book.DatabaseBook
import ua.wellarix.mobile.domain.entity.request.ProgressUpdate

internal class ProgressesDomainListMapper(
	private val mapper: (DatabaseBook) -> ProgressUpdate
) : (List<DatabaseBook>) -> List<ProgressUpdate> {

	override fun invoke(books: List<DatabaseBook>): List<ProgressUpdate> = books.map(mapper)
}

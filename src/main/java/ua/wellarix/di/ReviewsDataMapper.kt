/*
 * Converts a list of network reviews by applying the injected single-item mapper to each element
 * in order, so an empty list gives an empty list.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.response.NetworkBookReview
import ua.wellarix.mobile.domain.entity.response.BookReview

internal class ReviewsDataMapper(
    private val mapper: DataMapper<NetworkBookReview, BookReview>,
) : DataMapper<List<NetworkBookReview>, List<BookReview>> {
    override fun invoke(books: List<NetworkBookReview>): List<BookReview> = books.map(mapper)
}

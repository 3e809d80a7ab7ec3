/*
 * Turns a network page of reviews into a domain page by handing the review list to the injected
 * list mapper and filling each missing field with a fixed default.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.response.NetworkBookReview
import ua.wellarix.mobile.data.entity.response.NetworkPaginatedContent
import ua.wellarix.mobile.domain.entity.response.BookReview
import ua.wellarix.mobile.domain.entity.response.PaginatedContent

internal class ReviewsPaginatedDataMapper(
    private val mapper: DataMapper<List<NetworkBookReview> , List<BookReview>>,
) : DataMapper<NetworkPaginatedContent<NetworkBookReview>, PaginatedContent<BookReview>> {
    /**
     * Null fields fall back to empty content, not last, page 1 and a total of zero, so a response
     * with only content set yields isLast false, page 1 and totalElements 0.
     */
    override fun invoke(networkPaginatedContent: NetworkPaginatedContent<NetworkBookReview>): PaginatedContent<BookReview> =
        PaginatedContent(
            content = mapper(networkPaginatedContent.content ?: listOf()),
            isLast = networkPaginatedContent.isLast ?: false,
            page = networkPaginatedContent.page ?: 1,
            totalElements = networkPaginatedContent.totalElements ?: 0L
        )
}

/*
 * Converts a page of network books into domain paginated content. The books go through the
 * injected list mapper, and missing paging fields get defaults.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.response.NetworkBook
import ua.wellarix.mobile.data.entity.response.NetworkPaginatedContent
import ua.wellarix.mobile.domain.entity.response.Book
import ua.wellarix.mobile.domain.entity.response.PaginatedContent

class NetworkPaginatedBooksMapper(
    private val booksMapper: (List<NetworkBook>) -> List<Book>,
) : (NetworkPaginatedContent<NetworkBook>) -> PaginatedContent<Book> {

    /**
     * A response with no fields set becomes an empty first page that is not last: content empty,
     * isLast false, page 1 and totalElements 0.
     */
    override fun invoke(networkPaginatedContent: NetworkPaginatedContent<NetworkBook>): PaginatedContent<Book> {
        return PaginatedContent(
            content = booksMapper(networkPaginatedContent.content.orEmpty()),
            isLast = networkPaginatedContent.isLast ?: false,
            page = networkPaginatedContent.page ?: 1,
            totalElements = networkPaginatedContent.totalElements ?: 0
        )
    }
}

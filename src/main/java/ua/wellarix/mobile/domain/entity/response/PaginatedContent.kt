/*
 * Wraps one page of results with paging metadata used to find the next page.
 */
package ua.wellarix.mobile.domain.entity.response

data class PaginatedContent<Model>(
    val content: List<Model>,
    val isLast: Boolean,
    val page: Int,
    val totalElements: Long
) {
    companion object {
        const val DEFAULT_START_PAGE = 1
        const val DEFAULT_PAGE_SIZE = 10
        const val DEFAULT_INITIAL_LOAD_SIZE = 10
    }

    private fun isNextPageAvailable() = !isLast

    private fun nextPageIndex() = page + 1

    /**
     * Null when isLast is set; otherwise page + 1, so page 3 yields 4.
     */
    fun nextPage(): Int? {
        return when (isNextPageAvailable()) {
            true -> nextPageIndex()
            false -> null
        }
    }
}

package ua.wellarix.ui.main.category.adapter

import ua.wellarix.ui.main.userbooks.adapter.UserBooksDiffCallback

/**
 * A book keeps its productId across pages and reloads, so category and search rows are matched as
 * the reading list's are: by productId, with any other difference a change of contents.
 */
typealias CategoryBooksItemComparator = UserBooksDiffCallback

/*
 * Immutable value holding a book's catalog fields, its optional progress and review, purchase
 * flag, libraries and rating totals.
 */
package ua.wellarix.mobile.domain.entity.response

import ua.wellarix.mobile.domain.enums.BookType

/**
 * As a data class, equality and copy cover every listed field, including the nullable progress and
 * review.
 */
data class Book(
    val productId: String,
    val position: Long,
    val sku: String,
    val name: String,
    val authorName: String,
    val image: String,
    val type: BookType,
    val progress: BookProgress?,
    val purchased: Boolean,
    val libraries: List<BookLibrary>,
    val rating: Float,
    val ratingsCount: Long,
    val currentUserReview: BookReview?,
)

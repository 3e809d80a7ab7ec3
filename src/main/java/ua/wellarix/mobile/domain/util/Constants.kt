/*
 * Shared string constants: keys for a page result and for the element, paragraph and character
 * position to open, plus fixed error message texts for wishlist and helpful-mark conflicts.
 */
package ua.wellarix.mobile.domain.util

const val PAGE_RESULT_REQUEST_KEY = "PAGE_RESULT"
const val ELEMENT_TO_OPEN_KEY = "ELEMENT_TO_OPEN"
const val PARAGRAPH_TO_OPEN_KEY = "PARAGRAPH_TO_OPEN"
const val CHAR_TO_OPEN_KEY = "CHAR_TO_OPEN"

const val ALREADY_WISHLISTED_ERROR_MESSAGE: String = "Product already wishlisted"
const val ALREADY_NOT_WISHLISTED_ERROR_MESSAGE: String = "Product not wishlisted"

/**
 * Review marks have four separate conflict texts, one for each combination of helpful or not
 * helpful with already set or already unset.
 */
const val REVIEW_ALREADY_MARKED_AS_HELPFUL_ERROR_MESSAGE: String = "Review already marked as helpful"
const val REVIEW_ALREADY_NOT_MARKED_AS_HELPFUL_ERROR_MESSAGE: String =
    "Review already not marked as helpful"
const val REVIEW_ALREADY_MARKED_AS_NOT_HELPFUL_ERROR_MESSAGE: String =
    "Review already marked as not helpful"
const val REVIEW_ALREADY_NOT_MARKED_AS_NOT_HELPFUL_ERROR_MESSAGE: String =
    "Review already not marked as not helpful"

/**
 * Notes only have the two helpful-mark texts.
 */
const val NOTE_ALREADY_MARKED_AS_HELPFUL_ERROR_MESSAGE: String = "Note already marked as helpful"
const val NOTE_ALREADY_NOT_MARKED_AS_HELPFUL_ERROR_MESSAGE: String =
    "Note already not marked as helpful"

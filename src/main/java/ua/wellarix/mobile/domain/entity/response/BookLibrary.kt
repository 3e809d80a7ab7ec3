/*
 * Pairs a library id with a method string, with no derived values.
 */
package ua.wellarix.mobile.domain.entity.response

data class BookLibrary(val libraryId: String, val method: String)

/*
 * Holds a reading position plus audio and visible progress values, any of which may be null.
 */
package ua.wellarix.mobile.domain.entity.response

data class BookProgress(
    val paragraph: Long?,
    val element: Long?,
    val character: Long?,
    val audio: Long?,
    val visibleProgress: Long?
)

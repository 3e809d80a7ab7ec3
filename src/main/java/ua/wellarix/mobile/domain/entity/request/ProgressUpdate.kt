/*
 * Holds one product's progress positions; every position field is nullable, so any subset can be
 * sent.
 */
package ua.wellarix.mobile.domain.entity.request

data class ProgressUpdate(
    val productId: String,
    val paragraph: Long?,
    val element: Long?,
    val character: Long?,
    val audio: Long?,
    val visibleProgress: Long?,
)

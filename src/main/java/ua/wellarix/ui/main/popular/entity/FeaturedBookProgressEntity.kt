/*
 * Holds nullable progress positions for a featured book, including a separate visible progress
 * value.
 */
package ua.wellarix.ui.main.popular.entity

data class FeaturedBookProgressEntity(
    val paragraph: Long?,
    val element: Long?,
    val character: Long?,
    val audio: Long?,
    val visibleProgress: Long?
)

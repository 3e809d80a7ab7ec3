package ua.wellarix.mobile.reader.ui.settings.entity

/**
 * One font that can be picked in the list: its id and display name.
 */
data class FontEntity(
        val id: Long,
        val name: String
)

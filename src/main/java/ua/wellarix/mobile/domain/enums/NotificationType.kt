/*
 * Describes notification categories, each with a type string, a channel id and a channel tag, and
 * resolves a type string to its category. fromValue scans the entries for an exact type match and
 * falls back to OTHER, so callers always get a category and never null.
 */
package ua.wellarix.mobile.domain.enums

enum class NotificationType(
    val type: String,
    val channelId: String,
    val channelTag: String,
) {
    PLAYER(
        type = "PLAYER",
        channelId = "68052364-cc25-4dbe-afe9-61bb00f3f8bb",
        channelTag = "PLAYER_NOTIFICATION_TAG",
    ),
    DOWNLOAD(
        type = "DOWNLOAD",
        channelId = "d486d57d-6355-4bdd-b76f-0f8ed1d448f5",
        channelTag = "DOWNLOAD_NOTIFICATION_TAG",
    ),
    SYNCHRONIZATION(
        type = "SYNCHRONIZATION",
        channelId = "42cbdd70-5f1c-45a4-acf6-c5017239834b",
        channelTag = "SYNCHRONIZATION_NOTIFICATION_TAG",
    ),
    REVIEW(
        type = "REVIEW",
        channelId = "abbbb7a9-567b-451b-a5a3-292e84e4d117",
        channelTag = "REVIEW_NOTIFICATION_TAG",
    ),
    OTHER(
        type = "OTHER",
        channelId = "dd0ca72f-c745-4e6c-bf95-012d2fc8ccff",
        channelTag = "OTHER_NOTIFICATION_TAG",
    );

    companion object {
        /**
         * Null or unknown input, for example "PROMO", gives OTHER.
         */
        fun fromValue(
            type: String?,
        ): NotificationType = type.let { notificationType ->
            entries.firstOrNull { it.type == notificationType } ?: OTHER
        }
    }
}

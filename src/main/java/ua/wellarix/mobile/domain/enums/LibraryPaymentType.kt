/*
 * Maps library payment type strings to enum values; the subscription entry's string is "PAY", so
 * "SUBSCRIPTION" finds nothing.
 */
package ua.wellarix.mobile.domain.enums

enum class LibraryPaymentType(
    val type: String,
) {
    PROMO_CODE("PROMOCODE"),
    SUBSCRIPTION("PAY"),
    PURCHASE("PURCHASE"),
    FREE("FREE");

    fun isSubscription(): Boolean = this == SUBSCRIPTION

    companion object {
        @Suppress("unused")
        fun fromTypeValue(
            typeValue: String?,
        ): LibraryPaymentType? = LibraryPaymentType.entries.find { it.type == typeValue }
    }
}

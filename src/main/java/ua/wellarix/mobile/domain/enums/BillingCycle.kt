package ua.wellarix.mobile.domain.enums

enum class BillingCycle(
    val cycle: String,
) {
    // describes week billing period
    ONE_WEEK("P1W"),

    // describes month billing period
    ONE_MONTH("P1M"),

    // describes three months billing period
    THREE_MONTHS("P3M"),

    // describes six months billing period
    SIX_MONTHS("P6M"),

    // describes year billing period
    ONE_YEAR("P1Y");

    companion object {
        /**
         * Matching is exact and case-sensitive on ISO 8601 period strings such as "P1M"; null or
         * unknown values give null.
         */
        fun fromCycleValue(
            cycleValue: String?,
        ): BillingCycle? = BillingCycle.entries.find { it.cycle == cycleValue }
    }
}

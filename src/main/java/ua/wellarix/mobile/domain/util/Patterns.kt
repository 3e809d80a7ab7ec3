package ua.wellarix.mobile.domain.util

import java.util.regex.Pattern

/**
 * Patterns the domain layer checks input against, without android.util.
 */
object Patterns {
    val EMAIL_ADDRESS_PATTERN: Pattern = Pattern.compile(
        "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
    )
}

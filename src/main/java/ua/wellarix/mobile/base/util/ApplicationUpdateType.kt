/*
 * Lists the two update outcomes: a forced update or no update.
 */
package ua.wellarix.mobile.base.util

enum class ApplicationUpdateType {
    FORCE_UPDATE,
    NO_UPDATE
}

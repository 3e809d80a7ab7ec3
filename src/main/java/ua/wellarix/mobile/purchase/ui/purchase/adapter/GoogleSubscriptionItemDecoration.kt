package ua.wellarix.mobile.purchase.ui.purchase.adapter

import ua.wellarix.ui.main.library.adapter.LibraryItemDecoration

/**
 * Subscription rows are spaced as library rows are: base padding on their top, left and right, and
 * below the last row.
 */
typealias GoogleSubscriptionItemDecoration = LibraryItemDecoration

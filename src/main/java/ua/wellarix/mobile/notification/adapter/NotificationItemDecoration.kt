package ua.wellarix.mobile.notification.adapter

import ua.wellarix.mobile.base.util.RowsItemDecoration

/**
 * Every notification row gets small padding above it; the last row also gets base padding below.
 */
class NotificationItemDecoration : RowsItemDecoration()

package ua.wellarix.mobile.note.adapter

import ua.wellarix.mobile.base.util.RowsItemDecoration

/**
 * Every note row gets small padding above it; the last row also gets base padding below.
 */
class NoteListerItemDecoration : RowsItemDecoration()

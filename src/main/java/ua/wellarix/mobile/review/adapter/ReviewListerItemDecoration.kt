package ua.wellarix.mobile.review.adapter

import ua.wellarix.mobile.base.util.RowsItemDecoration

/**
 * Every review row gets small padding above it; the last row also gets base padding below.
 */
class ReviewListerItemDecoration : RowsItemDecoration()

package ua.wellarix.ui.main.popular.adapter

import ua.wellarix.mobile.base.util.RowsItemDecoration

/**
 * Category rows span the full width, since their horizontal book lists scroll edge to edge; rows
 * get small padding on top, and the last row base padding below.
 */
class FeaturedBookCategoryItemDecoration : RowsItemDecoration()

package ua.wellarix.mobile.base.util

import androidx.recyclerview.widget.PagerSnapHelper

/**
 * Snaps a horizontal carousel one item at a time, centring the item. With the item widths and edge
 * spaces of HorizontalScrollItemDecoration the neighbours peek in on both sides, while the first and
 * last items stay at their edge space.
 */
class HorizontalRecyclerViewSnapHelper : PagerSnapHelper()

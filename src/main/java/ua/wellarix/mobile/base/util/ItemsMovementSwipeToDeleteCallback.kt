package ua.wellarix.mobile.base.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import ua.wellarix.mobile.base.R

/**
 * Swiping a row toward start deletes it: onItemSwiped receives the row's holder, and while it
 * slides a coloured background with a delete icon shows in the space it leaves. deleteEnabled turns
 * the swipe on, moveEnabled turns long-press dragging up and down on; a subclass that enables
 * moving overrides onMove to reorder its data. Rows whose adapter position lies in
 * nonSwipeablePositions (e.g. a header row) can neither be swiped nor dragged.
 */
abstract class ItemsMovementSwipeToDeleteCallback(
    context: Context,
    private val deleteEnabled: Boolean,
    private val moveEnabled: Boolean,
    private val nonSwipeablePositions: IntRange = IntRange.EMPTY
) : ItemTouchHelper.SimpleCallback(
    if (moveEnabled) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0,
    if (deleteEnabled) ItemTouchHelper.START else 0
) {

    private val background = ColorDrawable(ContextCompat.getColor(context, R.color.color_hemingway))
    private val deleteIcon: Drawable? = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_delete)

    abstract fun onItemSwiped(viewHolder: RecyclerView.ViewHolder)

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (viewHolder.absoluteAdapterPosition in nonSwipeablePositions) {
            return 0
        }
        return super.getSwipeDirs(recyclerView, viewHolder)
    }

    override fun getDragDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (viewHolder.absoluteAdapterPosition in nonSwipeablePositions) {
            return 0
        }
        return super.getDragDirs(recyclerView, viewHolder)
    }

    override fun isLongPressDragEnabled(): Boolean = moveEnabled

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        onItemSwiped(viewHolder)
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX != 0f) {
            val itemView = viewHolder.itemView
            // The uncovered space is on the side the row moves away from.
            val left = if (dX < 0) itemView.right + dX.toInt() else itemView.left
            val right = if (dX < 0) itemView.right else itemView.left + dX.toInt()

            background.setBounds(left, itemView.top, right, itemView.bottom)
            background.draw(canvas)

            deleteIcon?.let { icon ->
                val margin = (itemView.height - icon.intrinsicHeight) / 2
                val iconTop = itemView.top + margin
                val iconLeft = if (dX < 0) itemView.right - margin - icon.intrinsicWidth else itemView.left + margin
                icon.setBounds(iconLeft, iconTop, iconLeft + icon.intrinsicWidth, iconTop + icon.intrinsicHeight)
                // Drawn only inside the uncovered space.
                canvas.save()
                canvas.clipRect(left, itemView.top, right, itemView.bottom)
                icon.draw(canvas)
                canvas.restore()
            }
        }

        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}

package ua.wellarix.mobile.base.util

import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Opens the sheet expanded over the whole screen and skips the collapsed state when it is dragged
 * down, so a drag dismisses it. The dialog is returned for onCreateDialog.
 */
fun BottomSheetDialog.openFullScreen(): BottomSheetDialog {
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
    behavior.skipCollapsed = true

    setOnShowListener {
        // The sheet view exists only once the dialog is shown.
        val sheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        sheet?.let {
            it.layoutParams = it.layoutParams.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    return this
}

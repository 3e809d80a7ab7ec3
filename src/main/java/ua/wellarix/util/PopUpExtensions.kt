/*
 * Shows a one-item confirmation popup just below the receiver view and runs a callback when that
 * item is tapped. The layout is inflated from a binding, and its text comes from a string resource
 * id. The window is placed using the view's absolute screen coordinates. Tapping the item invokes
 * the callback with the anchor view, then dismisses the window.
 */
package ua.wellarix.util

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import ua.wellarix.databinding.DeletionConfirmationWindowBinding

fun View.showPopup(menuText: Int, popupItemClicked: (view: View) -> Unit) {
    val bindingPopup = DeletionConfirmationWindowBinding.inflate(
        LayoutInflater.from(context),
        null,
        false
    )
    bindingPopup.tvDelete.text = resources.getString(menuText)
    val windowDeleteUserBooks = PopupWindow(
        bindingPopup.root,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true
    )
    //Get the exact location of the view on the screen
    val location = IntArray(2)
    this.getLocationOnScreen(location)
    //Get the view's (absolute) position
    val viewAnchor = Rect().apply {
        left = location[0]
        top = location[1]
        right = left + this@showPopup.width
        bottom = top + this@showPopup.height
    }
    windowDeleteUserBooks.apply {
        //White background of the popup
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        //elevation is the shadow under the popup window
        elevation = 10.0f
        // The popup's top-left corner is set to the view's left edge and bottom edge; for example,
        // a view at screen (40, 300) that is 120 tall puts the popup at (40, 420).
        showAtLocation(this@showPopup, Gravity.NO_GRAVITY, viewAnchor.left, viewAnchor.bottom)
    }

    bindingPopup.tvDelete.setOnClickListener {
        popupItemClicked(this@showPopup)
        windowDeleteUserBooks.dismiss()
    }
}

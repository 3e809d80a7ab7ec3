package ua.wellarix.mobile.base.util

import android.content.Context
import android.content.res.Resources

import androidx.annotation.DimenRes

/**
 * getDimension already applies the sp scaling, including the user's font scale, so an sp dimension
 * comes back in pixels.
 */
fun Resources.getDimensionSpToPxSize(@DimenRes id: Int): Float {
    return getDimension(id)
}

/**
 * Width of the current display in pixels, for the current orientation.
 */
fun Context.getCurrentScreenWidth(): Int {
    return resources.displayMetrics.widthPixels
}

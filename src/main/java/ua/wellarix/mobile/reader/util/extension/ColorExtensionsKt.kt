/*
 * Resolves a color resource through the context and repacks only its red, green and blue bytes
 * into the reader library's Long color, so any alpha is dropped.
 */
package ua.wellarix.mobile.reader.util.extension

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import org.zenvovel.util.ColorUtil

fun @receiver:ColorRes Int.transferHexToReaderColor(context: Context): Long {
    return ContextCompat.getColor(context, this).run {
        ColorUtil.fromRgb(
            (this shr 16) and 0xFF,
            (this shr 8) and 0xFF,
            this and 0xFF
        )
    }
}

package ua.wellarix.mobile.base.util

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.TextView

import androidx.core.text.HtmlCompat

/**
 * Legacy mode keeps the paragraph breaks of block elements as blank lines.
 */
fun fromHtml(html: String): Spanned {
    return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * Makes the web addresses and e-mail addresses in the current text clickable. Linkify replaces any
 * URL spans the text already had, so it runs after the text is set.
 */
fun TextView.linkify() {
    Linkify.addLinks(this, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * A new SpannableString each call, so spans set on it never touch the receiver.
 */
fun CharSequence.toSpannableString(): SpannableString = SpannableString(this)

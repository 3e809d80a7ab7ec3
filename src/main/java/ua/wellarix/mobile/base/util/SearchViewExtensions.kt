/*
 * Provides helpers for AppCompat's SearchView and its menu item. Two pairs of functions register
 * an expand/collapse listener or a query text listener and return it; the functions in each pair
 * behave the same. The remaining helpers find SearchView's internal child views by AppCompat id to
 * restyle the plate, close icon and text field, or attach an activity's SearchableInfo from
 * SearchManager.
 */
package ua.wellarix.mobile.base.util

import android.app.SearchManager
import android.content.ComponentName
import android.content.Context
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.R
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

/**
 * Runs action on collapse. Both callbacks return true, so expanding and collapsing go ahead. The
 * listener replaces any set earlier on this item and is returned to the caller.
 */
fun MenuItem.addOnActionExpandListener(action: () -> Unit): MenuItem.OnActionExpandListener {
    val listener = object : MenuItem.OnActionExpandListener {

        override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
            action()
            return true
        }

        override fun onMenuItemActionExpand(item: MenuItem): Boolean {
            return true
        }
    }

    this.setOnActionExpandListener(listener)
    return listener
}

fun SearchView.addOnQueryTextChangedListener(
    queryChanged: (String) -> Unit,
    querySubmitted: (String) -> Unit,
    fragment: Fragment
): SearchView.OnQueryTextListener {
    val listener = object : SearchView.OnQueryTextListener {

        override fun onQueryTextChange(newText: String?): Boolean {
            // Changes that arrive while fragment.isVisible is false are reported as handled but
            // not passed on. Null text is passed as an empty string.
            if (!fragment.isVisible) {
                return true
            }
            queryChanged(newText ?: "")
            return true
        }

        override fun onQueryTextSubmit(query: String?): Boolean {
            // Submits are forwarded even when the fragment is hidden. Returning true tells
            // SearchView the listener handled the submit, so it skips its own default handling.
            querySubmitted(query ?: "")
            return true
        }
    }

    this.setOnQueryTextListener(listener)
    return listener
}

/**
 * Behaves the same as addOnActionExpandListener. Calling either one replaces the listener set by
 * the other on this item.
 */
fun MenuItem.doAfterCollapse(action: () -> Unit): MenuItem.OnActionExpandListener {
    val listener = object : MenuItem.OnActionExpandListener {

        override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
            action()
            return true
        }

        override fun onMenuItemActionExpand(item: MenuItem): Boolean {
            return true
        }
    }

    this.setOnActionExpandListener(listener)
    return listener
}

/**
 * Behaves the same as addOnQueryTextChangedListener, including the visibility check. SearchView
 * keeps only one query listener, so whichever is called later wins.
 */
fun SearchView.doAfterQueryTextStateChange(
    queryChanged: (String) -> Unit,
    querySubmitted: (String) -> Unit,
    fragment: Fragment
): SearchView.OnQueryTextListener {
    val listener = object : SearchView.OnQueryTextListener {

        override fun onQueryTextChange(newText: String?): Boolean {
            if (!fragment.isVisible) {
                return true
            }
            queryChanged(newText ?: "")
            return true
        }

        override fun onQueryTextSubmit(query: String?): Boolean {
            querySubmitted(query ?: "")
            return true
        }
    }

    this.setOnQueryTextListener(listener)
    return listener
}

fun SearchView.findEditText(): EditText? {
    // Returns null if AppCompat's search text view is missing or is not an EditText.
    return findViewById<View>(R.id.search_src_text) as? EditText
}

fun SearchView.setSearchableInfo(componentName: ComponentName) {
    // If the service or the searchable info is missing, null is passed on. The call below resolves
    // to SearchView's own setSearchableInfo(SearchableInfo) overload, not to this extension.
    val manager = context.getSystemService(Context.SEARCH_SERVICE) as? SearchManager
    val searchableInfo = manager?.getSearchableInfo(componentName)

    setSearchableInfo(searchableInfo)
}

fun SearchView.setUpSearchViewBackground() {
    // Both the background and the height from search_view_height are applied only when the plate
    // view exists.
    val plate: View? = findViewById(R.id.search_plate)
    plate?.setBackgroundResource(ua.wellarix.mobile.base.R.drawable.textfield_searchview_holo_light)
    plate?.let {
        it.layoutParams = it.layoutParams.apply {
            height = resources.getDimensionPixelSize(ua.wellarix.mobile.base.R.dimen.search_view_height)
        }
    }
}

fun SearchView.setUpSearchViewIcons() {
    val closeButton = findViewById<View>(R.id.search_close_btn) as? ImageView

    closeButton?.setImageResource(ua.wellarix.mobile.base.R.drawable.abc_ic_clear_normal)
}

fun SearchView.setUpSearchViewTextStyle() {
    // This is the same view that findEditText returns. The font, hint colour, text colour and 16
    // sp size are all skipped if the cast fails.
    val searchText = findViewById<View>(R.id.search_src_text) as? SearchView.SearchAutoComplete
    searchText?.typeface = ResourcesCompat.getFont(context, ua.wellarix.mobile.base.R.font.roboto_medium_font)
    searchText?.setHintTextColor(
        ContextCompat.getColor(
            context,
            ua.wellarix.mobile.base.R.color.color_secondary_text_40_percent_transparent
        )
    )
    searchText?.setTextColor(ContextCompat.getColor(context, ua.wellarix.mobile.base.R.color.color_reader_text_black))
    searchText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
}

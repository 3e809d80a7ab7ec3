/*
 * Declares the font screen's view calls: the latest font list is replayed to a reattached view,
 * while the broadcast and dismiss reach only a view attached at call time.
 */
package ua.wellarix.mobile.reader.ui.settings.font

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

import ua.wellarix.mobile.base.mvp.BaseMvpView
import ua.wellarix.mobile.reader.ui.settings.entity.FontEntity

interface FontView : BaseMvpView {
    @AddToEndSingle
    fun setAvailableFonts(fonts: List<FontEntity>, chosenFontId: Long)

    @Skip
    fun sendFontChangedBroadcast(fontId: Long)

    @Skip
    fun dismiss()
}

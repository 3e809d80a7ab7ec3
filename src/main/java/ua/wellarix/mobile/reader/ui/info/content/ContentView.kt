/*
 * Declares view calls for a screen that shows ContentEntity items and returns a paragraph number;
 * Skip calls reach only attached views, while AddToEndSingle keeps the newest list for replay.
 */
package ua.wellarix.mobile.reader.ui.info.content

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

import ua.wellarix.mobile.base.mvp.BaseMvpView
import ua.wellarix.mobile.reader.ui.info.entity.ContentEntity

interface ContentView : BaseMvpView {

    @Skip
    fun navigateBack()

    @Skip
    fun setReaderPageResult(paragraph: Int)

    @AddToEndSingle
    fun setContentList(list: List<ContentEntity>)
}

/*
 * Declares the bookmark list screen's view contract, and its strategy annotations decide which
 * calls the generated state replays and which it skips.
 */
package ua.wellarix.mobile.bookmark.lister

import androidx.paging.PagingData

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

import ua.wellarix.mobile.base.mvp.BaseMvpView
import ua.wellarix.mobile.bookmark.entity.BookmarkPageEntity

interface BookmarkListerView : BaseMvpView {

    @AddToEndSingle
    fun submitBookmarks(bookmarks: PagingData<BookmarkPageEntity>)

    @Skip
    fun navigateBack()

    @Skip
    fun setReaderPageResult(paragraph: Int, element: Int, page: Int)
}

/*
 * Declares the view contract for showing categories and opening one; under Moxy, setCategories is
 * queued and replayed to a re-attached view, while openCategory reaches only views attached when
 * it is called.
 */
package ua.wellarix.ui.main.library.category

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ua.wellarix.mobile.base.mvp.BaseMvpView
import ua.wellarix.ui.main.detailed.entity.DetailedCategoryEntity

interface CategoriesView : BaseMvpView {

    @AddToEndSingle
    fun setCategories(categories: List<DetailedCategoryEntity>)

    @Skip
    fun openCategory(categoryId: String, categoryTitle: String, pagerType: Int, libraryId: String)
}

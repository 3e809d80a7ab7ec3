/*
 * Stores the category id and name passed in by the screen, and on the first view attach sends the
 * name to the toolbar title and shows the toolbar and bottom bar.
 */
package ua.wellarix.ui.main.category.pager

import javax.inject.Inject
import moxy.InjectViewState
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.interactor.BookInteractor
import ua.wellarix.mobile.domain.util.EMPTY

@InjectViewState
class CategoryPagerPresenter @Inject constructor(private val bookInteractor: BookInteractor) : BaseMvpPresenter<CategoryPagerView>() {

    private var categoryId: String = String.EMPTY
    private var categoryName: String = String.EMPTY

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.apply {
            setToolbarTitle(categoryName)
            showToolbar()
            showBottomBar()
        }
    }

    /**
     * Must run before the first view attach, because onFirstViewAttach reads categoryName only
     * once.
     */
    fun setCategoryInfo(id: String, name: String) {
        categoryId = id
        categoryName = name
    }
}

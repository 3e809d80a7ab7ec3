/*
 * Declares the category pager screen contract, which adds nothing to what BaseMvpView inherits.
 */
package ua.wellarix.ui.main.category.pager

import ua.wellarix.mobile.base.mvp.BaseMvpView

interface CategoryPagerView : BaseMvpView

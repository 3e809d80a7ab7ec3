/*
 * Adds two view commands to BaseMvpView: setFilterItems keeps its latest list for views that
 * attach later, while setFiltersChangedResult is never kept.
 */
package ua.wellarix.ui.main.popular.filter

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ua.wellarix.mobile.base.mvp.BaseMvpView
import ua.wellarix.ui.main.popular.entity.FeaturedFilterEntity

interface PopularFilterView : BaseMvpView
{
	@AddToEndSingle
	fun setFilterItems(list: List<FeaturedFilterEntity>)

	@Skip
	fun setFiltersChangedResult()
}

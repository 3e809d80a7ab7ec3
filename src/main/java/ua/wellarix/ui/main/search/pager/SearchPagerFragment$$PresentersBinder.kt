/*
 * Lets Moxy fill SearchPagerFragment's presenter property through one PresenterField:
 * providePresenter gets the instance from the fragment's providesPresenter, and bind then stores
 * it back into the fragment.
 */
package ua.wellarix.ui.main.search.pager

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SearchPagerFragment$$PresentersBinder` :
    moxy.PresenterBinder<SearchPagerFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SearchPagerFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder :
        PresenterField<SearchPagerFragment>(
            "presenter", null,
            SearchPagerPresenter::class.java
        ) {

        override fun bind(
            target: SearchPagerFragment,
            presenter: MvpPresenter<*>
        ) {
            // This unchecked cast throws ClassCastException if a presenter of another class
            // arrives.
            target.presenter = presenter as SearchPagerPresenter
        }

        override fun providePresenter(delegateProvider: SearchPagerFragment): MvpPresenter<*>? =
            delegateProvider.providesPresenter()
    }
}

/*
 * Tells Moxy the fragment has one presenter field, named presenter. When Moxy needs a presenter,
 * it calls providePresenter, which runs the fragment's providesPresenter and so sets the category
 * info. bind then assigns the resulting instance back to the fragment's field.
 */
package ua.wellarix.ui.main.category.pager

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CategoryPagerFragment$$PresentersBinder` : moxy.PresenterBinder<CategoryPagerFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in CategoryPagerFragment>> {
        val presenterFields =
            ArrayList<PresenterField<in CategoryPagerFragment>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder : PresenterField<CategoryPagerFragment>(
        "presenter", null, CategoryPagerPresenter::class.java
    ) {
        override fun bind(
            target: CategoryPagerFragment, presenter: MvpPresenter<*>
        ) {
            target.presenter = presenter as CategoryPagerPresenter
        }

        override fun providePresenter(delegated: CategoryPagerFragment): MvpPresenter<*> {
            return delegated.providesPresenter()
        }
    }

}

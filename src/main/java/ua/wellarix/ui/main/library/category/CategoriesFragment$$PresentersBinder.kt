/*
 * Lets the Moxy framework fill the fragment's presenter field: the one PresenterField returned
 * gets the presenter from the fragment's providesPresenter, then bind stores it back on the
 * fragment.
 */
package ua.wellarix.ui.main.library.category

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CategoriesFragment$$PresentersBinder` : moxy.PresenterBinder<CategoriesFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in CategoriesFragment>> {
    val presenters = mutableListOf<PresenterField<in CategoriesFragment>>()
    presenters.add(PresenterBinder())
    return presenters
  }

  inner class PresenterBinder: PresenterField<CategoriesFragment>(
      "presenter",
      null,
      CategoriesPresenter::class.java
  ) {
    override fun bind(target: CategoriesFragment, presenter: MvpPresenter<*>) {
      // The cast relies on the presenter having come from providesPresenter, which returns a
      // CategoriesPresenter.
      target.presenter = presenter as CategoriesPresenter
    }

    override fun providePresenter(delegateTarget: CategoriesFragment): MvpPresenter<*> =
        delegateTarget.providesPresenter()
  }
}

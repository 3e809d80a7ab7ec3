/*
 * Binds CategoryListerFragment's presenter for Moxy: getPresenterFields hands back one field
 * descriptor, which gets a CategoryListerPresenter from the fragment through providePresenter and
 * assigns it to the fragment's presenter property in bind. Nothing is cached here, so each
 * getPresenterFields call allocates a new list and descriptor.
 */
package ua.wellarix.ui.main.category.lister

import moxy.MvpPresenter
import moxy.presenter.PresenterField

public class `CategoryListerFragment$$PresentersBinder` :
    moxy.PresenterBinder<CategoryListerFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in CategoryListerFragment>> {
    // The list is sized for the single presenter field.
    val list = ArrayList<PresenterField<in CategoryListerFragment>>(1)
    list.add(PresenterBinder())
    return list
  }

  public inner class PresenterBinder :
      PresenterField<CategoryListerFragment>("presenter", null,
      CategoryListerPresenter::class.java) {
    public override fun bind(target: CategoryListerFragment, presenter: MvpPresenter<*>) {
      // The cast throws ClassCastException unless the presenter is a CategoryListerPresenter.
      target.presenter = presenter as CategoryListerPresenter
    }

    /**
     * Goes through providesPresenter, so Moxy keeps the Hilt-injected instance instead of
     * creating its own.
     */
    public override fun providePresenter(delegateView: CategoryListerFragment): MvpPresenter<*> =
        delegateView.providesPresenter()
  }
}

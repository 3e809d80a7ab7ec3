/*
 * Tells Moxy how to fill UserBooksPagerFragment's one presenter field: getPresenterFields hands
 * Moxy a single PresenterBinder, whose providePresenter takes the fragment's own providesPresenter
 * instance and whose bind stores the presenter Moxy returns in target.presenter.
 */
package ua.wellarix.ui.main.userbooks.pager.readinglist

import moxy.MvpPresenter
import moxy.presenter.PresenterField

public class `UserBooksPagerFragment$$PresentersBinder` :
    moxy.PresenterBinder<UserBooksPagerFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in UserBooksPagerFragment>> {
    // Capacity 1 matches the single field added below.
    val list = ArrayList<PresenterField<in UserBooksPagerFragment>>(1)
    list.add(PresenterBinder())
    return list
  }

  public inner class PresenterBinder :
      PresenterField<UserBooksPagerFragment>("presenter", null,
      UserBooksPagerPresenter::class.java) {
    public override fun bind(target: UserBooksPagerFragment, presenter: MvpPresenter<*>) {
      // The cast throws if the presenter is not a UserBooksPagerPresenter.
      target.presenter = presenter as UserBooksPagerPresenter
    }

    /**
     * Goes through providesPresenter, so Moxy keeps the Hilt-injected instance instead of
     * creating its own.
     */
    public override fun providePresenter(delegateView: UserBooksPagerFragment): MvpPresenter<*> =
        delegateView.providesPresenter()
  }
}

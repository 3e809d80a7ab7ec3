/*
 * Tells Moxy that PlayerFragment has one presenter field to fill. The field's binder gets a
 * PlayerPresenter from the fragment itself and then writes that presenter into the fragment's
 * presenter property.
 */
package ua.wellarix.mobile.player.ui.player

import moxy.MvpPresenter
import moxy.presenter.PresenterField

public class `PlayerFragment$$PresentersBinder` :
    moxy.PresenterBinder<PlayerFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in PlayerFragment>> {
    // A capacity of 1 matches the single field added below.
    val list = ArrayList<PresenterField<in PlayerFragment>>(1)
    list.add(PresenterBinder())
    return list
  }

  public inner class PresenterBinder :
      PresenterField<PlayerFragment>("presenter", null,
      PlayerPresenter::class.java) {
    public override fun bind(target: PlayerFragment, presenter: MvpPresenter<*>) {
      // The cast throws if Moxy passes in a presenter of any other type.
      target.presenter = presenter as PlayerPresenter
    }

    /**
     * Goes through providesPresenter, so Moxy keeps the Hilt-injected instance instead of
     * creating its own.
     */
    public override fun providePresenter(delegateView: PlayerFragment): MvpPresenter<*> =
        delegateView.providesPresenter()
  }
}

/*
 * Lets Moxy attach the fragment's presenter. It declares the fragment's only presenter field,
 * named presenter. Moxy gets the instance from providesPresenter, which returns the Hilt-injected
 * object, and writes it back into the field.
 */
package ua.wellarix.ui.main.profile.subscription

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SubscriptionListerFragment$$PresentersBinder` : moxy.PresenterBinder<SubscriptionListerFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SubscriptionListerFragment>> {
        // Capacity 1 matches the single presenter field added below.
        val presenters: MutableList<PresenterField<in SubscriptionListerFragment>> = ArrayList(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<SubscriptionListerFragment>(
        "presenter",
        null,
        SubscriptionListerPresenter::class.java
    ) {
        override fun bind(
            fragment: SubscriptionListerFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if Moxy passes a presenter of a different type.
            fragment.presenter = presenter as SubscriptionListerPresenter
        }

        override fun providePresenter(fragment: SubscriptionListerFragment): MvpPresenter<*> {
            return fragment.providesPresenter()
        }
    }
}

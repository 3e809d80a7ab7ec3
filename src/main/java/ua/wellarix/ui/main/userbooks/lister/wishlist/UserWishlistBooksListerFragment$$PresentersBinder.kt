/*
 * Connects UserWishlistBooksListerFragment to Moxy through one PresenterField named presenter and
 * typed to UserWishlistBooksListerPresenter. Its providePresenter delegates to the fragment's
 * providesPresenter, and its bind writes the result into the fragment's presenter property.
 */
package ua.wellarix.ui.main.userbooks.lister.wishlist

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `UserWishlistBooksListerFragment$$PresentersBinder` :
    moxy.PresenterBinder<UserWishlistBooksListerFragment>() {

    /**
     * Each call returns a new list that holds only this one binder.
     */
    override fun getPresenterFields(): List<PresenterField<in UserWishlistBooksListerFragment>> {
        val presenters = ArrayList<PresenterField<in UserWishlistBooksListerFragment>>(1)

        presenters.add(PresenterBinder())

        return presenters
    }

    inner class PresenterBinder :
        PresenterField<UserWishlistBooksListerFragment>("presenter", null, UserWishlistBooksListerPresenter::class.java) {

        override fun bind(
            target: UserWishlistBooksListerFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException for a presenter of any other class.
            target.presenter = presenter as UserWishlistBooksListerPresenter
        }

        override fun providePresenter(target: UserWishlistBooksListerFragment): MvpPresenter<*> {
            return target.providesPresenter()
        }
    }
}

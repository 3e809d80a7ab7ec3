/*
 * Drives the library access screen from a stored LibraryEntity and an inclusive flag, both set by
 * setLibraryInfo. setLibraryInfo must run before the first attach; otherwise the default
 * LibraryEntity fills the screen and is used for the subscription check. onFirstViewAttach fills
 * in the logo, description, background and the more button once. Every attach then asks
 * UserInteractor in a coroutine whether the subscription to this library is active. An active
 * subscription opens the library pager, either the inclusive variant or the plain one depending on
 * the flag, and some failures turn into an error message or a sign-out.
 */
package ua.wellarix.ui.main.library.access

import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ua.wellarix.R
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.auth.NotAuthorizedError
import ua.wellarix.mobile.domain.interactor.UserInteractor
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.ui.main.library.entity.LibraryEntity

@InjectViewState
class LibraryAccessPresenter @Inject constructor(
    private val userInteractor: UserInteractor
): BaseMvpPresenter<LibraryAccessView>() {

    private var library: LibraryEntity = LibraryEntity()
    private var isInclusive = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.hideToolbar()
        viewState.showBottomBar()
        viewState.setLibraryLogo(library.logo)
        viewState.setLibraryDescription(library.description)

        val libraryBgImage = library.backgroundImage
        val libraryBgColor = library.backgroundColor

        // The background image takes precedence over the colour; if both are null, no background
        // call is made.
        when {
            libraryBgImage != null -> viewState.setLibraryBackgroundImage(libraryBgImage)
            libraryBgColor != null -> viewState.setLibraryBackgroundColor(libraryBgColor)
        }

        // The button is shown only when both text and link exist, so moreInfoBtnClicked normally
        // has a link and falls back to an empty string only if no link was set.
        if (library.moreText != null && library.moreLink != null) {
            viewState.showMoreBtn(library.moreText!!)
        } else {
            viewState.hideMoreBtn()
        }
    }

    /**
     * Unlike onFirstViewAttach, this runs on every attach, so the subscription check repeats each
     * time the view comes back.
     */
    override fun attachView(view: LibraryAccessView?) {
        super.attachView(view)

        viewState.hideKeyboard()

        loadUserActiveSubscriptionState()
    }

    fun enterPromoCodeBtnClicked() {
        viewState.openPromoCodeEditor(library.libraryId)
    }

    fun moreInfoBtnClicked() {
        viewState.openWeb(library.moreLink ?: String.EMPTY)
    }

    fun setLibraryInfo(libraryInfo: LibraryEntity, inclusive: Boolean) {
        library = libraryInfo
        isInclusive = inclusive
    }

    private fun loadUserActiveSubscriptionState() {
        launch {
            viewState.showProgress()

            val result = userInteractor.isLibrarySubscriptionActive(library.libraryId)

            // Progress is hidden before branching, so both the failure path and the success path
            // leave it hidden.
            viewState.hideProgress()

            when (result) {
                is Either.Left -> checkFailure(result.a)
                is Either.Right -> userActiveSubscriptionLoaded(result.b)
            }
        }
    }

    private fun userActiveSubscriptionLoaded(isActive: Boolean) {
        // An inactive subscription does nothing, which leaves the user on this screen with the
        // promo code and more-info buttons.
        if (isActive) {
            if (isInclusive) {
                viewState.openLibraryPagerInclusive(library.libraryId)
            } else {
                viewState.openLibraryPager(library.libraryId)
            }
        }
    }

    /**
     * Failure kinds not listed here fall to else and are ignored without any message.
     */
    private fun checkFailure(failure: Failure) {
        when (failure) {
            is Failure.UnknownError,
            is Failure.ServerError,
            is Failure.GeneralError,
            -> {
                viewState.showError(R.string.something_went_wrong_error)
            }

            is NotAuthorizedError -> {
                viewState.signOutUser()
            }

            else -> Unit
        }
    }
}

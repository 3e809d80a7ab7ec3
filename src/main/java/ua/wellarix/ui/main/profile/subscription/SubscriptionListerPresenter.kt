/*
 * Loads the user's active subscriptions, appends a button item that carries whether an active
 * Wellarix subscription was found, and pushes the list to the view. Every view attach starts a
 * load, and a subscription purchase starts a forced one. Failures become an error message, a
 * sign-out, or an auth prompt. The guestAuthOpened flag persists across loads, so only the first
 * forbidden failure opens auth and later ones show a snackbar.
 */
package ua.wellarix.ui.main.profile.subscription

import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.entity.response.UserSubscription
import ua.wellarix.mobile.domain.enums.LibraryPaymentType
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.auth.ForbiddenError
import ua.wellarix.mobile.domain.exception.auth.NotAuthorizedError
import ua.wellarix.mobile.domain.interactor.UserInteractor
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.ui.main.profile.adapter.SubscriptionItemType
import ua.wellarix.ui.main.profile.entity.UserSubscriptionEntity

@InjectViewState
class SubscriptionListerPresenter @Inject constructor(
    private val userInteractor: UserInteractor,
    private val analytics: FirebaseAnalytics,
    private val mapUserSubscriptionsPresentationDto: (List<UserSubscription>) -> List<UserSubscriptionEntity>
) : BaseMvpPresenter<SubscriptionListerView>() {

    /**
     * Set by the first ForbiddenError and never cleared, so any later forbidden result for this
     * presenter only shows the guest warning.
     */
    private var guestAuthOpened = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showToolbar()
        viewState.showBottomBar()
    }

    /**
     * Loading here rather than in onFirstViewAttach refreshes the list on each attach, not only
     * the first.
     */
    override fun attachView(view: SubscriptionListerView?) {
        super.attachView(view)
        loadUserSubscriptions()
    }

    private fun subscriptionsLoaded(data: List<UserSubscriptionEntity>) {
        viewState.setSubscriptions(data)
    }

    /**
     * The same force value reaches both interactor calls.
     */
    fun loadUserSubscriptions(force: Boolean = false) {
        launch {
            viewState.showProgress()
            val subscriptionsList = userInteractor.loadUserActiveSubscriptions(force)
            // A Left from this lookup is not reported; it only makes the button flag false.
            val wellarixActiveSubscription = userInteractor.findActiveWellarixSubscription(force).isRight
            // Progress is hidden before branching, so both success and failure clear it.
            viewState.hideProgress()
            when (subscriptionsList) {
                is Either.Left -> checkFailure(subscriptionsList.a)
                is Either.Right -> {
                    val mapped =
                        mapUserSubscriptionsPresentationDto(subscriptionsList.b).toMutableList()
                    // The button item always goes last; for example, two mapped subscriptions
                    // yield three items.
                    mapped += UserSubscriptionEntity(
                        SubscriptionItemType.BUTTON,
                        wellarixActiveSubscription
                    )
                    subscriptionsLoaded(mapped)
                }
            }
        }
    }

    fun purchaseResponse(
        productId: String?,
        type: LibraryPaymentType?
    ) {
        // Only subscription purchases reload, and they force it; a null or other type does
        // nothing.
        if (type == LibraryPaymentType.SUBSCRIPTION) {
            loadUserSubscriptions(true)
        }
    }

    fun signInBtnClicked() {
        viewState.openAuthInclusive()
    }

    fun subscriptionSettingsClicked() {
        analytics.logEvent("iw_start_subscribe_menu", null)
        viewState.openGoogleSubscriptionsSettings()
    }

    private fun checkFailure(failure: Failure) {
        // Any other failure type is ignored with no message.
        when (failure) {
            is Failure.GeneralError, is Failure.ServerError, is Failure.UnknownError -> {
                viewState.showError(ua.wellarix.R.string.something_went_wrong_error)
            }
            is NotAuthorizedError -> {
                viewState.signOutUser()
            }
            is ForbiddenError -> {
                checkAuthState()
            }
            else -> Unit
        }
    }

    /**
     * The first call opens auth inclusively; every later call shows the guest warning snackbar
     * instead.
     */
    private fun checkAuthState() {
        if (!guestAuthOpened) {
            guestAuthOpened = true
            viewState.openAuthInclusive()
        } else {
            viewState.showGuestWarningSnackBar()
        }
    }

}

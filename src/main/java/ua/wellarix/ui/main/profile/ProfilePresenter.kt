/*
 * Loads the signed-in user's profile when the view first attaches, keeps the mapped result, and
 * turns settings-row and edit clicks into view commands. loadUserProfile runs the interactor call
 * in a coroutine and shows progress around it. It then either routes the failure through
 * checkFailure or stores the mapped UserEntity via userProfileLoaded. editBtnClicked depends on
 * that stored value, so it only acts after a successful load.
 */
package ua.wellarix.ui.main.profile

import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ua.wellarix.R
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.entity.response.User
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.auth.NotAuthorizedError
import ua.wellarix.mobile.domain.interactor.UserInteractor
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.ui.main.profile.entity.ProfileSettingsItem
import ua.wellarix.ui.main.profile.entity.ProfileSettingsItem.FAQ
import ua.wellarix.ui.main.profile.entity.ProfileSettingsItem.NOTIFICATIONS
import ua.wellarix.ui.main.profile.entity.ProfileSettingsItem.PROMO_CODE
import ua.wellarix.ui.main.profile.entity.ProfileSettingsItem.RATE_US
import ua.wellarix.ui.main.profile.entity.ProfileSettingsItem.SIGN_OUT
import ua.wellarix.ui.main.profile.entity.ProfileSettingsItem.SUBSCRIPTION
import ua.wellarix.ui.main.profile.entity.ProfileSettingsItem.SUPPORT
import ua.wellarix.ui.main.profile.entity.UserEntity

/**
[ProfilePresenter] is responsible for two main things:
1. Storing user profile info once it gets loaded;
2. Whenever the user presses edit button, the presenter passes the stored user profile info to the view.
 */

@InjectViewState
class ProfilePresenter @Inject constructor(
    private val userInteractor: UserInteractor,
    private val mapUserProfilePresentationDto: (User) -> UserEntity
) : BaseMvpPresenter<ProfileView>() {

    /**
     * Null until a load succeeds and still null after a failed load, which makes editBtnClicked do
     * nothing in that case.
     */
    private var userProfile: UserEntity? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showToolbar()
        viewState.showBottomBar()
        loadUserProfile()
    }

    override fun attachView(view: ProfileView?) {
        super.attachView(view)
        // Runs on every attach, not just the first, so the keyboard is hidden each time the view
        // comes back.
        viewState.hideKeyboard()
    }

    private fun checkFailure(failure: Failure) {
        // Server, unknown and general failures show one generic error, an authorization failure
        // signs the user out, and any other failure is dropped without feedback.
        when (failure) {
            is Failure.ServerError,
            is Failure.UnknownError,
            is Failure.GeneralError -> viewState.showError(R.string.something_went_wrong_error)
            is NotAuthorizedError -> viewState.signOutUser()
            else -> Unit
        }
    }

    fun loadUserProfile() {

        launch {

            viewState.showProgress()

            val userProfileEither = userInteractor.loadUserProfile()

            // Progress is hidden before branching, so it goes away on both success and failure.
            viewState.hideProgress()

            when (userProfileEither) {
                is Either.Left -> checkFailure(userProfileEither.a)
                is Either.Right -> userProfileLoaded(mapUserProfilePresentationDto(userProfileEither.b))
            }

        }
    }

    fun settingsItemClicked(item: ProfileSettingsItem) {
        // SIGN_OUT sends the same view command that an authorization failure triggers in
        // checkFailure.
        when (item) {

            SUBSCRIPTION -> viewState.openUserSubscriptions()

            NOTIFICATIONS -> viewState.openUserNotifications()

            RATE_US -> viewState.openPlayStore()

            PROMO_CODE -> viewState.openPromoCodeEditor()

            FAQ -> viewState.openWeb("https://www.notion.so/FAQ-00000000000000000000000000000000")

            SUPPORT -> viewState.openSupport()

            SIGN_OUT -> viewState.signOutUser()
        }

    }

    fun editBtnClicked() {
        userProfile?.let { viewState.openUserProfileEdit(it) }
    }

    /**
     * Should be called once user profile get loaded.
     * */
    fun userProfileLoaded(user: UserEntity) {
        // Stored before the name is shown, so a later edit click passes this same entity to the
        // view.
        userProfile = user
        viewState.showUserName(user.name)
    }
}

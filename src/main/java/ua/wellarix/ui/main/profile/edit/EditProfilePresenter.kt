/*
 * Drives the profile-name edit screen through Moxy view state. setUserProfile must be called
 * before the first attach, because onFirstViewAttach copies the profile name into both the draft
 * and the name field. Each typed name goes into the draft and is revalidated, which dims or
 * restores the save button. On save, unchanged info just closes the screen; otherwise the mapped
 * update is sent, and the result is either returned to the caller or routed to error handling.
 */
package ua.wellarix.ui.main.profile.edit

import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ua.wellarix.R
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.entity.request.UserUpdate
import ua.wellarix.mobile.domain.entity.response.User
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.auth.NotAuthorizedError
import ua.wellarix.mobile.domain.exception.name.UserNameEmptyError
import ua.wellarix.mobile.domain.interactor.UserInteractor
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.ui.main.profile.entity.UserEntity
import ua.wellarix.ui.main.profile.entity.UserUpdateEntity

@InjectViewState
class EditProfilePresenter @Inject constructor(
    private val userInteractor: UserInteractor,
    private val mapUserPresentationDto: (User) -> UserEntity,
    private val mapUserUpdateDto: (UserUpdateEntity) -> UserUpdate
) : BaseMvpPresenter<EditProfileView>() {

    /**
     * Set only through setUserProfile; while it is null, saveBtnClicked does nothing and the draft
     * name starts empty.
     */
    private var currentUserProfile: UserEntity? = null
    /**
     * Draft that usernameChanged edits and that saveBtnClicked compares with currentUserProfile.
     */
    private var userUpdateEntity = UserUpdateEntity()

    /**
     * The keyboard is shown on each attach and hidden before each detach, so it follows the view
     * lifecycle.
     */
    override fun attachView(view: EditProfileView?) {
        super.attachView(view)
        viewState.showKeyboard()
    }

    override fun detachView(view: EditProfileView?) {
        viewState.hideKeyboard()
        super.detachView(view)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Seeds the draft before validating, so the save button's alpha reflects the initial name.
        userUpdateEntity.name = currentUserProfile?.name ?: String.EMPTY
        checkFieldsValidation()
        viewState.apply {
            hideProgress()
            showToolbar()
            showBottomBar()
            setCurrentName(currentUserProfile?.name ?: String.EMPTY)
        }
    }

    fun setUserProfile(profile: UserEntity) {
        this.currentUserProfile = profile
    }

    fun saveBtnClicked() {
        launch {
            currentUserProfile?.let {
                if (userUpdateEntity.checkIfUserInfoChanged(it)) {
                    viewState.showProgress()
                    val userUpdate = mapUserUpdateDto.invoke(userUpdateEntity)
                    val result = userInteractor.updateUserProfile(userUpdate)
                    // Progress is hidden before branching, so it is dismissed on both success and
                    // failure.
                    viewState.hideProgress()
                    when (result) {
                        is Either.Left -> checkFailure(result.a)
                        is Either.Right -> userProfileUpdated(result.b)
                    }
                } else {
                    viewState.navigateBack()
                }
            }
        }
    }

    fun usernameChanged(name: String) {
        userUpdateEntity.name = name
        // Clears any name error from an earlier save as soon as the user edits.
        viewState.hideNameError()
        checkFieldsValidation()
    }

    // Dims the save button while the entered name is invalid
    private fun checkFieldsValidation() {
        launch {
            val nameValidated = userInteractor.validateUsername(userUpdateEntity.name)
            val isValidInfo = nameValidated.isRight
            // A valid name gives full opacity; an invalid one dims the button to 0.3.
            val saveBtnAlpha = if (isValidInfo) 1.0f else 0.3f
            viewState.setSaveBtnAlpha(saveBtnAlpha)
        }
    }

    private fun checkFailure(failure: Failure) {
        // Any failure not listed here is ignored without a message.
        when (failure) {
            is Failure.UnknownError, is Failure.ServerError, is Failure.GeneralError ->
                viewState.showError(R.string.something_went_wrong_error)
            is UserNameEmptyError -> {
                viewState.showNameError(R.string.name_empty_error)
            }
            is NotAuthorizedError -> viewState.signOutUser()
            else -> Unit
        }
    }

    private fun userProfileUpdated(userProfile: User) {
        // The server's returned user, not the draft, becomes the screen result.
        val userUpdate = mapUserPresentationDto.invoke(userProfile)
        viewState.run {
            setProfileEditedResult(userUpdate)
            navigateBack()
        }
    }
}

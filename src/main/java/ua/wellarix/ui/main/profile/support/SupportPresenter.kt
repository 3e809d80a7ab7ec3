/*
 * Runs the support-question screen: it keeps the typed email and question, revalidates both
 * through UserInteractor after each edit to set the send button's alpha, and submits them on
 * click. Every result reaches the UI through the Moxy view state, and failures become error
 * messages or a sign-out.
 */
package ua.wellarix.ui.main.profile.support

import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ua.wellarix.R
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.auth.NotAuthorizedError
import ua.wellarix.mobile.domain.exception.user.EmailFormatNotValidError
import ua.wellarix.mobile.domain.exception.user.QuestionEmptyError
import ua.wellarix.mobile.domain.interactor.UserInteractor
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.domain.util.EMPTY

@InjectViewState
class SupportPresenter @Inject constructor(
    private val userInteractor: UserInteractor
) : BaseMvpPresenter<SupportView>() {

    /**
     * These hold the latest input text. Only the two text-changed callbacks write them, and
     * validation and sending read them.
     */
    private var question: String = String.EMPTY
    private var email: String = String.EMPTY

    /**
     * Maps a domain failure to view feedback; any failure type not listed falls to else and shows
     * nothing.
     */
    private fun checkFailure(failure: Failure) {
        when (failure) {
            is Failure.UnknownError, is Failure.ServerError, is Failure.GeneralError -> viewState.showError(R.string.something_went_wrong_error)
            is EmailFormatNotValidError -> viewState.showError(R.string.not_valid_email)
            is QuestionEmptyError -> viewState.showError(R.string.question_required)
            is NotAuthorizedError -> viewState.signOutUser()
            else -> Unit
        }
    }

    private fun checkFieldsValidation() {
        launch {
            val checkEmail = userInteractor.validateSupportEmail(email)
            // The question is validated only if the email passes, so alpha is 1 only when both
            // pass and 0.3 otherwise.
            if (checkEmail.isRight) {
                val checkQuestion = userInteractor.validateSupportQuestion(question)
                if (checkQuestion.isRight) {
                    viewState.setSendBtnAlpha(1F)
                } else {
                    viewState.setSendBtnAlpha(0.3F)
                }
            } else {
                viewState.setSendBtnAlpha(0.3F)
            }
        }
    }

    /**
     * The keyboard is hidden through the view state before the superclass detaches the view.
     */
    override fun detachView(view: SupportView?) {
        viewState.hideKeyboard()
        super.detachView(view)
    }

    fun emailTextChanged(text: String) {
        email = text
        checkFieldsValidation()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showToolbar()
        viewState.showBottomBar()
        viewState.hideProgress()
        // The alpha is set from the starting field values before any typing.
        checkFieldsValidation()
    }

    fun questionTextChanged(text: String) {
        question = text
        checkFieldsValidation()
    }

    fun sendBtnClicked() {
        launch {
            // Progress covers only the send call and is hidden before either result branch runs.
            viewState.showProgress()
            val response = userInteractor.sendSupportQuestion(question, email)
            viewState.hideProgress()
            when (response) {
                is Either.Left -> checkFailure(response.a)
                is Either.Right -> {
                    viewState.hideKeyboard()
                    viewState.showSuccessMessage(R.string.question_sent, null)
                    viewState.navigateBack()
                }
            }
        }
    }

}

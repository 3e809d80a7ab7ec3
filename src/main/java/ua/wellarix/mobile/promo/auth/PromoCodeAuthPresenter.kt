/*
 * Drives the promo-code entry screen. Each text edit stores the code and revalidates it through
 * UserInteractor to set the apply button's opacity. Applying submits the code, then either maps
 * the failure to a view message or logs an analytics event and opens main. The
 * shouldNavigateFurther flag chooses the layout on first attach and where the skip button leads.
 */
package ua.wellarix.mobile.promo.auth

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.auth.ForbiddenError
import ua.wellarix.mobile.domain.exception.auth.NotAuthorizedError
import ua.wellarix.mobile.domain.exception.user.EmptyPromoCodeError
import ua.wellarix.mobile.domain.exception.user.NotValidPromoCodeError
import ua.wellarix.mobile.domain.exception.user.PromoCodeAlreadyAppliedError
import ua.wellarix.mobile.domain.exception.user.WrongPromoCodeLibraryError
import ua.wellarix.mobile.domain.interactor.UserInteractor
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.promo.R

@InjectViewState
class PromoCodeAuthPresenter @Inject constructor(
    private val userInteractor: UserInteractor,
    private val analytics: FirebaseAnalytics,
) : BaseMvpPresenter<PromoCodeAuthView>() {

    private var promoCode: String = String.EMPTY
    /**
     * Call setNavigateFurtherInfo before the first attach, because onFirstViewAttach reads this
     * flag once to pick the layout. skipBtnClicked reads it again later.
     */
    private var shouldNavigateFurther = true

    /**
     * Field-level problems go to showPromoCodeError, while a wrong-library code uses the general
     * showError. Failures not listed fall to else and show nothing.
     */
    private fun checkFailure(failure: Failure) {
        when (failure) {
            is EmptyPromoCodeError -> {
                viewState.showPromoCodeError(R.string.promo_code_empty_error)
            }
            is PromoCodeAlreadyAppliedError -> {
                viewState.showPromoCodeError(R.string.promo_code_already_applied)
            }
            is NotValidPromoCodeError -> {
                viewState.showPromoCodeError(R.string.invalid_promo)
            }
            is WrongPromoCodeLibraryError -> {
                viewState.showError(R.string.wrong_promo_code_library)
            }
            is Failure.UnknownError,
            is Failure.ServerError,
            is Failure.GeneralError,
            -> {
                viewState.showPromoCodeError(R.string.something_went_wrong_error)
            }

            is NotAuthorizedError -> {
                viewState.signOutUser()
            }

            is ForbiddenError -> {
                viewState.openAuthInclusive()
            }
            else -> Unit
        }
    }

    private fun checkFieldsValidation() {
        launch {
            // Only Right versus Left matters here: a valid code gives full opacity, and anything
            // else gives 0.3.
            when (userInteractor.validatePromoCode(promoCode).isRight) {
                true -> viewState.setSignUpBtnAlpha(1f)
                else -> viewState.setSignUpBtnAlpha(0.3f)
            }
        }
    }

    private fun checkViewsLayoutType() {
        // When true, toolbar and bottom bar are hidden and skip is shown. When false, it is the
        // reverse.
        if (shouldNavigateFurther) {
            viewState.hideToolbar()
            viewState.hideBottomBar()
            viewState.showSkipBtn()
        } else {
            viewState.showToolbar()
            viewState.showBottomBar()
            viewState.hideSkipBtn()
        }
        viewState.hideProgress()
    }

    private fun openNextDestination() {
        viewState.hideKeyboard()
        // Skip returns to the previous screen when the flag is false, and opens main otherwise.
        if (shouldNavigateFurther) {
            viewState.openMain()
        } else {
            viewState.navigateBack()
        }
    }

    fun applyBtnClicked() {
        launch {
            viewState.showProgress()
            val result = userInteractor.applyPromoCode(promoCode, null)
            // Progress is hidden before the result is inspected, so it clears on both success and
            // failure.
            viewState.hideProgress()

            when (result) {
                is Either.Left -> checkFailure(result.a)
                is Either.Right -> {
                    val bundle = Bundle().apply {
                        putString("organization", result.b.libraryId)
                    }
                    analytics.logEvent("promo_code_applied", bundle)
                    viewState.showPromoCodeAppliedMessage(result.b.name)
                    viewState.hideKeyboard()
                    viewState.openMain()
                }
            }
        }
    }

    override fun attachView(view: PromoCodeAuthView?) {
        super.attachView(view)
        // The keyboard is shown on every attach and hidden on every detach in 184, so it follows
        // the view across recreations.
        viewState.showKeyboard()
    }

    override fun detachView(view: PromoCodeAuthView?) {
        viewState.hideKeyboard()
        super.detachView(view)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        checkViewsLayoutType()
        // With the initial empty code, this sets the button's starting opacity from the
        // interactor's verdict.
        checkFieldsValidation()
    }

    fun promoCodeTextChanged(promoCode: String) {
        this.promoCode = promoCode
        // Any shown error is cleared as soon as the user edits, and then the button state is
        // rechecked.
        viewState.hidePromoCodeError()
        checkFieldsValidation()
    }

    fun setNavigateFurtherInfo(shouldNavigateFurther: Boolean) {
        this.shouldNavigateFurther = shouldNavigateFurther
    }

    fun skipBtnClicked() {
        openNextDestination()
    }
}

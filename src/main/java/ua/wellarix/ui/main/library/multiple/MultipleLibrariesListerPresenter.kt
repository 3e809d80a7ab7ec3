/*
 * Loads the libraries through LibraryInteractor when the view first attaches, maps them to
 * LibraryEntity and pushes the list to the view. A failure becomes either an error message or a
 * sign-out. An id stored by setLibraryInfo before a load finishes makes a successful load also
 * open that library through the inclusive route.
 */
package ua.wellarix.ui.main.library.multiple

import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ua.wellarix.R
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.entity.response.Library
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.auth.NotAuthorizedError
import ua.wellarix.mobile.domain.interactor.LibraryInteractor
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.ui.main.library.entity.LibraryEntity

@InjectViewState
class MultipleLibrariesListerPresenter @Inject constructor(
    private val libraryInteractor: LibraryInteractor,
    private val mapLibrariesDto: (List<Library>) -> List<LibraryEntity>
) : BaseMvpPresenter<MultipleLibrariesListerView>() {

    private var libraryType: String? = null

    /**
     * Only unknown, server and general failures show the generic message, NotAuthorizedError signs
     * the user out, and any other Failure is dropped silently.
     */
    private fun checkFailure(failure: Failure) {
        when (failure) {
            is Failure.UnknownError, is Failure.ServerError, is Failure.GeneralError -> viewState.showError(R.string.something_went_wrong_error)
            is NotAuthorizedError -> viewState.signOutUser()
            else -> Unit
        }
    }

    fun libraryClicked(library: LibraryEntity) {
        viewState.openLibraryAccess(library);
    }

    /**
     * The id is never cleared, so every later loadLibraries call reopens the matching library
     * again.
     */
    fun setLibraryInfo(libraryType: String?) {
        this.libraryType = libraryType
    }

    fun loadLibraries() {
        launch {
            viewState.showProgress()
            val result = libraryInteractor.loadLibraries()
            // Progress is hidden before the result is handled, so both branches leave it hidden.
            viewState.hideProgress()
            when (result) {
                is Either.Left -> checkFailure(result.a)
                is Either.Right -> {
                    val list = mapLibrariesDto(result.b)
                    viewState.setLibraries(list)
                    // For example, a stored "7" opens the first library whose libraryId is "7"; a
                    // null id or no match only shows the list.
                    libraryType?.let { id ->
                        val lib = list.find { it.libraryId == id }
                        lib?.let {
                            viewState.openLibraryAccessInclusive(it)
                        }
                    }
                }
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.hideToolbar()
        viewState.showBottomBar()
        loadLibraries()
    }
}

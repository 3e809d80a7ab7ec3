/*
 * Checks book input: an empty id gives Left(BookIdEmptyError) and any other string gives
 * Right(true), while bookmark pages get char reset.
 */
package ua.wellarix.mobile.domain.interactor

import ua.wellarix.mobile.domain.entity.response.BookPage
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.book.BookIdEmptyError
import ua.wellarix.mobile.domain.util.Either

class BookValidationInteractor : BaseInteractor() {
  fun validateBookId(bookId: String): Either<Failure, Boolean> {
    return if (bookId.isEmpty()) {
      Either.Left(BookIdEmptyError)
    } else {
      Either.Right(true)
    }
  }

  fun validateBookmarkPage(bookPage: BookPage): BookPage {
    // apply changes the given instance and returns it, so the caller's page is also left with char
    // set to 0.
    return bookPage.apply { char = 0 }
  }
}

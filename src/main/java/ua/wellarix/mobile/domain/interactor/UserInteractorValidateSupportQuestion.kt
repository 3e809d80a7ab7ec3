/*
 * An empty question gives Left(QuestionEmptyError). Whitespace such as " " is not empty, so it
 * passes as Right(true).
 */
package ua.wellarix.mobile.domain.interactor

import ua.wellarix.mobile.domain.exception.user.QuestionEmptyError
import ua.wellarix.mobile.domain.util.Either

internal fun checkSupportQuestion(question: String): Either<QuestionEmptyError, Boolean> {
    return if (question.isEmpty()) Either.Left(QuestionEmptyError) else Either.Right(true)
}

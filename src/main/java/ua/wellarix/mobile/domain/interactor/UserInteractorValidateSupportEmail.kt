package ua.wellarix.mobile.domain.interactor

import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.util.Either

// An empty e-mail is accepted; otherwise the address is validated by the auth interactor.
internal suspend fun UserInteractor.checkSupportEmail(email: String): Either<Failure, Boolean> {
    // The early return means an empty field never reaches validateEmail.
    if (email.isEmpty()) return Either.Right(true)

    return authInteractor.validateEmail(email)
}

/*
 * Declares suspend operations for phone sign-in and sign-up, guest sign-in, token verification and
 * token refresh, each giving back either a Failure or its result.
 */
package ua.wellarix.mobile.domain.repository.remote

import ua.wellarix.mobile.domain.entity.response.Token
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.util.Either

interface AuthRepository {
    suspend fun signIn(phoneNumber: String): Either<Failure, String>
    suspend fun signUp(
        phoneNumber: String,
        name: String
    ): Either<Failure, String>

    /**
     * Along with guestSignIn and refreshToken, this call yields a Token. guestPhoneNumber and name
     * may be null.
     */
    suspend fun verifyToken(
        token: String,
        phoneNumber: String,
        guestPhoneNumber: String?,
        name: String?
    ): Either<Failure, Token>

    suspend fun guestSignIn(): Either<Failure, Token>

    suspend fun refreshToken(refreshToken: String, phoneNumber: String): Either<Failure, Token>
}

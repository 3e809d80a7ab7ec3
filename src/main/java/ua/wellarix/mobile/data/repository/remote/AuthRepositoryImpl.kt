/*
 * Wraps each call of the authentication API in a suspend function that runs on the IO dispatcher
 * and returns an Either instead of throwing. Every method takes the same path: await the Retrofit
 * response, map a successful body through one of two injected mapper functions, turn an
 * unsuccessful response into a Failure, and turn any thrown error into a GeneralError. Calls share
 * only the injected API and mappers, so they can run in any order.
 */
package ua.wellarix.mobile.data.repository.remote

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse
import timber.log.Timber
import ua.wellarix.mobile.data.api.WellarixAuthApi
import ua.wellarix.mobile.data.entity.response.NetworkSignIn
import ua.wellarix.mobile.data.entity.response.NetworkToken
import ua.wellarix.mobile.data.response.errorAuthResponse
import ua.wellarix.mobile.data.response.errorAuthTokenRefreshResponse
import ua.wellarix.mobile.data.response.successResponse
import ua.wellarix.mobile.domain.entity.response.Token
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.repository.remote.AuthRepository
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.domain.util.EMPTY

/**
 * The mappers are passed in, so the conversion from network objects to the domain Token or the
 * sign-in String happens outside this class.
 */
class AuthRepositoryImpl(
    private val wellarixAuthApi: WellarixAuthApi,
    private val mapTokenDto: (NetworkToken) -> Token,
    private val mapSignInDto: (NetworkSignIn) -> String
) : AuthRepository {

    override suspend fun signIn(email: String): Either<Failure, String> = withContext(Dispatchers.IO) {
        try {
            val response = wellarixAuthApi.signIn(email).awaitResponse()
            // A successful status gives Right with the mapped body. Any other status is turned
            // into Left by errorAuthResponse, so HTTP errors take this branch and not the catch
            // block.
            if (response.isSuccessful) Either.Right(mapSignInDto(response.successResponse()))
            else Either.Left(response.errorAuthResponse())
        } catch (e: Throwable) {
            e.printStackTrace()
            Timber.e(e, "signIn: $e")
            // An error with no message still gives a GeneralError, carrying String.EMPTY.
            Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
        }
    }

    override suspend fun signUp(email: String, password: String) : Either<Failure, String> = withContext(Dispatchers.IO) {
        try {
            val response = wellarixAuthApi.signUp(email, password).awaitResponse()
            // Uses the same String mapping as signIn, through mapSignInDto.
            if (response.isSuccessful) Either.Right(mapSignInDto(response.successResponse()))
            else Either.Left(response.errorAuthResponse())
        } catch (e: Throwable) {
            e.printStackTrace()
            Timber.e(e, "signUp: $e")
            Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
        }
    }

    /**
     * token and refreshToken may be null and go to the API as they are.
     */
    override suspend fun verifyToken(
        password: String,
        signature: String,
        token: String?,
        refreshToken: String?
    ) : Either<Failure, Token> = withContext(Dispatchers.IO) {
        try {
            val response = wellarixAuthApi.verifyToken(password, signature, token, refreshToken).awaitResponse()
            if (response.isSuccessful) Either.Right(mapTokenDto(response.successResponse()))
            else Either.Left(response.errorAuthResponse())
        } catch (e: Throwable) {
            e.printStackTrace()
            Timber.e(e, "verifyToken: $e")
            Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
        }
    }

    override suspend fun refreshToken(token: String, refreshToken: String) : Either<Failure, Token> = withContext(Dispatchers.IO) {
        try {
            val response = wellarixAuthApi.refreshToken(token, refreshToken).awaitResponse()
            if (response.isSuccessful) Either.Right(mapTokenDto(response.successResponse()))
            else Either.Left(response.errorAuthTokenRefreshResponse())
        } catch (e: Throwable) {
            e.printStackTrace()
            Timber.e(e, "refreshToken: $e")
            Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
        }
    }

    /**
     * Takes no credentials and, like verifyToken and refreshToken, returns a Token through
     * mapTokenDto.
     */
    override suspend fun guestSignIn() : Either<Failure, Token> = withContext(Dispatchers.IO) {
        try {
            val response = wellarixAuthApi.guestSignIn().awaitResponse()
            if (response.isSuccessful) Either.Right(mapTokenDto(response.successResponse()))
            else Either.Left(response.errorAuthResponse())
        } catch (e: Throwable) {
            e.printStackTrace()
            Timber.e(e, "guestSignIn: $e")
            Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
        }
    }
}

package ua.wellarix.mobile.domain.interactor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.wellarix.mobile.domain.entity.response.Token
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.auth.NotAuthorizedError
import ua.wellarix.mobile.domain.exception.auth.TermsOfUseNotAcceptedError
import ua.wellarix.mobile.domain.exception.auth.TokenEmptyError
import ua.wellarix.mobile.domain.exception.name.UserNameEmptyError
import ua.wellarix.mobile.domain.exception.number.PhoneNumberEmptyError
import ua.wellarix.mobile.domain.exception.user.EmailFormatNotValidError
import ua.wellarix.mobile.domain.repository.remote.AuthRepository
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.domain.util.Patterns

/**
 * AuthInteractor is an interactor that provides domain layer ability for user authentication.
 *
 *
 * The list of the methods:
 * - [signUp]
 * - [verifyToken]
 *
 * @property authRepository The [AuthRepository] provides pure domain API for authentication purpose.
 * @property migrationInteractor The [MigrationInteractor] provides pure domain API for data migration operations.
 */
class AuthInteractor(
    private val authRepository: AuthRepository,
    private val migrationInteractor: MigrationInteractor,
    private val storageInteractor: StorageInteractor
) : BaseInteractor() {

    /**
     * WELLARIX_MESSAGE_VERIFICATION_CODE_COUNT is used by validateToken as a minimum length, not an
     * exact one, so longer tokens still pass.
     */
    companion object {
        /**
         * [AuthInteractor.WELLARIX_MESSAGE_INDICATOR] is a unique value of the verification code message. It should contain
         * indicator that code message relates to the Wellarix application.
         */
        const val WELLARIX_MESSAGE_INDICATOR = "Wellarix"

        /**
         * [AuthInteractor.WELLARIX_MESSAGE_VERIFICATION_CODE_COUNT] is a allowed count of the verification code string.
         */
        const val WELLARIX_MESSAGE_VERIFICATION_CODE_COUNT = 6
    }

    /**
     * [AuthInteractor.userSignedIn] allows to mark user as signed-in. The sign-in operation consists of the
     * following steps:
     *
     * - migrate guest data
     * - persist access and refresh token
     * - persist username and guest flag
     *
     * @param token The [Token] represents access and refresh tokens to mark user as signed-in.
     */
    private suspend fun userSignedIn(token: Token) {
        return withContext(Dispatchers.Default) {
            // Migration must run before the storage writes below, because it reads the old
            // username and guest flag from storage (isUserSignedInAsGuest reads
            // storageInteractor.guest). Writing the new token first would make the old and new
            // user look the same.
            migrationInteractor.migrateGuestDatabase(
                signedInUsername = token.phoneNumber,
                signedInUserGuestState = token.guest,
                isCurrentUserGuest = isUserSignedInAsGuest,
                currentUsername = storageInteractor.username
            )

            // The phone number from the token becomes the stored username, so later refresh and
            // verify calls send it back.
            return@withContext storageInteractor.run {
                accessToken = token.accessToken
                refreshToken = token.refreshToken
                username = token.phoneNumber
                guest = token.guest
            }
        }
    }

    /**
     * [AuthInteractor.guestSignIn] allows to sign the user in as a guest.
     *
     * @return The [Boolean] value indicates if the auth was successful.
     */
    suspend fun guestSignIn(): Either<Failure, Boolean> = withContext(Dispatchers.Default) {
        // A repository failure is passed on unchanged, and storage is not touched on that path.
        return@withContext when (val either = authRepository.guestSignIn()) {
            is Either.Left -> {
                Either.Left(either.a)
            }
            is Either.Right -> {
                // Storage is updated before true is returned, so callers that see success can read
                // the new tokens at once.
                userSignedIn(either.b)

                Either.Right(true)
            }
        }
    }

    /**
     * [AuthInteractor.isUserSignedIn] specifies if user is signed-in, as reported by the storage.
     *
     * @return The [Boolean] value indicates if the user is signed-in.
     */
    val isUserSignedIn: Boolean
        get() = storageInteractor.isUserSignedIn()

    /**
     * Reads from the storage if current user is signed in as a guest
     *
     * @return [Boolean] If user is guest or not
     */
    val isUserSignedInAsGuest: Boolean
        get() = storageInteractor.guest

    /**
     * The [AuthInteractor.refreshToken] allows to refresh (renew) the access token through refresh token.
     *
     * @return The [Boolean] value indicates if the token was successfully refreshed.
     */
    suspend fun refreshToken(): Either<Failure, Boolean> = withContext(Dispatchers.Default) {
        // Both values are read before the network call, since a successful refresh overwrites them
        // in userSignedIn.
        val refreshToken = storageInteractor.refreshToken
        val username = storageInteractor.username

        // Without a refresh token the user is not authorized
        if (refreshToken.isEmpty()) return@withContext Either.Left(NotAuthorizedError)

        // Initiate refreshing
        return@withContext when (val either = authRepository.refreshToken(refreshToken, username)) {
            is Either.Left -> {
                // On failure the stored tokens are left as they were; nothing is cleared here.
                Either.Left(either.a)
            }

            is Either.Right -> {
                userSignedIn(either.b)

                Either.Right(true)
            }
        }
    }

    /**
     * [AuthInteractor.signIn] allows to validate and initiate authorization. It basically uses for
     * sending a verification code to the specified phone number.
     *
     * @param phoneNumber The [String] value represents a phone number to verify a token.
     *
     * @return The [String] value represents a phone number to which the verification code was sent.
     */
    suspend fun signIn(phoneNumber: String): Either<Failure, String> =
        withContext(Dispatchers.Default) {
            // User input validation
            val phoneValidationResult = validatePhoneNumber(phoneNumber)

            // Only Left is handled, so a successful validation falls through to the repository
            // call.
            when (phoneValidationResult) {
                is Either.Left -> return@withContext Either.Left(phoneValidationResult.a)
                is Either.Right -> {}
            }

            // The repository's phone number string is returned as is; no tokens are stored at this
            // step.
            return@withContext when (val either = authRepository.signIn(phoneNumber)) {
                is Either.Left -> {
                    Either.Left(either.a)
                }
                is Either.Right -> {
                    Either.Right(either.b)
                }
            }
        }

    /**
     * [AuthInteractor.signOut] clears user login data from the storage. For more information look
     * at the [StorageInteractor.signOut].
     */
    override suspend fun signOut() {
        storageInteractor.signOut()
    }

    /**
     * [AuthInteractor.signUp] allows to validate and initiate registration. It basically uses for
     * sending a verification code to the specified phone number.
     *
     * @param phoneNumber The [String] value represents a phone number to verify a token.
     *
     * @return The [String] value represents a phone number to which the verification code was sent.
     */
    suspend fun signUp(
        phoneNumber: String,
        username: String,
        areTermsOfUseAccepted: Boolean
    ): Either<Failure, String> = withContext(Dispatchers.Default) {
        // User input validation
        val nameValidationResult = validateUsername(username)

        // Checks run in this order and stop at the first failure: username, then phone, then
        // terms. If both name and phone are empty, only UserNameEmptyError is reported.
        when (nameValidationResult) {
            is Either.Left -> return@withContext Either.Left(nameValidationResult.a)
            is Either.Right -> {}
        }

        val phoneValidationResult = validatePhoneNumber(phoneNumber)

        when (phoneValidationResult) {
            is Either.Left -> return@withContext Either.Left(phoneValidationResult.a)
            is Either.Right -> {}
        }

        val termsOfUseAcceptanceResult = validateTermsOfUseAcceptance(areTermsOfUseAccepted)

        when (termsOfUseAcceptanceResult) {
            is Either.Left -> return@withContext Either.Left(termsOfUseAcceptanceResult.a)
            is Either.Right -> {}
        }

        // Nothing is stored on success; tokens are only saved later by verifyToken.
        return@withContext when (val either = authRepository.signUp(phoneNumber, username)) {
            is Either.Left -> {
                Either.Left(either.a)
            }
            is Either.Right -> {
                Either.Right(either.b)
            }
        }
    }

    /**
     * [AuthInteractor.validateEmail] allows to validate given [email] by standard utility pattern.
     *
     * @return The [Boolean] value represents correctness of a given [email].
     */
    suspend fun validateEmail(email: String): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            // matches() requires the whole string to fit the pattern, so an address with extra
            // text around it fails.
            if (!Patterns.EMAIL_ADDRESS_PATTERN.matcher(email).matches())
                return@withContext Either.Left(EmailFormatNotValidError)

            return@withContext Either.Right(true)
        }

    /**
     * [AuthInteractor.validatePhoneNumber] validates input [phoneNumber]. Define any
     * rules/cases which don't match user input represents as Failure class.
     *
     * @return The [Boolean] value indicating if the phone number is valid / not valid.
     */
    suspend fun validatePhoneNumber(phoneNumber: String): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            // Only emptiness is checked; any non-empty string, including whitespace, passes.
            return@withContext if (phoneNumber.isEmpty()) Either.Left(PhoneNumberEmptyError)
            else Either.Right(true)
        }

    /**
     * [AuthInteractor.validateTermsOfUseAcceptance] validates input [areTermsOfUseAccepted]. Define any
     * rules/cases which don't match user input represents as Failure class.
     *
     * @return The [Boolean] value indicating if the input is valid / not valid.
     */
    suspend fun validateTermsOfUseAcceptance(areTermsOfUseAccepted: Boolean): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            // A false flag is the only failure case.
            return@withContext if (!areTermsOfUseAccepted) Either.Left(TermsOfUseNotAcceptedError)
            else Either.Right(true)
        }

    /**
     * [AuthInteractor.validateToken] validates input [token]. Define any
     * rules/cases which don't match user input represents as Failure class.
     *
     * @return The [Boolean] value indicating if the token is valid / not valid.
     */
    suspend fun validateToken(token: String): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            // Any token shorter than 6 characters is rejected with TokenEmptyError, not only an
            // empty one. For example, "12345" fails and "1234567" passes.
            return@withContext if (token.length < WELLARIX_MESSAGE_VERIFICATION_CODE_COUNT) Either.Left(
                TokenEmptyError
            )
            else Either.Right(true)
        }

    /**
     * [AuthInteractor.validateUsername] validates input [name]. Define any rules/cases which don't match user
     * input represents as Failure class.
     *
     * @return The [Boolean] value represents correctness of a given [name].
     */
    suspend fun validateUsername(name: String): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            // Only emptiness is checked; a whitespace-only name passes.
            return@withContext if (name.isEmpty()) Either.Left(UserNameEmptyError)
            else Either.Right(true)
        }

    /**
     * [AuthInteractor.verifyToken] allows to validate input (1) and retrieve tokens pair from the server, and store
     * it in the application's storage if user input is correct (2).
     *
     * @param phoneNumber        The [String] value represents a phone number to verify a token.
     * @param token              The [String] value represents a token to verify.
     * @param name               The [String] value represents the user's name (empty on sign-in).
     *
     * @return The [Boolean] value indicates if the tokens pair was retrieved and stored.
     */
    suspend fun verifyToken(
        phoneNumber: String,
        token: String,
        name: String
    ): Either<Failure, Boolean> = withContext(Dispatchers.Default) {
        // User input validation (1)
        val phoneValidationResult = validatePhoneNumber(phoneNumber)

        // The phone number is checked before the token, so an empty phone number is reported even
        // when the token is also too short.
        when (phoneValidationResult) {
            is Either.Left -> return@withContext Either.Left(phoneValidationResult.a)
            is Either.Right -> {}
        }

        // The length rule applies to the token argument; name is passed on without any
        // check.
        val tokenValidationResult = validateToken(token)

        when (tokenValidationResult) {
            is Either.Left -> return@withContext Either.Left(tokenValidationResult.a)
            is Either.Right -> {}
        }

        // Tokens pair retrieving from the server {2}
        val username = if (isUserSignedInAsGuest) storageInteractor.username else null

        // A username is sent only when the current user is a guest, and null otherwise, so the
        // repository can tell a guest upgrade from a fresh sign-in.
        return@withContext when (val either =
            authRepository.verifyToken(token, phoneNumber, username, name)) {
            is Either.Left -> {
                Either.Left(either.a)
            }
            is Either.Right -> {
                // Guest data migration happens inside userSignedIn, using the guest state read
                // just before this call.
                userSignedIn(either.b)

                Either.Right(true)
            }
        }
    }
}

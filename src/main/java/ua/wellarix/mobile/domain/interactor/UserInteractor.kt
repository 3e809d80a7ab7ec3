/*
 * Handles the signed-in user's account, subscriptions, purchases, support questions,
 * notifications, the rate-us prompt and the forced-update check, on top of remote and local
 * repositories. Most suspend methods switch to Dispatchers.Default and return an Either, with Left
 * for a Failure. Many of them answer NotAuthorizedError by calling authInteractor.refreshToken
 * and, if that succeeds, calling themselves again. Subscription checks all go through
 * loadUserActiveSubscriptions, which keeps a local copy keyed by username. Flags and counters such
 * as the opening count live in storageInteractor and persist between calls.
 */
package ua.wellarix.mobile.domain.interactor

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ua.wellarix.mobile.domain.entity.request.UserUpdate
import ua.wellarix.mobile.domain.entity.response.BookLibrary
import ua.wellarix.mobile.domain.entity.response.Notification
import ua.wellarix.mobile.domain.entity.response.User
import ua.wellarix.mobile.domain.entity.response.UserSubscription
import ua.wellarix.mobile.domain.enums.LibraryPaymentType
import ua.wellarix.mobile.domain.enums.LibraryType
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.auth.NotAuthorizedError
import ua.wellarix.mobile.domain.exception.user.ResourceNotFoundError
import ua.wellarix.mobile.domain.repository.local.NotificationLocalRepository
import ua.wellarix.mobile.domain.repository.local.UserLocalRepository
import ua.wellarix.mobile.domain.repository.remote.MessagingRepository
import ua.wellarix.mobile.domain.repository.remote.RemoteConfigRepository
import ua.wellarix.mobile.domain.repository.remote.UserRepository
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.domain.util.Either.Left
import ua.wellarix.mobile.domain.util.Either.Right

/**
 * currentVersion is compared with the remotely configured version in shouldStartForceUpdate.
 * storageInteractor supplies the username that keys every local read and write.
 */
class UserInteractor(
    private val currentVersion: String,
    private val userRepository: UserRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val userLocalRepository: UserLocalRepository,
    private val messagingRepository: MessagingRepository,
    private val notificationLocalRepository: NotificationLocalRepository,
    internal val authInteractor: AuthInteractor,
    private val storageInteractor: StorageInteractor,
) : BaseInteractor() {

    /**
     * Validates the code locally before any network call. On success it reloads subscriptions from
     * the server so the cache includes the new one, then returns the repository's subscription.
     */
    suspend fun applyPromoCode(promoCode: String, lang: String?): Either<Failure, UserSubscription> =
        withContext(Dispatchers.Default) {
            val validation = validatePromoCode(promoCode)
            if (validation is Left) {
                return@withContext validation
            }
            when (val either = userRepository.applyPromoCode(promoCode, lang)) {
                is Left -> if (either.a is NotAuthorizedError) {
                    // A successful refresh repeats the whole method, including validation, with
                    // the same arguments.
                    when (val refreshed = authInteractor.refreshToken()) {
                        is Left -> Left(refreshed.a)
                        is Right -> applyPromoCode(promoCode, lang)
                    }
                } else {
                    Left(either.a)
                }
                is Right -> {
                    // The reload result is ignored, so a failed reload never turns a successful
                    // redemption into a failure.
                    loadUserActiveSubscriptions(true)
                    either
                }
            }
        }

    /**
     * Returns true if any given library has an unexpired subscription or uses the free payment
     * method. For example, with [A paid, B free] and no subscriptions, the result is true because
     * of B.
     */
    suspend fun checkIfUserSubscribedToAnyOfBookLibraries(libraries: List<BookLibrary>): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            val libraryIds = libraries.map { it.libraryId }
            // A failed load counts as having no subscriptions; free libraries are still checked
            val subscriptions = (loadUserActiveSubscriptions() as? Right)?.b ?: emptyList()
            // The cache may hold entries that have since expired, so each finishDate is compared
            // with the current time in milliseconds.
            val subscribedLibraries = subscriptions
                .filter { it.libraryId in libraryIds }
                .filter { it.finishDate.time > Calendar.getInstance().timeInMillis }
            val isUserSubscribed = subscribedLibraries.isNotEmpty()
            val isBookHasFreePaymentMethod = libraries.any { it.method == LibraryPaymentType.FREE.type }
            return@withContext Right(isUserSubscribed || isBookHasFreePaymentMethod)
        }

    /**
     * Returns the first subscription whose libraryId is the WELLARIX_PAY type, or
     * ResourceNotFoundError if none exists. A list fetched remotely is sorted by latest
     * finishDate, but a cached list is returned in stored order.
     */
    suspend fun findActiveWellarixSubscription(skipCache: Boolean): Either<Failure, UserSubscription> =
        withContext(Dispatchers.Default) {
            when (val either = loadUserActiveSubscriptions(skipCache)) {
                is Left -> if (either.a is NotAuthorizedError) {
                    when (val refreshed = authInteractor.refreshToken()) {
                        is Left -> Left(refreshed.a)
                        is Right -> findActiveWellarixSubscription(skipCache)
                    }
                } else {
                    Left(either.a)
                }
                is Right -> either.b
                    .firstOrNull { it.libraryId == LibraryType.WELLARIX_PAY.type }
                    ?.let { Right(it) }
                    ?: Left(ResourceNotFoundError)
            }
        }

    /**
     * Checks only whether a subscription with this libraryId exists; finishDate is not compared
     * here.
     */
    suspend fun isLibrarySubscriptionActive(libraryId: String): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            when (val either = loadUserActiveSubscriptions()) {
                is Left -> if (either.a is NotAuthorizedError) {
                    when (val refreshed = authInteractor.refreshToken()) {
                        is Left -> Left(refreshed.a)
                        is Right -> isLibrarySubscriptionActive(libraryId)
                    }
                } else {
                    Left(either.a)
                }
                is Right -> Right(either.b.any { it.libraryId == libraryId })
            }
        }

    fun isUserSignedIn() = authInteractor.isUserSignedIn

    fun isUserSignedInAsGuest() = authInteractor.isUserSignedInAsGuest

    /**
     * Maps products to their ids. An empty list becomes ResourceNotFoundError, so a Right always
     * holds at least one id. This method does not refresh the token.
     */
    suspend fun loadActiveSubscriptionProductsSKU(): Either<Failure, List<String>> = withContext(Dispatchers.Default) {
        when (val either = userRepository.loadActiveSubscriptionProducts()) {
            is Left -> either
            is Right -> either.b
                .map { it.productId }
                .takeIf { it.isNotEmpty() }
                ?.let { Right(it) }
                ?: Left(ResourceNotFoundError)
        }
    }

    /**
     * Returns null if subscriptions fail to load. With [A paid, B free], an unexpired A
     * subscription gives "A" and no subscription gives "B". An empty id also becomes null.
     */
    suspend fun loadBookLibraryId(libraries: List<BookLibrary>): String? = withContext(Dispatchers.Default) {
        val subscriptions = when (val either = loadUserActiveSubscriptions()) {
            is Left -> return@withContext null
            is Right -> either.b
        }.filter { it.finishDate.time > Calendar.getInstance().timeInMillis }

        // Prefer a library the user is subscribed to, otherwise fall back to a free one
        return@withContext (libraries
            .firstOrNull { library -> subscriptions.any { it.libraryId == library.libraryId } }
            ?.libraryId
            ?: libraries.firstOrNull { it.method == LibraryPaymentType.FREE.type }?.libraryId
            )
            ?.takeIf { it.isNotEmpty() }
    }

    /**
     * Returns NotAuthorizedError without any network call when nobody is signed in. An empty
     * cached list counts as missing and falls through to the server.
     */
    suspend fun loadUserActiveSubscriptions(skipCache: Boolean = false): Either<Failure, List<UserSubscription>> =
        withContext(Dispatchers.Default) {
            if (!isUserSignedIn()) {
                return@withContext Left(NotAuthorizedError)
            }
            // Serve cached subscriptions unless they are missing or a refresh is forced
            if (!skipCache) {
                (userLocalRepository.loadUserActiveSubscriptions(username) as? Right)?.b
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { return@withContext Right(it) }
            }
            // After a token refresh the retry passes true, so it goes to the server again rather
            // than the cache.
            when (val either =  userRepository.loadUserActiveSubscriptions()) {
                is Left -> if (either.a is NotAuthorizedError) {
                    when (val refreshed = authInteractor.refreshToken()) {
                        is Left -> Left(refreshed.a)
                        is Right -> loadUserActiveSubscriptions(true)
                    }
                } else {
                    Left(either.a)
                }
                is Right -> {
                    // The unsorted server list is stored; only the returned copy is sorted by
                    // finishDate, latest first.
                    userLocalRepository.updateUserActiveSubscriptions(username, either.b)
                    Right(
                        either.b
                            .sortedWith(compareByDescending { it.finishDate })
                    )
                }
            }
        }

    /**
     * Reads the last sync time stored locally for the current username.
     */
    suspend fun loadUserLastSyncDate(): Either<Failure, Long> = withContext(Dispatchers.Default) {
        if (isUserSignedIn()) {
            return@withContext userLocalRepository.loadUserLastSyncDate(username)
        } else {
            Left(NotAuthorizedError)
        }
    }

    /**
     * Built for whichever username is current; unlike the other notification methods, it does not
     * check sign-in.
     */
    fun loadUserNotificationsPagingSource() =
        notificationLocalRepository.loadUserNotificationsPagingSource(username)

    /**
     * Retries after a successful token refresh; any other failure is passed through unchanged.
     */
    suspend fun loadUserProfile(): Either<Failure, User> = withContext(Dispatchers.Default) {
        when (val either = userRepository.loadUserProfile()) {
            is Left -> if (either.a is NotAuthorizedError) {
                when (val refreshed = authInteractor.refreshToken()) {
                    is Left -> Left(refreshed.a)
                    is Right -> loadUserProfile()
                }
            } else {
                Left(either.a)
            }
            is Right -> either
        }
    }

    /**
     * Once set, shouldDisplayPurchasedBooksDialog returns false from then on.
     */
    fun purchasedBooksDialogOpened() {
        storageInteractor.purchasedBooksNoticeSeen = true
    }

    /**
     * This flag suppresses the rate-us dialog in shouldDisplayRateUsDialog.
     */
    fun rateUsPlayStoreOpened() {
        storageInteractor.rateUsStorePageOpened = true
    }

    /**
     * When nobody is signed in, the notification is dropped without a result.
     */
    suspend fun saveUserNotification(notification: Notification): Unit = withContext(Dispatchers.Default) {
        if (isUserSignedIn()) {
            notificationLocalRepository.saveUserNotification(username, notification)
        }
    }

    /**
     * Needs a signed-in user but does not retry on an expired token.
     */
    suspend fun saveUserProductPurchase(productId: String): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            if (!isUserSignedIn()) {
                return@withContext Left(NotAuthorizedError)
            }
            userRepository.saveUserProductPurchase(productId)
        }

    suspend fun saveUserSubscriptionPurchase(
        subscriptionId: String,
        purchaseToken: String
    ): Either<Failure, Boolean> = withContext(Dispatchers.Default) {
        if (!isUserSignedIn()) {
            return@withContext Left(NotAuthorizedError)
        }
        when (val either = userRepository.saveUserSubscriptionPurchase(subscriptionId, purchaseToken)) {
            is Left -> either
            is Right -> {
                // Forces a server reload so the cached subscriptions include the new purchase; a
                // failed reload does not change the returned result.
                loadUserActiveSubscriptions(true)
                either
            }
        }
    }

    /**
     * The email is checked before the question, and the first failing check is returned without
     * contacting the server.
     */
    suspend fun sendSupportQuestion(question: String, email: String): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            val emailValidation = validateSupportEmail(email)
            if (emailValidation is Left) {
                return@withContext emailValidation
            }
            val questionValidation = validateSupportQuestion(question)
            if (questionValidation is Left) {
                return@withContext questionValidation
            }
            userRepository.sendSupportQuestion(question, email)
        }

    /**
     * Read from storage on each access, so local data always follows the current account.
     */
    val username: String
        get() = storageInteractor.username

    fun shouldDisplayPurchasedBooksDialog() = !storageInteractor.purchasedBooksNoticeSeen

    /**
     * Each counted opening moves the count towards the next multiple of the rate-us frequency.
     */
    fun applicationOpened() {
        storageInteractor.applicationOpeningCount++
    }

    /**
     * Bumping the same counter after the dialog is shown moves it off the multiple, so repeated
     * checks before the next opening do not show it again.
     */
    private fun rateUsDialogOpened() {
        storageInteractor.applicationOpeningCount++
    }

    /**
     * Returns false if remote config fails; a frequency of zero or less falls back to 10. With a
     * frequency of 10, a count of 20 and the store page never opened, it returns true and the
     * count becomes 21.
     */
    suspend fun shouldDisplayRateUsDialog(): Boolean = withContext(Dispatchers.Default) {
        val dialogFrequency = when (val either = remoteConfigRepository.loadRateUsDialogFrequency()) {
            is Left -> return@withContext false
            is Right -> either.b.takeIf { frequency -> frequency > 0 } ?: DEFAULT_RATE_US_DIALOG_FREQUENCY
        }
        val shouldDisplayRateUsDialog = ((storageInteractor.applicationOpeningCount > 0)
                && (storageInteractor.applicationOpeningCount % dialogFrequency == 0L)
                && !storageInteractor.rateUsStorePageOpened)
        if (shouldDisplayRateUsDialog) {
            rateUsDialogOpened()
        }
        shouldDisplayRateUsDialog
    }

    /**
     * For example, current "2.5.1" against remote "3.0" gives 3 > 2, so true; "2.9" against "2.1"
     * gives false because the minor parts are ignored.
     */
    suspend fun shouldStartForceUpdate(): Either<Failure, Boolean> = withContext(Dispatchers.Default) {
        when (val either = remoteConfigRepository.loadApplicationVersion()) {
            is Left -> either
            is Right -> {
                // Only the major version parts are compared
                val currentVersionMajor = currentVersion.split(".").getOrNull(0)?.toInt() ?: 0
                val availableVersionMajor = either.b.split(".").getOrNull(0)?.toInt() ?: 0
                Right(availableVersionMajor > currentVersionMajor)
            }
        }
    }

    /**
     * The messaging token is cleared before the auth sign-out, while the session still exists.
     */
    override suspend fun signOut() {
        messagingRepository.cleanCurrentFCMToken()
        authInteractor.signOut()
    }

    /**
     * If the FCM token cannot be loaded, null is sent instead of failing the update.
     */
    suspend fun updateUserInfo(): Either<Failure, Boolean> = withContext(Dispatchers.Default) {
        if (!isUserSignedIn()) {
            return@withContext Left(NotAuthorizedError)
        }
        val fcmToken = (messagingRepository.loadCurrentFCMToken() as? Right)?.b
        userRepository.updateUserInfo(fcmToken)
    }

    /**
     * Validates the name first, then writes the current FCM token, or null, into the passed
     * object, so the caller's UserUpdate is modified.
     */
    suspend fun updateUserProfile(user: UserUpdate): Either<Failure, User> = withContext(Dispatchers.Default) {
        val validation = validateUsername(user.name)
        if (validation is Left) {
            return@withContext validation
        }
        user.fcmToken = (messagingRepository.loadCurrentFCMToken() as? Right)?.b
        when (val either = userRepository.updateUserProfile(user)) {
            is Left -> if (either.a is NotAuthorizedError) {
                // The retry reuses the same user object, which already carries the token.
                when (val refreshed = authInteractor.refreshToken()) {
                    is Left -> Left(refreshed.a)
                    is Right -> updateUserProfile(user)
                }
            } else {
                Left(either.a)
            }
            is Right -> either
        }
    }

    /**
     * Does nothing when nobody is signed in, so no sync date is stored without a username.
     */
    suspend fun updateUserSyncDate(date: Long): Unit = withContext(Dispatchers.Default) {
        if (isUserSignedIn()) {
            userLocalRepository.updateUserSync(username, date)
        }
    }

    /**
     * Counts as corporate any subscription whose libraryId is neither WELLARIX_PAY nor VISA;
     * finishDate is not checked.
     */
    suspend fun userHasActiveCorporateSubscription(): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            when (val either = loadUserActiveSubscriptions()) {
                is Left -> if (either.a is NotAuthorizedError) {
                    when (val refreshed = authInteractor.refreshToken()) {
                        is Left -> Left(refreshed.a)
                        is Right -> userHasActiveCorporateSubscription()
                    }
                } else {
                    Left(either.a)
                }
                is Right -> Right(
                    either.b
                        .filter { it.libraryId !in listOf(LibraryType.WELLARIX_PAY.type, LibraryType.VISA.type) }
                        .isNotEmpty()
                )
            }
        }

    /**
     * Used by applyPromoCode before the network call; it can also be called alone for input
     * checks.
     */
    suspend fun validatePromoCode(promoCode: String): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            checkPromoCode(promoCode)
        }

    suspend fun validateSupportEmail(email: String): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            checkSupportEmail(email)
        }

    suspend fun validateSupportQuestion(question: String): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            checkSupportQuestion(question)
        }

    /**
     * Delegates to authInteractor; the parameter shadows the username property, so only the passed
     * value is checked.
     */
    suspend fun validateUsername(username: String): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            authInteractor.validateUsername(username)
        }

    private companion object {
        /**
         * Used whenever the remote rate-us frequency is not positive.
         */
        private const val DEFAULT_RATE_US_DIALOG_FREQUENCY = 10L
    }

}

/*
 * Runs user database work through a DAO on the IO dispatcher and turns each result or thrown error
 * into an Either value. Reads pass stored subscription rows through an injected mapper to get
 * domain objects. Writes replace a user's subscriptions or sync date by deleting the old rows
 * first, then saving new ones together with a user row. Guest migration moves user, notification,
 * subscription and sync data from a guest username to a real one. The update methods log any
 * failure and return Unit either way, so callers never see their errors.
 */
package ua.wellarix.mobile.data.repository.local

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import ua.wellarix.mobile.data.entity.user.DatabaseUser
import ua.wellarix.mobile.data.entity.user.DatabaseUserSubscription
import ua.wellarix.mobile.data.entity.user.DatabaseUserSync
import ua.wellarix.mobile.data.persistence.UserDao
import ua.wellarix.mobile.domain.entity.response.UserSubscription
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.user.ResourceNotFoundError
import ua.wellarix.mobile.domain.repository.local.UserLocalRepository
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.domain.util.EMPTY
import java.util.UUID

class UserLocalRepositoryImpl(
    private val userDao: UserDao,
    private val mapUserSubscriptionsDomainDto: (List<UserSubscription>) -> List<DatabaseUserSubscription>,
    private val mapUserSubscriptionsDataDto: (List<DatabaseUserSubscription>) -> List<UserSubscription>
) : UserLocalRepository {

    override suspend fun loadUserActiveSubscriptions(userId: String): Either<Failure, List<UserSubscription>> =
        withContext(Dispatchers.IO) {
            try {
                Either.Right(mapUserSubscriptionsDataDto(userDao.loadUserActiveSubscriptions(userId)))
            } catch (exception: Throwable) {
                exception.printStackTrace()
                Timber.e(exception, "loadUserActiveSubscriptions: $exception")
                // A null exception message becomes String.EMPTY, so GeneralError always gets a
                // non-null string.
                Either.Left(Failure.GeneralError(exception.message ?: String.EMPTY))
            }
        }


    override suspend fun loadUserLastSyncDate(userId: String): Either<Failure, Long> =
        withContext(Dispatchers.IO) {
            try {
                // A null date from the DAO means no sync is stored for this user, and it is
                // reported as ResourceNotFoundError rather than GeneralError.
                userDao.loadUserLatestSyncDate(userId)?.let { Either.Right(it) }
                    ?: Either.Left(ResourceNotFoundError)
            } catch (exception: Throwable) {
                exception.printStackTrace()
                Timber.e(exception, "loadUserLastSyncDate: $exception")
                Either.Left(Failure.GeneralError(exception.message ?: String.EMPTY))
            }
        }


    override suspend fun migrateGuestUserInfo(guestUsername: String, username: String): Either<Failure, Boolean> =
        withContext(Dispatchers.IO) {
            try {
                // The steps run in this order; if one throws, the later ones are skipped and Left
                // is returned.
                userDao.migrateGuestUserInfo(guestUsername, username)
                userDao.migrateGuestUserNotificationsInfo(guestUsername, username)
                userDao.migrateGuestUserSubscriptionsInfo(guestUsername, username)
                userDao.migrateGuestUserSyncInfo(guestUsername, username)
                Either.Right(true)
            } catch (exception: Throwable) {
                exception.printStackTrace()
                Timber.e(exception, "migrateGuestUserInfo: $exception")
                Either.Left(Failure.GeneralError(exception.message ?: String.EMPTY))
            }
        }

    override suspend fun updateUserActiveSubscriptions(username: String, subscriptions: List<UserSubscription>) =
        withContext(Dispatchers.IO) {
            try {
                // Deleting first makes the saved list replace the user's subscriptions rather than
                // add to them; an empty list leaves the user with none.
                userDao.deleteUserSubscriptions(username)

                userDao.saveUserWithSubscriptions(
                    user = DatabaseUser(username = username),
                    subscriptions = mapUserSubscriptionsDomainDto(subscriptions).onEach {
                        // Each mapped row is stamped with the username, whatever the mapper set,
                        // so it belongs to the saved user.
                        it.username = username
                    })
            } catch (exception: Throwable) {
                exception.printStackTrace()
                Timber.e(exception, "updateUserSubscriptions: $exception")
            }

            // An explicit Unit makes the block's type Unit, whatever the try expression evaluates
            // to.
            Unit
        }

    override suspend fun updateUserSync(username: String, syncDate: Long) =
        withContext(Dispatchers.IO) {
            try {
                // Old sync rows are removed so this date replaces earlier ones for
                // loadUserLastSyncDate.
                userDao.deleteUserSyncs(username)

                userDao.saveUserWithSync(
                    user = DatabaseUser(username = username),
                    sync = DatabaseUserSync(UUID.randomUUID().toString(), username, syncDate)
                )
            } catch (exception: Throwable) {
                exception.printStackTrace()
                Timber.e(exception, "updateUserSync: $exception")
            }

            Unit
        }

}

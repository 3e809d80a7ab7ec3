package ua.wellarix.mobile.domain.repository.local

import ua.wellarix.mobile.domain.entity.response.UserSubscription
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.util.Either

/**
 * Declares per-user local data: cached active subscriptions and a last sync timestamp held as
 * Long. Each is readable as Either and writable without a result, plus a guest-to-signed-in
 * migration with the same signature as BookLocalRepository's.
 */
interface UserLocalRepository {
    suspend fun loadUserActiveSubscriptions(username: String): Either<Failure, List<UserSubscription>>
    suspend fun updateUserActiveSubscriptions(username: String, subscriptions: List<UserSubscription>)
    suspend fun loadUserLastSyncDate(username: String): Either<Failure, Long>
    suspend fun updateUserSync(username: String, syncDate: Long)
    suspend fun migrateGuestUserInfo(guestUsername: String, signedInUsername: String): Either<Failure, Boolean>
}

/*
 * Declares suspend calls to load the current FCM token as a String and to clean it, each returning
 * a Failure or the result.
 */
package ua.wellarix.mobile.domain.repository.remote

import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.util.Either

interface MessagingRepository {
    suspend fun loadCurrentFCMToken(): Either<Failure, String>
    suspend fun cleanCurrentFCMToken(): Either<Failure, Boolean>
}

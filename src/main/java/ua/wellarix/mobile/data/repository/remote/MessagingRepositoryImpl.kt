/*
 * Wraps two Firebase Cloud Messaging token operations as suspend functions: deleting the current
 * token and reading it. Each returns Right on success. On any thrown error it logs the throwable
 * and returns Left with a GeneralError built from the throwable's message.
 */
package ua.wellarix.mobile.data.repository.remote

import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.repository.remote.MessagingRepository
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.domain.util.Either

class MessagingRepositoryImpl(
    private val firebaseMessaging: FirebaseMessaging
) : MessagingRepository {

    override suspend fun cleanCurrentFCMToken(): Either<Failure, Boolean> =
        withContext(Dispatchers.IO) {
            try {
                // Tasks.await blocks the calling thread until the deletion finishes, so the call
                // runs on Dispatchers.IO rather than on the caller's thread.
                Tasks.await(firebaseMessaging.deleteToken())
                Either.Right(true)
            } catch (t: Throwable) {
                t.printStackTrace()
                Timber.e(t, "cleanCurrentFCMToken: $t")
                Either.Left(Failure.GeneralError(t.message ?: String.EMPTY))
            }
        }

    override suspend fun loadCurrentFCMToken(): Either<Failure, String> =
        withContext(Dispatchers.IO) {
            try {
                // The token property is a Task, and awaiting it yields the registration token
                // string.
                Either.Right(Tasks.await(firebaseMessaging.token))
            } catch (t: Throwable) {
                t.printStackTrace()
                Timber.e(t, "loadCurrentFCMToken: $t")
                Either.Left(Failure.GeneralError(t.message ?: String.EMPTY))
            }
        }
}

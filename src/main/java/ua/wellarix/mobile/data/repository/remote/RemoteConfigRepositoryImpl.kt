/*
 * Reads two values from Firebase Remote Config, refreshing the config on every call. Each method
 * blocks on fetch-and-activate on the IO dispatcher, reads its key and wraps the value in Either,
 * turning any throwable into a Left GeneralError.
 */
package ua.wellarix.mobile.data.repository.remote

import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.repository.remote.RemoteConfigRepository
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.domain.util.EMPTY

internal class RemoteConfigRepositoryImpl(
    private val remoteConfig: FirebaseRemoteConfig
) : RemoteConfigRepository {

    companion object {
        @Deprecated("Remote config key")
        private const val APPLICATION_VERSION_KEY = "applicationVersion"
        @Deprecated("Remote config key")
        private const val RATE_US_DIALOG_FREQUENCY_KEY = "rateUsDialogFrequency"
    }

    override suspend fun loadApplicationVersion(): Either<Failure, String> = withContext(Dispatchers.IO) {
        try {
            // Tasks.await blocks the thread until the fetch finishes, which is why the body runs
            // on Dispatchers.IO; a failed fetch throws here, so the key is never read.
            Tasks.await(remoteConfig.fetchAndActivate())
            Either.Right(remoteConfig.getString(APPLICATION_VERSION_KEY))
        } catch (error: Throwable) {
            error.printStackTrace()
            Timber.e(error, "loadApplicationVersion: $error")
            // A throwable with a null message gives a GeneralError holding String.EMPTY.
            Either.Left(Failure.GeneralError(error.message ?: String.EMPTY))
        }
    }

    override suspend fun loadRateUsDialogFrequency(): Either<Failure, Long> = withContext(Dispatchers.IO) {
        try {
            // Fetches again even if loadApplicationVersion just ran.
            Tasks.await(remoteConfig.fetchAndActivate())
            Either.Right(remoteConfig.getLong(RATE_US_DIALOG_FREQUENCY_KEY))
        } catch (error: Throwable) {
            error.printStackTrace()
            Timber.e(error, "loadRateUsDialogFrequency: $error")
            Either.Left(Failure.GeneralError(error.message ?: String.EMPTY))
        }
    }
}

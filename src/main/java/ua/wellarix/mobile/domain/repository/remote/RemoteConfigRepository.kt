/*
 * Declares suspend loads of the rate-us dialog frequency as a Long and of the application version
 * as a String, each possibly failing.
 */
package ua.wellarix.mobile.domain.repository.remote

import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.util.Either

interface RemoteConfigRepository {
    suspend fun loadRateUsDialogFrequency(): Either<Failure, Long>
    suspend fun loadApplicationVersion(): Either<Failure, String>
}

/*
 * Fetches the library list from the remote API on the IO dispatcher and returns it as an Either.
 * An unsuccessful HTTP response or any thrown error becomes a Left carrying a Failure. Otherwise
 * the result is a Right holding the response body passed through the injected mapping function.
 */
package ua.wellarix.mobile.data.repository.remote

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse
import timber.log.Timber
import ua.wellarix.mobile.data.api.WellarixApi
import ua.wellarix.mobile.data.entity.response.NetworkLibrary
import ua.wellarix.mobile.data.response.errorResponse
import ua.wellarix.mobile.data.response.successResponse
import ua.wellarix.mobile.domain.entity.response.Library
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.repository.remote.LibraryRepository
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.domain.util.Either

class LibraryRepositoryImpl(
    private val wellarixApi: WellarixApi,
    private val mapLibrariesDto: (List<NetworkLibrary>) -> List<Library>
) : LibraryRepository {

    override suspend fun loadLibraries(): Either<Failure, List<Library>> =
        withContext(Dispatchers.IO) {
            try {
                val response = wellarixApi.loadLibraries().awaitResponse()
                if (!response.isSuccessful) {
                    // A non-2xx response returns here, so the mapper never runs on an error body.
                    return@withContext Either.Left(response.errorResponse())
                }

                Either.Right(
                    response.successResponse()
                        .let(mapLibrariesDto)
                )
            } catch (t: Throwable) {
                t.printStackTrace()
                Timber.e(t, "loadLibraries: $t")
                // Errors from the call, the body or the mapper all land here; a throwable without
                // a message falls back to String.EMPTY as the text.
                Either.Left(Failure.GeneralError(t.message ?: String.EMPTY))
            }
        }
}

/*
 * Declares one suspend call that loads the list of libraries or yields a Failure.
 */
package ua.wellarix.mobile.domain.repository.remote

import ua.wellarix.mobile.domain.entity.response.Library
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.util.Either

interface LibraryRepository {
    suspend fun loadLibraries(): Either<Failure, List<Library>>
}

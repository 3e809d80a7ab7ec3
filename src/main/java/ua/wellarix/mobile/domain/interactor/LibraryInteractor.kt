/*
 * Loads libraries from LibraryRepository on Dispatchers.Default and hands back the outcome as an
 * Either of Failure or the list of libraries.
 */
package ua.wellarix.mobile.domain.interactor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.wellarix.mobile.domain.entity.response.Library
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.repository.remote.LibraryRepository
import ua.wellarix.mobile.domain.util.Either

class LibraryInteractor(
  private val libraryRepository: LibraryRepository
) : BaseInteractor() {
  /**
   * withContext moves the work onto the Default dispatcher and resumes the caller when it
   * finishes.
   */
  suspend fun loadLibraries(): Either<Failure, List<Library>> = withContext(Dispatchers.Default) {
    val either = libraryRepository.loadLibraries()
    // Copies each side into a new Either of the declared return type, keeping the value unchanged.
    when (either) {
      is Either.Left -> Either.Left(either.a)
      is Either.Right -> Either.Right(either.b)
    }
  }
}

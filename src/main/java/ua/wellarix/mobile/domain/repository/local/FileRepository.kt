package ua.wellarix.mobile.domain.repository.local

import ua.wellarix.mobile.domain.entity.response.BookFileResponse
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.util.Either

/**
 * Declares on-device book file storage. Saving a file or finding one by bookId yields a path
 * string, and deletion takes that path or clears all files; results come as Either.
 */
interface FileRepository {
    suspend fun saveBookFile(file: BookFileResponse): Either<Failure, String>
    suspend fun findSavedBookFile(bookId: String): Either<Failure, String>
    suspend fun deleteBookFile(bookPath: String): Either<Failure, Boolean>
    suspend fun deleteAllBookFiles(): Either<Failure, Boolean>
}

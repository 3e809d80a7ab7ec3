/*
 * Keeps book files in the app cache directory, where it saves, finds and deletes them. Every
 * method runs on the IO dispatcher and turns any thrown error into Either.Left with a
 * GeneralError. Saving first runs the lookup, so a book already cached under its id is reused and
 * its incoming stream closed. Otherwise the stream is copied into a new temp file.
 */
package ua.wellarix.mobile.data.repository.local

import android.content.Context

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

import ua.wellarix.mobile.domain.entity.response.BookFileResponse
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.book.SavedBookNotFoundError
import ua.wellarix.mobile.domain.repository.local.FileRepository
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.domain.util.EMPTY

class FileRepositoryImpl(private val context: Context) : FileRepository {

    override suspend fun deleteAllBookFiles(): Either<Failure, Boolean> = withContext(Dispatchers.IO) {
        try {
            // A null listing gives no deletions but still Right(true), and each per-file result is
            // ignored, so a file that stays on disk does not change the outcome. Every cache entry
            // is removed, not only books.
            context.cacheDir.listFiles()?.forEach {
                deleteBookFile(it.absolutePath)
            }

            return@withContext Either.Right(true)
        } catch (t: Throwable) {
            t.printStackTrace()
            Timber.e(t, "deleteAllBookFiles: $t")
            return@withContext Either.Left(Failure.GeneralError(t.message ?: String.EMPTY))
        }
    }

    override suspend fun deleteBookFile(bookPath: String): Either<Failure, Boolean> = withContext(Dispatchers.IO) {
        try {
            val file = File(bookPath)

            // File.delete returns false instead of throwing when the file is missing or cannot be
            // removed, so this gives Right(false).
            return@withContext Either.Right(file.delete())
        } catch (t: Throwable) {
            t.printStackTrace()
            Timber.e(t, "deleteBookFile: $t")
            return@withContext Either.Left(Failure.GeneralError(t.message ?: String.EMPTY))
        }
    }

    override suspend fun findSavedBookFile(bookId: String): Either<Failure, String> = withContext(Dispatchers.IO) {
        return@withContext try {
            // Takes the first entry whose name contains bookId anywhere; for example, id "12"
            // matches "a123.pdf".
            context.cacheDir.listFiles()?.find {
                it.name.contains(bookId)
            }?.let {
                Either.Right(it.absolutePath)
            } ?: Either.Left(SavedBookNotFoundError)
        } catch (t: Throwable) {
            t.printStackTrace()
            Timber.e(t, "checkSavedBookFile: $t")
            return@withContext Either.Left(Failure.GeneralError(t.message ?: String.EMPTY))
        }
    }

    override suspend fun saveBookFile(file: BookFileResponse): Either<Failure, String> = withContext(Dispatchers.IO) {
        return@withContext try {
            val savedBookPathResult = findSavedBookFile(file.bookId)

            if (savedBookPathResult is Either.Right) {
                // The cached copy is returned, so the unread stream is closed here.
                file.fileInputStream.close()
                Either.Right(savedBookPathResult.b)
            } else {
                // createTempFile puts a random part between prefix and suffix and throws if
                // fileName is shorter than three characters.
                val tempFile = File.createTempFile(file.fileName, file.fileExtensionValidated, context.cacheDir)
                try {
                    file.fileInputStream.use { inputStream ->
                        FileOutputStream(tempFile).use { outputStream ->
                            val buffer = ByteArray(4096)
                            var bytesRead: Int

                            // read returns -1 at the end of the stream; 10000 bytes take three
                            // reads of 4096, 4096 and 1808.
                            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                                outputStream.write(buffer, 0, bytesRead)
                            }

                            outputStream.flush()
                        }
                    }
                } catch (t: Throwable) {
                    // Removes the partial copy so a later lookup cannot return a truncated file,
                    // then rethrows to the outer handler.
                    tempFile.delete()
                    throw t
                }

                Either.Right(tempFile.absolutePath)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            Timber.e(t, "saveBookFile: $t")
            Either.Left(Failure.GeneralError(t.message ?: String.EMPTY))
        }
    }

}

/*
 * Stores each user's book state on the device: text reading positions, audio positions, progress
 * analytics and cached book info, all through BookDao and keyed by book id plus username.
 * Suspending methods move to the IO dispatcher. Those returning Either turn any thrown error into
 * a GeneralError carrying its message, or an empty string when there is none, while the
 * info-saving and info-deleting methods only log failures. Injected mapper functions convert
 * between database rows and domain objects, and the repository keeps no state beyond these
 * collaborators.
 */
package ua.wellarix.mobile.data.repository.local

import java.util.UUID
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext
import timber.log.Timber
import ua.wellarix.mobile.data.entity.book.DatabaseBook
import ua.wellarix.mobile.data.entity.book.DatabaseBookInfo
import ua.wellarix.mobile.data.entity.book.DatabaseBookProgressAnalytics
import ua.wellarix.mobile.data.entity.user.DatabaseUser
import ua.wellarix.mobile.data.persistence.BookDao
import ua.wellarix.mobile.domain.entity.request.ProgressAnalyticsUpdate
import ua.wellarix.mobile.domain.entity.request.ProgressUpdate
import ua.wellarix.mobile.domain.entity.response.Book
import ua.wellarix.mobile.domain.entity.response.BookPage
import ua.wellarix.mobile.domain.entity.response.BookProgress
import ua.wellarix.mobile.domain.enums.BookType
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.Failure.GeneralError
import ua.wellarix.mobile.domain.exception.user.ResourceNotFoundError
import ua.wellarix.mobile.domain.repository.local.BookLocalRepository
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.domain.util.Either

/**
 * Mappers are plain functions rather than mapper classes, so each conversion can be swapped by
 * whoever constructs the repository.
 */
class BookLocalRepositoryImpl(
  private val bookDao: BookDao,
  private val mapBookPageDto: (DatabaseBook) -> BookPage,
  private val mapBookProgressesDto: (List<DatabaseBook>) -> List<ProgressUpdate>,
  private val mapBookProgressAnalyticsDto: (List<DatabaseBookProgressAnalytics>) -> List<ProgressAnalyticsUpdate>,
  private val mapBookProgressDto: (DatabaseBook) -> BookProgress,
  private val mapBookInfoDto: (Book) -> DatabaseBookInfo,
  private val mapBooksInfoDto: (List<Book>) -> List<DatabaseBookInfo>,
) : BookLocalRepository {

  override suspend fun checkIfUserBooksEmpty(username: String) = withContext(IO) {
    try {
      // A null count from the DAO is treated as zero books.
      val count = bookDao.countUserBooks(username) ?: 0
      count == 0
    } catch (t: Throwable) {
      t.printStackTrace()
      Timber.e(t, "checkIfUserBooksEmpty: $t")
      // A failed count reports the user's books as empty instead of propagating the error, so
      // callers cannot tell a failure from an empty shelf.
      true
    }
  }

  override suspend fun deleteBookInfo(bookId: String, username: String) {
    withContext(IO) {
      try {
        // Errors are logged and swallowed, and the caller gets no signal that the delete failed.
        bookDao.deleteBookInfoById(bookId, username)
      } catch (t: Throwable) {
        t.printStackTrace()
        Timber.e(t, "deleteBookInfo: $t")
      }
    }
  }

  override suspend fun deleteBookProgressAnalytics(
    bookId: String,
    username: String,
  ): Either<Failure, Boolean> = withContext(IO) {
    try {
      bookDao.deleteBookProgressAnalyticsById(bookId, username)
      return@withContext Either.Right(true)
    } catch (t: Throwable) {
      t.printStackTrace()
      Timber.e(t, "deleteBookProgressAnalytics: $t")
      return@withContext Either.Left(GeneralError(t.message ?: String.EMPTY))
    }
  }

  override suspend fun loadAudioBookPosition(
    bookId: String,
    username: String,
  ): Either<Failure, Int> = withContext(IO) {
    try {
      val book = bookDao.loadBookWithSuspension(bookId, username)
      // Both a missing row and a row without an audio position give 0, so playback starts from the
      // beginning in either case.
      return@withContext Either.Right(book?.audioProgress ?: 0)
    } catch (t: Throwable) {
      t.printStackTrace()
      Timber.e(t, "loadAudioBookPosition: $t")
      return@withContext Either.Left(GeneralError(t.message ?: String.EMPTY))
    }
  }

  /**
   * Returns the DAO paging source unchanged, with no dispatcher switch or error wrapping.
   */
  override fun loadBookInfoPagingSource(username: String) = bookDao.loadBookInfoPagingSource(username)

  /**
   * Neither suspends nor switches dispatcher, so the DAO read runs on whatever thread calls it.
   */
  override fun loadBookPage(bookId: String, username: String): Either<Failure, BookPage> =
    try {
      // With no stored row, a default e-book position at paragraph 0, element 0, character 0 is
      // mapped and returned. It is not saved.
      val book = bookDao.loadBookWithoutSuspension(bookId, username) ?: DatabaseBook(
        bookId = bookId,
        paragraph = 0,
        element = 0,
        character = 0,
        audioProgress = null,
        bookType = BookType.E_BOOK.type,
        username = username,
      )
      Either.Right(mapBookPageDto(book))
    } catch (t: Throwable) {
      t.printStackTrace()
      Timber.e(t, "loadBookPage: $t")
      Either.Left(GeneralError(t.message ?: String.EMPTY))
    }

  override suspend fun loadBookProgress(
    bookId: String,
    username: String,
  ): Either<Failure, BookProgress> = withContext(IO) {
    try {
      val book = bookDao.loadBookWithSuspension(bookId, username)
      // A row counts as found when all three text coordinates are set, or when an audio position
      // exists. For example, paragraph 3 with element null and audioProgress 120 passes the second
      // branch, while paragraph 3 alone with no audio gives ResourceNotFoundError.
      return@withContext if (book != null && book.paragraph != null && book.element != null && book.character != null) {
        Either.Right(mapBookProgressDto(book))
      } else if (book != null && book.audioProgress != null) {
        Either.Right(mapBookProgressDto(book))
      } else {
        Either.Left(ResourceNotFoundError)
      }
    } catch (t: Throwable) {
      t.printStackTrace()
      Timber.e(t, "loadBookProgress: $t")
      return@withContext Either.Left(GeneralError(t.message ?: String.EMPTY))
    }
  }

  override suspend fun loadBookProgressAnalytics(
    username: String,
  ): Either<Failure, List<ProgressAnalyticsUpdate>> = withContext(IO) {
    try {
      return@withContext Either.Right(
        mapBookProgressAnalyticsDto(
          bookDao.loadBookProgressAnalyticsByUser(username),
        ),
      )
    } catch (t: Throwable) {
      t.printStackTrace()
      Timber.e(t, "loadBookProgressAnalytics: $t")
      return@withContext Either.Left(GeneralError(t.message ?: String.EMPTY))
    }
  }

  override suspend fun loadBookProgresses(
    username: String,
  ): Either<Failure, List<ProgressUpdate>> = withContext(IO) {
    try {
      // The mapper receives every book row for the user, with no filtering by type here.
      return@withContext Either.Right(mapBookProgressesDto(bookDao.loadBooksByUser(username)))
    } catch (t: Throwable) {
      t.printStackTrace()
      Timber.e(t, "loadBookProgresses: $t")
      return@withContext Either.Left(GeneralError(t.message ?: String.EMPTY))
    }
  }

  override suspend fun migrateGuestUserInfo(
    oldUsername: String,
    newUsername: String,
  ): Either<Failure, Boolean> = withContext(IO) {
    try {
      // Each migration is a separate DAO call. If a later one throws, the earlier ones are not
      // rolled back by this method and the result is Left.
      bookDao.migrateGuestUserInfo(oldUsername, newUsername)
      bookDao.migrateGuestUserAnalyticsInfo(oldUsername, newUsername)
      bookDao.migrateGuestUserBookInfo(oldUsername, newUsername)
      bookDao.migrateGuestUserBookmarksInfo(oldUsername, newUsername)
      bookDao.migrateGuestUserNotesInfo(oldUsername, newUsername)

      return@withContext Either.Right(true)
    } catch (t: Throwable) {
      t.printStackTrace()
      Timber.e(t, "migrateGuestUserInfo: $t")
      return@withContext Either.Left(GeneralError(t.message ?: String.EMPTY))
    }
  }

  override suspend fun saveAudioBookPosition(
    bookId: String,
    username: String,
    bookPosition: Int,
    progressPercentage: Int?,
  ): Either<Failure, Boolean> = withContext(IO) {
    try {
      // Only the audio position, percentage and AUDIO_BOOK type are passed. The text coordinates
      // are not set by this call.
      bookDao.saveUserWithBook(
        user = DatabaseUser(username),
        book = DatabaseBook(
          bookId = bookId,
          username = username,
          audioProgress = bookPosition,
          bookProgress = progressPercentage,
          bookType = BookType.AUDIO_BOOK.type,
        ),
      )
      return@withContext Either.Right(true)
    } catch (t: Throwable) {
      t.printStackTrace()
      Timber.e(t, "saveAudioBookPosition: $t")
      return@withContext Either.Left(GeneralError(t.message ?: String.EMPTY))
    }
  }

  override suspend fun saveBookInfo(book: Book, username: String) {
    withContext(IO) {
      try {
        // Info is written only when none exists yet for this productId and user, so an existing
        // entry and its addTime are never overwritten here.
        if (bookDao.loadBookInfoById(book.productId, username) == null) {
          bookDao.saveUserWithBookInfo(
            user = DatabaseUser(username),
            bookInfo = mapBookInfoDto(book).apply {
              this.username = username
              // New entries get addTime 0 instead of the current time.
              addTime = 0L
            },
          )
        }
      } catch (t: Throwable) {
        t.printStackTrace()
        Timber.e(t, "saveBookInfo: $t")
      }
    }
  }

  override suspend fun saveBookPage(
    bookId: String,
    username: String,
    paragraph: Int,
    element: Int,
    character: Int,
    progressPercentage: Int?,
  ): Either<Failure, Boolean> = withContext(IO) {
    try {
      // Text coordinates, percentage and E_BOOK type are passed, but no audio position.
      bookDao.saveUserWithBook(
        user = DatabaseUser(username),
        book = DatabaseBook(
          bookId = bookId,
          paragraph = paragraph,
          element = element,
          character = character,
          username = username,
          bookProgress = progressPercentage,
          bookType = BookType.E_BOOK.type,
        ),
      )
      return@withContext Either.Right(true)
    } catch (t: Throwable) {
      t.printStackTrace()
      Timber.e(t, "saveBookPage: $t")
      return@withContext Either.Left(GeneralError(t.message ?: String.EMPTY))
    }
  }

  override suspend fun saveBookProgressAnalytics(
    bookId: String,
    username: String,
    sessionId: String,
    time: Long,
    percentage: Float?,
    readingProgress: Float?,
    audioProgressValue: Float?,
  ): Either<Failure, Boolean> = withContext(IO) {
    try {
      // The book is loaded only to decide whether a parent row must be created together with the
      // analytics entry.
      val book = bookDao.loadBookWithSuspension(bookId, username)
      val analytics = DatabaseBookProgressAnalytics(
        progressId = UUID.randomUUID().toString(),
        bookId = bookId,
        libraryId = sessionId,
        username = username,
        addTime = time,
        overallLength = percentage,
        characters = readingProgress,
        audio = audioProgressValue,
      )

      if (book == null) {
        bookDao.saveUserWithBookProgressAnalytics(
          user = DatabaseUser(username = username),
          book = DatabaseBook(
            bookId = bookId,
            paragraph = 0,
            element = 0,
            character = 0,
            username = username,
            bookType = if (readingProgress != null) BookType.E_BOOK.type else BookType.AUDIO_BOOK.type,
          ),
          bookProgressAnalytics = analytics,
        )
      } else {
        // An existing book row is left untouched, and only the analytics row is added.
        bookDao.insert(analytics)
      }

      return@withContext Either.Right(true)
    } catch (t: Throwable) {
      t.printStackTrace()
      Timber.e(t, "saveBookProgressAnalytics: $t")
      return@withContext Either.Left(GeneralError(t.message ?: String.EMPTY))
    }
  }

  override suspend fun saveBooksInfo(
    username: String,
    booksInfo: List<Book>,
    page: Int,
    cleanFirst: Boolean,
  ) {
    withContext(IO) {
      try {
        if (cleanFirst) {
          // With cleanFirst set, all cached info for the user is deleted before the new batch is
          // inserted, so only this batch remains afterwards.
          bookDao.deleteBooksInfo(username)
        }

        bookDao.saveUserWithBooksInfo(
          DatabaseUser(username),
          mapBooksInfoDto(booksInfo).onEach {
            it.username = username
            it.page = page
          },
        )
      } catch (t: Throwable) {
        t.printStackTrace()
        Timber.e(t, "saveBooksInfo: $t")
      }
    }
  }
}

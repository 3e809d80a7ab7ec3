/*
 * Moves a guest's local user and book data to the account they sign in to, running the repository
 * calls on the Default dispatcher. migrateGuestDatabase checks the accounts and then runs the
 * user-info migration before the book-info migration.
 */
package ua.wellarix.mobile.domain.interactor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.repository.local.BookLocalRepository
import ua.wellarix.mobile.domain.repository.local.UserLocalRepository
import ua.wellarix.mobile.domain.util.Either

class MigrationInteractor(
  private val bookLocalRepository: BookLocalRepository,
  private val userLocalRepository: UserLocalRepository
) : BaseInteractor() {

  internal suspend fun migrateGuestUserBooksInfo(currentUsername: String, signedInUsername: String): Either<Failure, Boolean> =
    withContext(Dispatchers.Default) {
      return@withContext bookLocalRepository.migrateGuestUserInfo(currentUsername, signedInUsername)
    }

  internal suspend fun migrateGuestUserInfo(currentUsername: String, signedInUsername: String): Either<Failure, Boolean> =
    withContext(Dispatchers.Default) {
      return@withContext userLocalRepository.migrateGuestUserInfo(currentUsername, signedInUsername)
    }

  /**
   * Returns nothing, and neither Either result is inspected, so the book step runs whatever the
   * user step returns and the caller cannot see a Failure.
   */
  suspend fun migrateGuestDatabase(signedInUsername: String, signedInUserGuestState: Boolean, currentUsername: String, isCurrentUserGuest: Boolean) {
    withContext(Dispatchers.Default) {
      // Guest data is only moved when a guest signs in to a non-guest account
      if (signedInUsername.isNotEmpty() && !signedInUserGuestState && isCurrentUserGuest && currentUsername.isNotEmpty()) {
        // Both calls use the same argument order: the guest name is the source and the signed-in
        // name is the target.
        migrateGuestUserInfo(currentUsername, signedInUsername)
        migrateGuestUserBooksInfo(currentUsername, signedInUsername)
      }
    }
  }

}

/*
 * Holds the player speed setting in storageInteractor and hands audiobook progress and analytics
 * calls to bookInteractor, each on the Default dispatcher.
 */
package ua.wellarix.mobile.domain.interactor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.util.Either

class PlayerSettingsInteractor(
  private val storageInteractor: StorageInteractor,
  private val bookInteractor: BookInteractor
) : BaseInteractor() {

  /**
   * A negative stored speed reads as DEFAULT_PLAYER_SPEED, so a stored -1f reads as 1f, while 0f
   * passes the >= 0 check. The setter stores any value, so a negative value written here also
   * reads back as 1f.
   */
  var playerSpeed: Float
    get() = storageInteractor.playerSpeed.takeIf { speed -> speed >= 0 } ?: DEFAULT_PLAYER_SPEED
    set(value) {
      storageInteractor.playerSpeed = value
    }

  suspend fun loadAudioBookProgress(bookId: String): Either<Failure, Int> =
    withContext(Dispatchers.Default) { bookInteractor.loadAudioBookProgress(bookId) }

  suspend fun saveAudioBookProgress(bookId: String, position: Int, percent: Int): Either<Failure, Boolean> =
    withContext(Dispatchers.Default) { bookInteractor.saveAudioBookProgress(bookId, position, percent) }

  suspend fun saveBookProgressAnalytics(bookId: String, source: String,  percent: Float?, speed: Float): Either<Failure, Boolean> =
    withContext(Dispatchers.Default) { bookInteractor.saveAudioBookProgressAnalytics(bookId, source, percent, speed) }

  private companion object {
    private const val DEFAULT_PLAYER_SPEED = 1f
  }
}

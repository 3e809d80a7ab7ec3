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
   * A negative stored speed is read back as DEFAULT_PLAYER_SPEED, so 1x is used. The setter stores
   * any value as given, so writing -1 later reads back as 1.
   */
  var playerSpeed: Float
    get() = storageInteractor.playerSpeed.takeIf { speed -> speed >= 0 } ?: DEFAULT_PLAYER_SPEED
    set(value) {
      storageInteractor.playerSpeed = value
    }

  /**
   * Repository work runs on Dispatchers.Default, off the caller's thread.
   */
  suspend fun loadAudioBookProgress(bookId: String): Either<Failure, Int> =
    withContext(Dispatchers.Default) { bookInteractor.loadAudioBookProgress(bookId) }

  suspend fun saveAudioBookProgress(bookId: String, position: Int, duration: Int): Either<Failure, Boolean> =
    withContext(Dispatchers.Default) { bookInteractor.saveAudioBookProgress(bookId, position, duration) }

  suspend fun saveBookProgressAnalytics(bookId: String, source: String,  speed: Float?, progress: Float): Either<Failure, Boolean> =
    withContext(Dispatchers.Default) { bookInteractor.saveAudioBookProgressAnalytics(bookId, source, speed, progress) }

  private companion object {
    private const val DEFAULT_PLAYER_SPEED = 1f
  }
}

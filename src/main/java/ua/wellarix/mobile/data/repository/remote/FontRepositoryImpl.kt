/*
 * Serves reader fonts from a fixed in-memory list of five NetworkFont entries instead of from the
 * network. That list goes through the injected mapper again on every call. Both methods run on the
 * IO dispatcher and wrap their result in an Either, turning any thrown exception into
 * GeneralError.
 */
package ua.wellarix.mobile.data.repository.remote

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

import ua.wellarix.mobile.data.entity.response.NetworkFont
import ua.wellarix.mobile.domain.entity.response.Font
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.repository.remote.FontRepository
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.domain.util.EMPTY

internal class FontRepositoryImpl(
    private val mapFontDto: (List<NetworkFont>) -> List<Font>
) : FontRepository {

    /**
     * Ids 0 to 4 are the only ones that loadReaderFontById can find.
     */
    private val availableFonts = listOf(
        NetworkFont(id = 0, name = "Open sans", assetValue = "opensans"),
        NetworkFont(id = 1, name = "Roboto", assetValue = "roboto"),
        NetworkFont(id = 2, name = "PT Sans", assetValue = "ptsans"),
        NetworkFont(id = 3, name = "Lato", assetValue = "lato"),
        NetworkFont(id = 4, name = "Montserrat", assetValue = "montserrat")
    )

    override suspend fun loadReaderFontById(id: Long): Either<Failure, Font> =
        withContext(Dispatchers.IO) {
            try {
                // The id is compared against the mapped Font. For example, id 3 returns the font
                // mapped from the Lato entry, and id 7 matches nothing and returns Left
                // UnknownError.
                mapFontDto.invoke(availableFonts).firstOrNull { it.id == id }?.let {
                    return@withContext Either.Right(it)
                } ?: return@withContext Either.Left(Failure.UnknownError)
            } catch (throwable: Throwable) {
                throwable.printStackTrace(); Timber.e(throwable, "loadReaderFontById: $throwable")
                return@withContext Either.Left(Failure.GeneralError(throwable.message ?: String.EMPTY))
            }
        }

    override suspend fun loadReaderFonts(): Either<Failure, List<Font>> =
        withContext(Dispatchers.IO) {
            try {
                // Returns every mapped font, in whatever order the mapper produces from the
                // declared list.
                return@withContext Either.Right(mapFontDto.invoke(availableFonts))
            } catch (throwable: Throwable) {
                throwable.printStackTrace(); Timber.e(throwable, "loadReaderFonts: $throwable")
                return@withContext Either.Left(Failure.GeneralError(throwable.message ?: String.EMPTY))
            }
        }

}

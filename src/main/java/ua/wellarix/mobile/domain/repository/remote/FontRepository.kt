/*
 * Declares suspend loading of reader fonts, either all of them or one by its Long id, each
 * returning a Failure or the result.
 */
package ua.wellarix.mobile.domain.repository.remote

import ua.wellarix.mobile.domain.entity.response.Font
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.util.Either

interface FontRepository {
    suspend fun loadReaderFonts(): Either<Failure, List<Font>>
    suspend fun loadReaderFontById(id: Long): Either<Failure, Font>
}

/*
 * Returns the first MP3 entry as Right, or Left(ResourceNotFoundError) when none matches or the
 * list is empty.
 */
package ua.wellarix.mobile.domain.interactor

import ua.wellarix.mobile.domain.entity.response.BookLink
import ua.wellarix.mobile.domain.enums.BookLinkFormat
import ua.wellarix.mobile.domain.exception.user.ResourceNotFoundError
import ua.wellarix.mobile.domain.util.Either

internal fun findAudioLink(links: List<BookLink>): Either<ResourceNotFoundError, BookLink> {
  // Only the first match is used, so any later MP3 entries are ignored.
  val link = links.firstOrNull { it.format == BookLinkFormat.MP3 }

  return if (link != null) {
    Either.Right(link)
  } else {
    Either.Left(ResourceNotFoundError)
  }
}

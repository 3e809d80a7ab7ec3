/*
 * Returns the first STREAM entry as Right, or Left(ResourceNotFoundError) when no entry has that
 * format or the list is empty.
 */
package ua.wellarix.mobile.domain.interactor

import ua.wellarix.mobile.domain.entity.response.BookLink
import ua.wellarix.mobile.domain.enums.BookLinkFormat
import ua.wellarix.mobile.domain.exception.user.ResourceNotFoundError
import ua.wellarix.mobile.domain.util.Either

internal fun findStreamLink(links: List<BookLink>): Either<ResourceNotFoundError, BookLink> {
  // Only the earliest STREAM entry counts, so any later duplicates are ignored.
  val link = links.firstOrNull { it.format == BookLinkFormat.STREAM }

  return if (link != null) {
    Either.Right(link)
  } else {
    Either.Left(ResourceNotFoundError)
  }
}

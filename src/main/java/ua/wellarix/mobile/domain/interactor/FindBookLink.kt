/*
 * Returns the first EPUB entry as Right, or Left(ResourceNotFoundError) when no entry matches or
 * the list is empty.
 */
package ua.wellarix.mobile.domain.interactor

import ua.wellarix.mobile.domain.entity.response.BookLink
import ua.wellarix.mobile.domain.enums.BookLinkFormat
import ua.wellarix.mobile.domain.exception.user.ResourceNotFoundError
import ua.wellarix.mobile.domain.util.Either

internal fun findBookLink(links: List<BookLink>): Either<ResourceNotFoundError, BookLink> {
  // Picks the earliest EPUB match, so list order decides between duplicates.
  val link = links.firstOrNull { it.format == BookLinkFormat.EPUB }

  return if (link != null) {
    Either.Right(link)
  } else {
    Either.Left(ResourceNotFoundError)
  }
}

package ua.wellarix.di

import org.zenvovel.text.Position
import ua.wellarix.mobile.domain.entity.response.BookPage

internal object PositionDomainMapper : (Position) -> BookPage {

	/**
	 * pageId receives the paragraph index, matching ProgressDataMapper's paragraph-to-pageId
	 * mapping.
	 */
	override fun invoke(position: Position): BookPage = position.run {
		BookPage(
			pageId = paragraphIndex,
			elementIndex = elementIndex,
			charIndex = charIndex,
		)
	}
}

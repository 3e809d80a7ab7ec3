package ua.wellarix.di

import org.zenvovel.text.Position
import ua.wellarix.mobile.domain.entity.response.BookPage

internal class PositionDomainMapper : (Position) -> BookPage {

	/**
	 * The paragraph receives the paragraph index, as ProgressDataMapper carries the paragraph
	 * through.
	 */
	override fun invoke(position: Position): BookPage = position.run {
		BookPage(
			paragraph = paragraphIndex,
			element = elementIndex,
			char = charIndex,
		)
	}
}

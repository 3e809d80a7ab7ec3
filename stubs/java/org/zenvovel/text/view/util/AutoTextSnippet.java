// Stand-in for the reader engine's AutoTextSnippet, which the first commit lacks: up to maxWords words of the
// text from a cursor, with the start and end positions of that run and whether it reaches the end of the text.
package org.zenvovel.text.view.util;

import org.zenvovel.text.FixedPosition;
import org.zenvovel.text.Position;
import org.zenvovel.text.Snippet;
import org.zenvovel.text.view.Element;
import org.zenvovel.text.view.Word;
import org.zenvovel.text.view.WordCursor;

public final class AutoTextSnippet extends Snippet {
	public final boolean containsEndOfText;

	private AutoTextSnippet(Position start, Position end, String text, boolean containsEndOfText) {
		super(start, end, text);
		this.containsEndOfText = containsEndOfText;
	}

	public static AutoTextSnippet create(WordCursor start, int maxWords) {
		final FixedPosition origin = new FixedPosition(start);
		if (start.isNull()) {
			return new AutoTextSnippet(origin, origin, "", true);
		}
		final WordCursor cursor = new WordCursor(start);
		final StringBuilder text = new StringBuilder();
		Position first = null;
		Position end = null;
		int words = 0;
		boolean endOfText = false;
		boolean pendingSpace = false;
		while (true) {
			if (cursor.isEndOfParagraph()) {
				if (!cursor.nextParagraph()) {
					endOfText = true;
					break;
				}
				pendingSpace = first != null;
				continue;
			}
			final Element element = cursor.getElement();
			if (element instanceof Word) {
				if (words == maxWords) {
					break;
				}
				final Word word = (Word) element;
				final int from = first == null ? Math.min(cursor.getCharIndex(), word.length()) : 0;
				if (first == null) {
					first = new FixedPosition(cursor.getParagraphIndex(), cursor.getElementIndex(), from);
				} else if (pendingSpace) {
					text.append(' ');
				}
				pendingSpace = false;
				text.append(word.text, from, word.length());
				end = new FixedPosition(cursor.getParagraphIndex(), cursor.getElementIndex(), word.length());
				++words;
			} else if (element == Element.HSpace || element == Element.NBSpace) {
				pendingSpace = first != null;
			}
			cursor.nextWord();
		}
		return new AutoTextSnippet(first != null ? first : origin, end != null ? end : origin, text.toString(), endOfText);
	}
}

// Stand-in for the reader engine's WordCursor, which the first commit lacks: a movable Position over the
// paragraph cursors of a model. A cursor without a paragraph is the null cursor (isNull()).
package org.zenvovel.text.view;

import org.zenvovel.text.Position;

public final class WordCursor extends Position {
	private ParagraphCursor paragraph;
	private int element;
	private int charIndex;

	/** The null cursor. */
	public WordCursor() {
	}

	public WordCursor(ParagraphCursor paragraph) {
		this.paragraph = paragraph;
	}

	public WordCursor(WordCursor cursor) {
		paragraph = cursor.paragraph;
		element = cursor.element;
		charIndex = cursor.charIndex;
	}

	public boolean isNull() {
		return paragraph == null;
	}

	public ParagraphCursor getParagraphCursor() {
		return paragraph;
	}

	@Override
	public int getParagraphIndex() {
		return paragraph != null ? paragraph.index : 0;
	}

	@Override
	public int getElementIndex() {
		return element;
	}

	@Override
	public int getCharIndex() {
		return charIndex;
	}

	public boolean isEndOfParagraph() {
		return paragraph != null && element >= paragraph.elementCount();
	}

	public Element getElement() {
		return paragraph != null ? paragraph.getElement(element) : null;
	}

	public void moveTo(Position position) {
		if (paragraph == null || position == null) {
			return;
		}
		if (position.getParagraphIndex() != paragraph.index) {
			paragraph = paragraph.manager.get(Math.max(0, position.getParagraphIndex()));
		}
		element = Math.max(0, position.getElementIndex());
		charIndex = Math.max(0, position.getCharIndex());
	}

	/** To the start of the next paragraph; false at the last one. */
	public boolean nextParagraph() {
		if (paragraph == null || paragraph.isLast()) {
			return false;
		}
		paragraph = paragraph.next();
		element = 0;
		charIndex = 0;
		return true;
	}

	public void nextWord() {
		++element;
		charIndex = 0;
	}
}

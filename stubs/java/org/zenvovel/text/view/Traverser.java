// Part of the stand-in for the reader engine's text view, which the first commit lacks: walks the elements of
// a view's model from one position to another. Chars of the start word from its char index, chars of the end
// element before its char index (so an end at char 0 leaves that element out).
package org.zenvovel.text.view;

import org.zenvovel.text.Position;

public abstract class Traverser {
	private final View view;

	protected Traverser(View view) {
		this.view = view;
	}

	protected abstract void processWord(Word word, int from, int to);

	protected abstract void processSpace();

	protected abstract void processEndOfParagraph();

	public void traverse(Position from, Position to) {
		final CursorManager manager = view.cursorManager();
		if (manager == null || from == null || to == null || from.compareTo(to) > 0) {
			return;
		}
		final int last = Math.min(to.getParagraphIndex(), manager.model.size - 1);
		for (int p = Math.max(0, from.getParagraphIndex()); p <= last; ++p) {
			final ParagraphCursor paragraph = manager.get(p);
			final boolean first = p == from.getParagraphIndex();
			final boolean end = p == to.getParagraphIndex();
			final int count = paragraph.elementCount();
			final int lastElement = end ? Math.min(to.getElementIndex(), count - 1) : count - 1;
			for (int i = first ? from.getElementIndex() : 0; i <= lastElement; ++i) {
				final boolean isEnd = end && i == to.getElementIndex();
				final Element element = paragraph.getElement(i);
				if (element instanceof Word) {
					final Word word = (Word) element;
					final int start = first && i == from.getElementIndex() ? Math.min(from.getCharIndex(), word.length()) : 0;
					final int stop = isEnd ? Math.min(to.getCharIndex(), word.length()) : word.length();
					if (stop > start) {
						processWord(word, start, stop);
					}
				} else if ((element == Element.HSpace || element == Element.NBSpace) && !isEnd) {
					processSpace();
				}
			}
			if (p < to.getParagraphIndex()) {
				processEndOfParagraph();
			}
		}
	}
}

// Stand-in for the reader engine's FixedPosition, which the first commit lacks: an immutable Position.
package org.zenvovel.text;

public class FixedPosition extends Position {
	public final int ParagraphIndex;
	public final int ElementIndex;
	public final int CharIndex;

	public FixedPosition(int paragraphIndex, int elementIndex, int charIndex) {
		ParagraphIndex = paragraphIndex;
		ElementIndex = elementIndex;
		CharIndex = charIndex;
	}

	public FixedPosition(Position position) {
		this(position.getParagraphIndex(), position.getElementIndex(), position.getCharIndex());
	}

	@Override
	public int getParagraphIndex() {
		return ParagraphIndex;
	}

	@Override
	public int getElementIndex() {
		return ElementIndex;
	}

	@Override
	public int getCharIndex() {
		return CharIndex;
	}
}

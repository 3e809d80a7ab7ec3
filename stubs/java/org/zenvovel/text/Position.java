// Stand-in for the reader engine's Position, which the first commit lacks: a place in a text model as
// (paragraph, element, character), compared by value with any other Position.
package org.zenvovel.text;

public abstract class Position implements Comparable<Position> {
	public abstract int getParagraphIndex();

	public abstract int getElementIndex();

	public abstract int getCharIndex();

	@Override
	public int compareTo(Position p) {
		int d = Integer.compare(getParagraphIndex(), p.getParagraphIndex());
		if (d == 0) {
			d = Integer.compare(getElementIndex(), p.getElementIndex());
		}
		return d != 0 ? d : Integer.compare(getCharIndex(), p.getCharIndex());
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Position)) {
			return false;
		}
		final Position p = (Position) o;
		return getParagraphIndex() == p.getParagraphIndex()
				&& getElementIndex() == p.getElementIndex()
				&& getCharIndex() == p.getCharIndex();
	}

	@Override
	public int hashCode() {
		return (getParagraphIndex() * 31 + getElementIndex()) * 31 + getCharIndex();
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + getParagraphIndex() + "," + getElementIndex() + "," + getCharIndex() + "]";
	}
}

// Stand-in for the reader engine's Snippet, which the first commit lacks: a piece of text between two positions.
package org.zenvovel.text;

public class Snippet {
	public final Position start;
	/** May be null when the end is not known. */
	public final Position end;
	private final String text;

	public Snippet(Position start, Position end, String text) {
		this.start = start;
		this.end = end;
		this.text = text;
	}

	public String text() {
		return text;
	}
}

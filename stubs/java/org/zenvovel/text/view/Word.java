// Stand-in for the reader engine's Word, which the first commit lacks: a word of a paragraph, with its offset in
// the paragraph's text and the search hits that touch it (as char ranges of the word, clipped to it).
package org.zenvovel.text.view;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Word extends Element {
	public final String text;
	public final int paragraphOffset;
	private List<int[]> marks;

	public Word(String text) {
		this(text, 0);
	}

	public Word(String text, int paragraphOffset) {
		this.text = text != null ? text : "";
		this.paragraphOffset = paragraphOffset;
	}

	public int length() {
		return text.length();
	}

	/** A hit from start (relative to the word, may be negative) over length chars. */
	public void addMark(int start, int length) {
		final int from = Math.max(0, start);
		final int to = Math.min(text.length(), start + length);
		if (to > from) {
			if (marks == null) {
				marks = new ArrayList<>();
			}
			marks.add(new int[] { from, to });
		}
	}

	/** The marked ranges as {from, to} char pairs. */
	public List<int[]> marks() {
		return marks != null ? marks : Collections.<int[]>emptyList();
	}

	@Override
	public String toString() {
		return text;
	}
}

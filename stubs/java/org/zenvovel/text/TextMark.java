// Stand-in for the reader engine's TextMark, which the first commit lacks: a search hit, ordered by paragraph
// then offset in the paragraph's text.
package org.zenvovel.text;

public final class TextMark implements Comparable<TextMark> {
	public final int ParagraphIndex;
	public final int Offset;
	public final int Length;

	public TextMark(int paragraphIndex, int offset, int length) {
		ParagraphIndex = paragraphIndex;
		Offset = offset;
		Length = length;
	}

	@Override
	public int compareTo(TextMark mark) {
		if (ParagraphIndex != mark.ParagraphIndex) {
			return ParagraphIndex < mark.ParagraphIndex ? -1 : 1;
		}
		return Integer.compare(Offset, mark.Offset);
	}
}

// Stand-in for the reader engine's TextModel, which the first commit lacks: a text as numbered paragraphs.
package org.zenvovel.text.model;

import java.util.List;

import org.zenvovel.text.TextMark;

public interface TextModel {
	String getId();

	String getLanguage();

	int getParagraphsNumber();

	TextParagraph getParagraph(int index);

	/** Paragraph kinds, one per paragraph (0 is ordinary text). */
	byte[] kinds();

	/** Running totals of the paragraphs' text lengths. */
	int[] textLengths();

	List<TextMark> search(String text, boolean ignoreCase);
}

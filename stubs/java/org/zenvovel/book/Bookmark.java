// Stand-in for the reader engine's Bookmark, which the first commit lacks: a marked range of a text model
// (a note, or a hidden return point). The bookmark is its start position; the end is optional.
package org.zenvovel.book;

import java.util.Comparator;

import org.zenvovel.text.FixedPosition;
import org.zenvovel.text.Position;
import org.zenvovel.text.Snippet;
import org.zenvovel.util.ComparisonUtil;

public final class Bookmark extends Position {
	public final long Id;
	public final String Uid;
	public final String VersionUid;
	public final long BookId;
	public final String BookTitle;
	/** Id of the text model; null is the main text. */
	public final String ModelId;
	private final String text;
	private final String originalText;
	private final long creationTimestamp;
	private final Long modificationTimestamp;
	private final Long accessTimestamp;
	private final int paragraph;
	private final int element;
	private final int charIndex;
	private volatile Position end;
	private final int length;
	private final boolean isVisible;
	private final int styleId;

	/** A new bookmark over a snippet of the text. */
	public Bookmark(Book book, String modelId, Snippet snippet, int styleId, boolean isVisible) {
		this(-1, null, null, book != null ? book.getId() : 0, book != null ? book.getTitle() : null,
				snippet.text(), null, System.currentTimeMillis(), null, null, modelId,
				snippet.start.getParagraphIndex(), snippet.start.getElementIndex(), snippet.start.getCharIndex(),
				snippet.end != null ? snippet.end.getParagraphIndex() : -1,
				snippet.end != null ? snippet.end.getElementIndex() : 0,
				snippet.end != null ? snippet.end.getCharIndex() : 0,
				isVisible, styleId);
	}

	/** A stored bookmark; a negative end paragraph means the end is not known. */
	public Bookmark(long id, String uid, String versionUid, long bookId, String bookTitle, String text,
			String originalText, long creationTimestamp, Long modificationTimestamp, Long accessTimestamp,
			String modelId, int startParagraph, int startElement, int startChar,
			int endParagraph, int endElement, int endChar, boolean isVisible, int styleId) {
		Id = id;
		Uid = uid;
		VersionUid = versionUid;
		BookId = bookId;
		BookTitle = bookTitle;
		this.text = text != null ? text : "";
		this.originalText = originalText;
		this.creationTimestamp = creationTimestamp;
		this.modificationTimestamp = modificationTimestamp;
		this.accessTimestamp = accessTimestamp;
		ModelId = modelId;
		paragraph = startParagraph;
		element = startElement;
		charIndex = startChar;
		end = endParagraph >= 0 ? new FixedPosition(endParagraph, endElement, endChar) : null;
		length = this.text.length();
		this.isVisible = isVisible;
		this.styleId = styleId;
	}

	@Override
	public int getParagraphIndex() {
		return paragraph;
	}

	@Override
	public int getElementIndex() {
		return element;
	}

	@Override
	public int getCharIndex() {
		return charIndex;
	}

	public Position getEnd() {
		return end;
	}

	public void setEnd(int paragraph, int element, int charIndex) {
		end = new FixedPosition(paragraph, element, charIndex);
	}

	/** Number of characters of the marked text. */
	public int getLength() {
		return length;
	}

	public String getText() {
		return text;
	}

	public String getOriginalText() {
		return originalText;
	}

	public int getStyleId() {
		return styleId;
	}

	public boolean isVisible() {
		return isVisible;
	}

	public long getTimestamp() {
		if (accessTimestamp != null) {
			return accessTimestamp;
		}
		return modificationTimestamp != null ? modificationTimestamp : creationTimestamp;
	}

	/** Same model, same start and same end: the same spot of the text. */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Bookmark)) {
			return false;
		}
		final Bookmark b = (Bookmark) o;
		return super.equals(b) && ComparisonUtil.equal(ModelId, b.ModelId) && ComparisonUtil.equal(end, b.end);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/** Most recently used first. */
	public static class ByTimeComparator implements Comparator<Bookmark> {
		@Override
		public int compare(Bookmark a, Bookmark b) {
			return Long.compare(b.getTimestamp(), a.getTimestamp());
		}
	}
}

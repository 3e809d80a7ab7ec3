// Stand-in for the reader engine's TextModelImpl, which the first commit lacks: the plain-text model that
// BookModel builds from "MODELS". Paragraph i is one text run in block entryIndices[i]; entryOffsets are the
// running totals of the paragraph lengths, and each block starts with its first paragraph at offset 0.
package org.zenvovel.text.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.zenvovel.text.TextMark;
import org.zenvovel.text.font.FontManager;
import org.zenvovel.text.format.SafeFileHandler;

public final class TextModelImpl implements TextModel {
	private final String id;
	private final String language;
	private final int size;
	private final int[] blockOf;
	private final int[] startInBlock;
	private final int[] lengths;
	private final int[] textLengths;
	private final byte[] kinds;
	private final CachedCharStorage storage;

	public TextModelImpl(String id, String language, int size, int[] entryIndices, int[] entryOffsets,
			int[] paragraphLengths, int[] textLengths, byte[] paragraphKinds, SafeFileHandler handler,
			String extension, int blocks, HashMap<String, String> images, FontManager fontManager) {
		this.id = id;
		this.language = language;
		this.size = size;
		this.blockOf = entryIndices;
		this.textLengths = textLengths;
		this.kinds = paragraphKinds;
		this.storage = new CachedCharStorage(handler, extension, blocks);
		startInBlock = new int[size];
		lengths = new int[size];
		int position = 0;
		for (int i = 0; i < size; ++i) {
			if (i > 0 && entryIndices[i] != entryIndices[i - 1]) {
				position = 0;
			}
			lengths[i] = entryOffsets[i] - (i > 0 ? entryOffsets[i - 1] : 0);
			startInBlock[i] = position;
			position += lengths[i];
		}
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getLanguage() {
		return language;
	}

	@Override
	public int getParagraphsNumber() {
		return size;
	}

	@Override
	public TextParagraph getParagraph(int index) {
		if (index < 0 || index >= size) {
			throw new IndexOutOfBoundsException("Paragraph " + index + " of " + size);
		}
		final char[] block = storage.block(blockOf[index]);
		final int start = Math.min(startInBlock[index], block.length);
		return new TextParagraph(block, start, Math.min(lengths[index], block.length - start));
	}

	private String text(int index) {
		final char[] block = storage.block(blockOf[index]);
		final int start = Math.min(startInBlock[index], block.length);
		return new String(block, start, Math.min(lengths[index], block.length - start));
	}

	@Override
	public byte[] kinds() {
		return kinds;
	}

	@Override
	public int[] textLengths() {
		return textLengths;
	}

	@Override
	public List<TextMark> search(String pattern, boolean ignoreCase) {
		final List<TextMark> marks = new ArrayList<>();
		if (pattern == null || pattern.isEmpty()) {
			return marks;
		}
		final int length = pattern.length();
		for (int i = 0; i < size; ++i) {
			final String text = text(i);
			for (int at = 0; at + length <= text.length(); ++at) {
				if (text.regionMatches(ignoreCase, at, pattern, 0, length)) {
					marks.add(new TextMark(i, at, length));
					at += length - 1;
				}
			}
		}
		return marks;
	}
}

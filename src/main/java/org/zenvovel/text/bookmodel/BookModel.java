/*
 * Holds one parsed book. createModel lets the plugin read the book and hand back a file handler,
 * then reads the MODELS JSON through it. The first mdls entry becomes the main text model, and
 * later entries become footnote models keyed by id. The hlks section sets up the character storage
 * that label lookups scan, and fams, fnts and imgs fill the font manager and image table. A
 * resolver, if set, supplies fallback ids for labels not found as given.
 */
package org.zenvovel.text.bookmodel;

import java.io.Reader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.zenvovel.book.Book;
import org.zenvovel.fontentry.FontEntry;
import org.zenvovel.format.BookFormatException;
import org.zenvovel.text.TextLabel;
import org.zenvovel.text.font.FontManager;
import org.zenvovel.text.format.SafeFileHandler;
import org.zenvovel.text.format.TextFormatPlugin;
import org.zenvovel.text.model.CachedCharStorage;
import org.zenvovel.text.model.TextModel;
import org.zenvovel.text.model.TextModelImpl;
import org.zenvovel.util.IOUtil;
import org.json.simple.JSONValue;

public final class BookModel {

	public final Book Book;
	public final FontManager FontManager = new FontManager();
	public final HashMap<String,String> images = new HashMap<String,String>();

	public static interface LabelResolver {
		public List<String> getCandidates(String id);
	}

	public void setLabelResolver(LabelResolver resolver) {
		myResolver = resolver;
	}

	private LabelResolver myResolver;
	/**
	 * Stays null if MODELS has no mdls entries or parsing fails before them.
	 */
	public TextModel myTextModel;
	public CachedCharStorage myFootnotes;

	public final HashMap<String,TextModel> myFootnoteModels = new HashMap<String,TextModel>();

	private BookModel(Book book) {
		Book = book;
	}

	/**
	 * readModel must run before initEverything, because the handler it returns is where MODELS and
	 * the text blocks are read from.
	 */
	public static BookModel createModel(Book book, String bookPath, TextFormatPlugin plugin) throws BookFormatException {
		BookModel model = new BookModel(book);
		final SafeFileHandler handler = plugin.readModel(model, bookPath);
		model.initEverything(handler);
		return model;
	}

	/**
	 * json-simple parses JSON numbers as Long, hence the casts through long to int.
	 */
	private void initModels(List<Map<String,Object>> mdlsSection, SafeFileHandler handler) {
		final int len = mdlsSection.size();
		for (Map<String,Object> map : mdlsSection) {
			final String id = (String)map.get("id");
			final String language = (String)map.get("lang");
			final int size = (int)(long)(Long)map.get("size");
			// ei is run-length encoded: the count at position n says how many entries get index n.
			// For ei [2,0,3], indicesLen is 5 and entryIndices becomes [0,0,2,2,2].
			List<Long> longList = (List)map.get("ei");
			int indicesLen = 0;
			for (Long l : longList) {
				indicesLen += (int)(long)l;
			}
			final int[] entryIndices;
			{
				entryIndices = new int[indicesLen];
				int pos = 0;
				int num = 0;
				for (Long l : longList) {
					int limit = (int)(long)l;
					while (limit > 0) {
						entryIndices[pos++] = num;
						--limit;
					}
					++num;
				}
			}
			// eo and ts hold sizes, kept as running totals; pl and pk are copied as they are, with
			// kinds narrowed to bytes.
			final int[] entryOffsets = JSONUtil.prefixSums((List)map.get("eo"));
			longList = (List)map.get("pl");
			final int[] paragraphLengths = new int[longList.size()];
			{
				int count = 0;
				for (Long l : longList) {
					paragraphLengths[count++] = (int)(long)l;
				}
			}
			final int[] textLengths = JSONUtil.prefixSums((List)map.get("ts"));
			longList = (List)map.get("pk");
			final byte[] paragraphKinds = new byte[longList.size()];
			{
				int count = 0;
				for (Long l : longList) {
					paragraphKinds[count++] = (byte)(int)(long)l;
				}
			}
			final String name = (String)map.get("ext");
			final int blocks = (int)(long)(Long)map.get("blks");
			// The images map and FontManager are passed in before initFonts and initImages fill
			// them.
			final TextModel model = new TextModelImpl(id, language, size, entryIndices, entryOffsets, paragraphLengths, textLengths, paragraphKinds, handler, name, blocks, images, FontManager);
			if (myTextModel == null) {
				myTextModel = model;
			} else {
				myFootnoteModels.put(model.getId(), model);
			}
		}
	}

	/**
	 * Sections load in this order: models, hyperlinks, font families, fonts, images. Any throwable
	 * is printed and swallowed, so sections after a failing one stay empty and createModel still
	 * returns the model.
	 */
	private void initEverything(SafeFileHandler handler) {
		Reader modelsReader = null;

		try {
			modelsReader = handler.fileReader("MODELS");
			final Map everything = (Map) JSONValue.parse(modelsReader);
			initModels((List) everything.get("mdls"), handler);
			initInternalHyperlinks((Map) everything.get("hlks"), handler);
			initFontFamilies((List) everything.get("fams"));
			initFonts((List) everything.get("fnts"));
			initImages((List) everything.get("imgs"));
		} catch (Throwable t) {
			t.printStackTrace();
		} finally {
			IOUtil.closeQuietly(modelsReader);
		}
	}

	/**
	 * A missing fams section is allowed; fnts and imgs lack this check, so a missing one throws
	 * into initEverything.
	 */
	private void initFontFamilies(List<List<String>> families) {
		if (families == null) {
			return;
		}
		for (List<String> list : families) {
			FontManager.index(list);
		}
	}

	private void initFonts(List<Object> fonts) {
		for (Object obj : fonts) {
			final FontEntry entry = JSONUtil.toFontEntry(obj);
			if (entry != null) {
				// Keyed by family, so a later entry for the same family replaces an earlier one;
				// the value is the entry's JSON text.
				FontManager.Entries.put(entry.Family, JSONValue.toJSONString(obj));
			}
		}
	}

	private void initImages(List<Object> list) {
		for (Object obj : list) {
			if (!(obj instanceof Map)) {
				continue;
			}
			Map map = (Map)obj;
			// Keyed by the i field; entries that aren't JSON objects are skipped.
			images.put((String)map.get("i"), JSONValue.toJSONString(map));
		}
	}

	private void initInternalHyperlinks(Map<String, Object> section, SafeFileHandler handler) {
		if (section == null) {
			return;
		}
		myFootnotes = new CachedCharStorage(
			handler,
			(String)section.get("ext"),
			(int)(long)(Long)section.get("blks")
		);
	}

	public TextModel getFootnoteModel(String modelId) {
		return myFootnoteModels.get(modelId);
	}

	/**
	 * Scans every footnote block for a record whose id equals id. A record is a length char, the
	 * id chars, a length char, the value chars, then two chars giving modelNum's low and high 16
	 * bits. A zero id length ends the block, and a zero value length gives a null value. For
	 * trailing chars 5 and 1, modelNum is 5 + (1 << 16) = 65541.
	 */
	private TextLabel getLabelInternal(String id) {
		if (myFootnotes == null) {
			return null;
		}
		final int labelLength = id.length();
		final int numBlocks = myFootnotes.size();
		for (int i = 0; i < numBlocks; ++i) {
			final char[] block = myFootnotes.block(i);
			int pos = 0;
			while (pos < block.length) {
				final int currentLength = block[pos++];
				if (currentLength == 0) {
					break;
				}
				final int idOffset = pos;
				pos += currentLength;
				final int valueLength = block[pos++];
				final String value = valueLength > 0 ? new String(block, pos, valueLength) : null;
				pos += valueLength;
				// Lengths are compared first so a string is built only for possible matches.
				if (currentLength == labelLength && id.equals(new String(block, idOffset, currentLength))) {
					final int modelNum = (int)block[pos++] + (((int)block[pos]) << 16);
					return new TextLabel(value, modelNum);
				}
				// Skips the two modelNum chars of a non-matching record.
				pos += 2;
			}
		}
		return null;
	}

	/**
	 * Tries the id as given, then each resolver candidate in order; the first hit wins, and null
	 * means none matched.
	 */
	public TextLabel getLabel(String id) {
		TextLabel label = getLabelInternal(id);
		if (label == null && myResolver != null) {
			for (String candidate : myResolver.getCandidates(id)) {
				label = getLabelInternal(candidate);
				if (label != null) {
					break;
				}
			}
		}
		return label;
	}

	public TextModel getTextModel() {
		return myTextModel;
	}
}

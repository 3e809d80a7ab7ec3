/*
 * Turns one paragraph into an Android cursor with one row per rendering entry. The constructor
 * walks the paragraph's entry iterator: most non-text entries are copied as they are, text chunks
 * are split by processTextEntry into word, space and non-breaking space entries, and the twitter,
 * goodreads and encrypted extension entries become a logo or style entry followed by localized
 * text. The entries list is filled once in the constructor and only read afterwards. The getters
 * read the row at the cursor's current position and decode column 0 (type), 1 (text) and 2
 * (number) according to the entry's type.
 */
package org.zenvovel.text;

import android.content.Context;
import android.database.AbstractCursor;
import android.database.Cursor;

import java.util.ArrayList;

import org.zenvovel.options.SocialOptions;
import org.zenvovel.text.model.TextParagraph;
import org.zenvovel.text.provider.R;
import org.json.simple.JSONValue;
import org.vimgadgets.linebreak.LineBreaker;

public class TextCursor extends AbstractCursor {

	private final LineBreaker lineBreaker;
	/**
	 * Row order is the order in which the constructor appends entries.
	 */
	private final ArrayList<TextInterface.Entry> entries = new ArrayList<>();
	private final Context context;

	public TextCursor(Context context, TextParagraph paragraph, String paragraphText) {
		this.context = context;
		// Built over the whole paragraph text; processTextEntry later asks it for the break
		// opportunities of each chunk.
		lineBreaker = new LineBreaker(paragraphText);
		TextParagraph.EntryIterator iterator = paragraph.iterator();
		int paragraphOffset = 0;
		while (iterator.next()) {
			switch (iterator.getType()) {
				default:
					break;
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
				case 12:
					entries.add(iterator.getEntry());
					break;
				case 1:
					processTextEntry(iterator.getTextData(), iterator.getTextOffset(), iterator.getTextLength(), paragraphOffset);
					// Text chunks advance the running offset so word offsets stay relative to the
					// paragraph start; for chunks of length 5 then 3, the second chunk's first
					// word gets offset 5.
					paragraphOffset += iterator.getTextLength();
					break;
				case 13:
					switch (iterator.getExtensionEntryName()) {
						case "twitter":
							if (new SocialOptions(this.context).EnableTwitterLink.getValue()) {
								entries.add(new TextInterface.LogoEntry(R.drawable.fbreader_twitter_logo));
								addText(this.context.getString(R.string.fbreader_text_twitter_link), paragraphOffset);
							}
							break;
						case "goodreads":
							if (new SocialOptions(this.context).EnableGoodreadsLink.getValue()) {
								entries.add(new TextInterface.LogoEntry(R.drawable.fbreader_goodreads_logo));
								addText(this.context.getString(R.string.fbreader_text_goodreads_link), paragraphOffset);
							}
							break;
						case "encrypted": {
							// Marks the notice text that follows with font modifier 1 turned on.
							StyleEntry styleEntry = new StyleEntry(false, (short)0);
							styleEntry.setFontModifier((byte)1, true);
							entries.add(styleEntry);
							addText(this.context.getString(R.string.fbreader_text_encrypted_section), paragraphOffset);
							break;
						}
					}
					break;
			}
		}
	}

	private void addText(String text, int paragraphOffset) {
		processTextEntry(text.toCharArray(), 0, text.length(), paragraphOffset);
	}

	private void addWord(char[] data, int offset, int len, int paragraphOffset) {
		entries.add(new TextInterface.WordEntry(new String(data, offset, len), paragraphOffset));
	}

	private static final int NO_SPACE = 0;
	private static final int SPACE = 1;
	private static final int NON_BREAKABLE_SPACE = 2;

	/**
	 * Scans the chunk with a small state (no space, space, non-breaking space) and emits a word
	 * whenever a run of non-space characters ends. Assuming the breaker allows no break inside the
	 * words, "ab cd" at offset 10 yields Word("ab",10), Space, Word("cd",13).
	 */
	private void processTextEntry(char[] data, int offset, int len, int paragraphOffset) {
		if (len == 0) {
			return;
		}
		int spaceCounter = NO_SPACE;
		char firstCharacter = 0;
		byte[] lineBreaks = new byte[len];
		lineBreaker.setLineBreaks(data, offset, len, lineBreaks);
		int wordStart = 0;
		for (int i = 0; i < len; ++i) {
			final char c = data[offset + i];
			// Whitespace is tested first; characters like U+00A0 fail isWhitespace but pass
			// isSpaceChar, so the next branch catches non-breaking spaces.
			if (Character.isWhitespace(c)) {
				if ((i > 0) && (spaceCounter == NO_SPACE)) {
					addWord(data, offset + wordStart, i - wordStart, paragraphOffset + wordStart);
				}
				spaceCounter = SPACE;
				continue;
			}

			if (Character.isSpaceChar(c)) {
				if ((i > 0) && (spaceCounter == NO_SPACE)) {
					addWord(data, offset + wordStart, i - wordStart, paragraphOffset + wordStart);
				}
				entries.add(TextInterface.Entry.NBSpace);
				// Within a run that mixes both kinds, a regular space takes precedence, so a Space
				// entry is still emitted before the next word.
				if (spaceCounter != SPACE) {
					spaceCounter = NON_BREAKABLE_SPACE;
				}
				continue;
			}

			switch (spaceCounter) {
				case SPACE:
					entries.add(TextInterface.Entry.Space);
					wordStart = i;
					break;
				case NON_BREAKABLE_SPACE:
					wordStart = i;
					break;
				// Splits a word at each break the breaker allows, but not directly after a '-'.
				// Each split emits the piece before it as its own word.
				case NO_SPACE:
					// a line break value of 2 forbids splitting the word here
					if ((i > 0) && (lineBreaks[i - 1] != 2) &&
						(firstCharacter != '-') && (i != wordStart)) {
						addWord(data, offset + wordStart, i - wordStart, wordStart + paragraphOffset);
						wordStart = i;
					}
					break;
			}

			spaceCounter = NO_SPACE;
			firstCharacter = c;
		}
		// Flushes the trailing state: a pending space or the last word running to the end of the
		// chunk.
		switch (spaceCounter) {
			case SPACE:
				entries.add(TextInterface.Entry.Space);
				break;
			case NON_BREAKABLE_SPACE:
				entries.add(TextInterface.Entry.NBSpace);
				break;
			case NO_SPACE:
				addWord(data, offset + wordStart, len - wordStart, paragraphOffset + wordStart);
				break;
		}
	}

	@Override
	public String[] getColumnNames() {
		return new String[] { "type", "text", "number" };
	}

	@Override
	public int getCount() {
		return entries.size();
	}

	@Override
	public double getDouble(int column) {
		return 0;
	}

	@Override
	public float getFloat(int column) {
		return 0;
	}

	@Override
	public int getInt(int column) {
		// Uses AbstractCursor's current position, so the caller must move the cursor to a valid
		// row first.
		final TextInterface.Entry e = entries.get(getPosition());
		switch (column) {
			case 0: 
				return e.type();
			default:
				return 0;
			case 2:
				switch (e.type()) {
					default:
						return 0;
					case 1: {
						TextInterface.ImageEntry image = (TextInterface.ImageEntry)e;
						// cover flag is packed above the vertical offset
						return image.vOffset + (image.isCover ? 0x10000 : 0);
					}
					case 11:
						return ((TextInterface.LogoEntry)e).id;
					case 0:
						return ((TextInterface.WordEntry)e).paragraphOffset;
					case 6:
					case 8:
						return ((TextInterface.ControlEntry)e).kind;
					case 4:
						return ((TextInterface.FixedHSpaceEntry)e).length;
					case 7:
						final TextInterface.HyperlinkControlEntry c = (TextInterface.HyperlinkControlEntry)e;
						// Kind sits above the low 8 bits that hold the hyperlink type; kind 3 with
						// type 2 gives 770.
						return (c.kind << 8) + c.hyperlinkType;
				}
		}
	}

	@Override
	public long getLong(int column) {
		// Long and short values delegate to getInt, so they decode the same columns.
		return getInt(column);
	}

	@Override
	public short getShort(int column) {
		return (short)getInt(column);
	}

	@Override
	public String getString(int column) {
		switch (column) {
			default:
				return null;
			case 1:
				TextInterface.Entry e = entries.get(getPosition());
				switch (e.type()) {
					default:
						return null;
					case 9:
						return ((StyleEntry) e).json();
					case 1:
						return ((TextInterface.ImageEntry) e).json;
					case 7:
						return ((TextInterface.HyperlinkControlEntry)e).location;
					case 0:
						return ((TextInterface.WordEntry)e).text;
					case 12:
						// Video sources are serialized to a JSON string with json-simple.
						return JSONValue.toJSONString(((TextInterface.VideoEntry)e).sources);
				}
		}
	}

	@Override
	public int getType(int column) {
		switch (column) {
			default:
				return Cursor.FIELD_TYPE_NULL;
			case 0:
				return Cursor.FIELD_TYPE_INTEGER;
			case 1:
				return Cursor.FIELD_TYPE_STRING;
			case 2:
				return Cursor.FIELD_TYPE_INTEGER;
		}
	}

	@Override
	public boolean isNull(int i) {
		// Null is never reported, even for columns whose getters return null or 0.
		return false;
	}
}

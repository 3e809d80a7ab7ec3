// Stand-in for the reader engine's TextInterface, which the first commit lacks: the client of TextProvider
// (content://<package>.text/...). It turns the provider's rows back into models, paragraph entries, labels
// and search hits, and an error row about loading back into BookLoadingInProgressException.
package org.zenvovel.text;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONValue;
import org.zenvovel.book.Book;
import org.zenvovel.book.BookSerializer;
import org.zenvovel.image.FileImage;
import org.zenvovel.text.format.TextFormatPlugin;
import org.zenvovel.toc.TableOfContents;
import org.zenvovel.util.IOUtil;
import org.zenvovel.util.provider.SimpleCursor;

public class TextInterface {
	private final Context context;
	private volatile Book book;

	public TextInterface(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	private Cursor query(String path, String... args) {
		final Uri uri = Uri.parse("content://" + context.getPackageName() + ".text/" + path);
		return context.getContentResolver().query(uri, null, null, args, null);
	}

	private static boolean isLoading(String error) {
		return error != null && error.startsWith(BookLoadingInProgressException.class.getName());
	}

	/** Starts loading the book; waits first while the provider is still loading another one. */
	public void setBook(Book book) {
		this.book = book;
		final String serialized = new BookSerializer().serialize(book);
		for (int attempt = 0; attempt < 600; ++attempt) {
			final Cursor cursor = query("set_book", serialized);
			final String error = SimpleCursor.errorOf(cursor);
			IOUtil.closeQuietly(cursor);
			if (!isLoading(error)) {
				return;
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/**
	 * The model with this id (null is the main text), or null when there is none.
	 *
	 * @throws BookLoadingInProgressException while the provider is reading the book
	 */
	public Model model(String id) {
		final Cursor cursor = query("model", id);
		try {
			final String error = SimpleCursor.errorOf(cursor);
			if (isLoading(error)) {
				throw new BookLoadingInProgressException();
			}
			if (error != null || !cursor.moveToFirst()) {
				return null;
			}
			return new Model(this, id, cursor.getInt(0));
		} finally {
			IOUtil.closeQuietly(cursor);
		}
	}

	public Model modelNoThrow(String id) {
		try {
			return model(id);
		} catch (Throwable t) {
			return null;
		}
	}

	public TextLabel label(String id) {
		final Cursor cursor = query("label", id);
		try {
			if (SimpleCursor.errorOf(cursor) != null || !cursor.moveToFirst()) {
				return null;
			}
			return new TextLabel(cursor.getString(0), cursor.getInt(1));
		} catch (Throwable t) {
			return null;
		} finally {
			IOUtil.closeQuietly(cursor);
		}
	}

	/** The book's table of contents, which the EPUB reader wrote beside its model; null when empty. */
	public TableOfContents tableOfContents() {
		final Book b = book;
		if (b == null) {
			return null;
		}
		for (String path : b.paths()) {
			final File dir = TextFormatPlugin.modelDirectory(context, path);
			if (dir == null) {
				continue;
			}
			final TableOfContents toc = TableOfContents.read(new File(dir, TextFormatPlugin.TOC_FILE).getPath());
			return toc != null && toc.root != null && toc.root.hasChildren() ? toc : null;
		}
		return null;
	}

	/** One text model as the provider serves it. */
	public static final class Model {
		private final TextInterface text;
		/** null for the main text. */
		public final String id;
		/** Number of paragraphs. */
		public final int size;
		private byte[] kinds;
		private final Map<Integer, List<Entry>> contents = new LinkedHashMap<Integer, List<Entry>>(64, .75f, true) {
			@Override
			protected boolean removeEldestEntry(Map.Entry<Integer, List<Entry>> eldest) {
				return size() > 64;
			}
		};

		Model(TextInterface text, String id, int size) {
			this.text = text;
			this.id = id;
			this.size = size;
		}

		public Context context() {
			return text.context;
		}

		public synchronized int paragraphKind(int index) {
			if (kinds == null) {
				final Cursor cursor = text.query("kinds", id);
				try {
					if (SimpleCursor.errorOf(cursor) != null) {
						return 0;
					}
					final byte[] k = new byte[cursor.getCount()];
					for (int i = 0; cursor.moveToPosition(i); ++i) {
						k[i] = (byte) cursor.getInt(0);
					}
					kinds = k;
				} finally {
					IOUtil.closeQuietly(cursor);
				}
			}
			return index >= 0 && index < kinds.length ? kinds[index] : 0;
		}

		public synchronized List<Entry> paragraphContent(int index) {
			List<Entry> entries = contents.get(index);
			if (entries == null) {
				entries = readParagraph(index);
				contents.put(index, entries);
			}
			return entries;
		}

		private List<Entry> readParagraph(int index) {
			final Cursor cursor = text.query("para", id, String.valueOf(index));
			try {
				if (SimpleCursor.errorOf(cursor) != null) {
					return Collections.emptyList();
				}
				final List<Entry> entries = new ArrayList<>(cursor.getCount());
				for (int i = 0; cursor.moveToPosition(i); ++i) {
					final Entry e = decode(cursor.getInt(0), cursor.getString(1), cursor.getInt(2));
					if (e != null) {
						entries.add(e);
					}
				}
				return entries;
			} finally {
				IOUtil.closeQuietly(cursor);
			}
		}

		/** Hits of the pattern in the paragraphs' text, in text order. */
		public List<TextMark> search(String pattern, boolean ignoreCase) {
			final Cursor cursor = text.query("search", id, pattern, String.valueOf(ignoreCase));
			try {
				if (SimpleCursor.errorOf(cursor) != null) {
					return Collections.emptyList();
				}
				final List<TextMark> marks = new ArrayList<>(cursor.getCount());
				for (int i = 0; cursor.moveToPosition(i); ++i) {
					marks.add(new TextMark(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2)));
				}
				Collections.sort(marks);
				return marks;
			} finally {
				IOUtil.closeQuietly(cursor);
			}
		}
	}

	/** A row of TextCursor (type, text, number) back to an entry. */
	static Entry decode(int type, String text, int number) {
		switch (type) {
			case 0:
				return new WordEntry(text, number);
			case 1:
				return new ImageEntry(text, number & 0xFFFF, (number & 0x10000) != 0);
			case 2:
				return Entry.Space;
			case 3:
				return Entry.NBSpace;
			case 4:
				return new FixedHSpaceEntry((short) number);
			case 6:
			case 8:
				return new ControlEntry(type, (byte) number);
			case 7:
				return new HyperlinkControlEntry((byte) (number >> 8), (byte) (number & 0xFF), text);
			case 9:
				return StyleEntry.fromJson(text);
			case 11:
				return new LogoEntry(number);
			case 12:
				return new VideoEntry(JSONValue.parse(text != null ? text : "null"));
			case 5:
			case 10:
				return new Entry(type);
			default:
				return null;
		}
	}

	/** A paragraph entry; type() gives the codes TextCursor and ParagraphCursor use. */
	public static class Entry {
		public static final Entry Space = new Entry(2);
		public static final Entry NBSpace = new Entry(3);

		private final int type;

		protected Entry(int type) {
			this.type = type;
		}

		public int type() {
			return type;
		}
	}

	public static final class WordEntry extends Entry {
		public final String text;
		/** Offset of the word in its paragraph's text. */
		public final int paragraphOffset;

		public WordEntry(String text, int paragraphOffset) {
			super(0);
			this.text = text;
			this.paragraphOffset = paragraphOffset;
		}
	}

	public static final class ImageEntry extends Entry {
		public final String json;
		public final int vOffset;
		public final boolean isCover;

		public ImageEntry(String json, int vOffset, boolean isCover) {
			super(1);
			this.json = json;
			this.vOffset = vOffset;
			this.isCover = isCover;
		}

		/** The plain-text model carries no images. */
		public FileImage image(Context context) {
			return null;
		}
	}

	public static final class FixedHSpaceEntry extends Entry {
		public final short length;

		public FixedHSpaceEntry(short length) {
			super(4);
			this.length = length;
		}
	}

	public static final class ControlEntry extends Entry {
		public final byte kind;

		/** type 6 opens, type 8 closes. */
		public ControlEntry(int type, byte kind) {
			super(type);
			this.kind = kind;
		}
	}

	public static final class HyperlinkControlEntry extends Entry {
		public final byte kind;
		public final byte hyperlinkType;
		public final String location;

		public HyperlinkControlEntry(byte kind, byte hyperlinkType, String location) {
			super(7);
			this.kind = kind;
			this.hyperlinkType = hyperlinkType;
			this.location = location;
		}
	}

	public static final class LogoEntry extends Entry {
		public final int id;

		public LogoEntry(int drawableId) {
			super(11);
			id = drawableId;
		}
	}

	public static final class VideoEntry extends Entry {
		public final Object sources;

		public VideoEntry(Object sources) {
			super(12);
			this.sources = sources;
		}
	}
}

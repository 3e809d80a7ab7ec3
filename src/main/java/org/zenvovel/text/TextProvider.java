/*
 * Serves an open book's text through content-provider queries: each URI path picks one request,
 * and selectionArgs carries its parameters. A set_book query clears the BOOK and EXCEPTION files
 * in the temp directory and loads the book on a background thread. Until that load finishes, every
 * query returns an error cursor. The built BookModel is cached in memory, and its serialized book
 * is saved to BOOK so model() can rebuild it when the cache is empty. Load failures are saved to
 * EXCEPTION and replayed as BookFormatException. Most failures come back as error cursors rather
 * than exceptions.
 */
package org.zenvovel.text;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

import org.zenvovel.book.Book;
import org.zenvovel.book.BookSerializer;
import org.zenvovel.filesystem.util.PathHelper;
import org.zenvovel.format.BookFormatException;
import org.zenvovel.text.bookmodel.BookModel;
import org.zenvovel.text.format.TextFormatPlugin;
import org.zenvovel.text.format.TextOnlyPluginCollection;
import org.zenvovel.text.model.TextModel;
import org.zenvovel.util.provider.ByteArrayCursor;
import org.zenvovel.util.provider.IntArrayCursor;
import org.zenvovel.util.provider.SimpleCursor;

public class TextProvider extends ContentProvider {
	public static interface Request {
		int SET_BOOK = 1;
		int GET_BOOK = 2;
		int GET_MODEL = 3;
		int GET_LABEL = 4;
		int GET_PARAGRAPH = 5;
		int GET_PARAGRAPH_KINDS = 6;
		int GET_TEXT_LENGTHS = 7;
		int SEARCH = 8;
		int READ_METAINFO = 9;
	}

	private volatile TextOnlyPluginCollection pluginCollection;
	/**
	 * Null until a book loads, and reset to null at the start of every load, so a failed load
	 * leaves no model.
	 */
	private volatile BookModel bookModel;
	/**
	 * Set before the loader thread starts and cleared in its finally block; while true, query
	 * refuses all requests.
	 */
	private volatile boolean inProgress;

	private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

	@Override
	public boolean onCreate() {
		// URIs must use the running package name plus .text as authority, or they fall to the
		// default case.
		final String authority = getContext().getPackageName() + ".text";
		matcher.addURI(authority, "set_book", Request.SET_BOOK);
		matcher.addURI(authority, "book", Request.GET_BOOK);
		matcher.addURI(authority, "model", Request.GET_MODEL);
		matcher.addURI(authority, "label", Request.GET_LABEL);
		matcher.addURI(authority, "para", Request.GET_PARAGRAPH);
		matcher.addURI(authority, "kinds", Request.GET_PARAGRAPH_KINDS);
		matcher.addURI(authority, "lengths", Request.GET_TEXT_LENGTHS);
		matcher.addURI(authority, "search", Request.SEARCH);
		matcher.addURI(authority, "read_metainfo", Request.READ_METAINFO);
		return true;
	}

	/**
	 * Returns the cached model or rebuilds it from the serialized book saved in BOOK. If BOOK
	 * can't be read, the first line of EXCEPTION is rethrown as BookFormatException. A blank
	 * message leaves the result null, and an unreadable EXCEPTION file lets its IOException
	 * escape.
	 */
	private BookModel model() throws IOException, BookFormatException {
		if (bookModel == null) {
			try {
				BufferedReader reader = new BufferedReader(new FileReader(tempDirectory() + "/BOOK"));
				StringBuilder builder = new StringBuilder();
				String line;
				// Lines are concatenated without separators before deserializing.
				while ((line = reader.readLine()) != null) {
					builder.append(line);
				}
				setBookInternal(builder.toString());
				reader.close();
			} catch (IOException e) {
				BufferedReader exReader = new BufferedReader(new FileReader(tempDirectory() + "/EXCEPTION"));
				final String message = exReader.readLine();
				exReader.close();
				if (message != null && !"".equals(message)) {
					throw new BookFormatException(message);
				}
			}
		}
		return bookModel;
	}

	private TextOnlyPluginCollection plugins() {
		if (pluginCollection == null) {
			synchronized (this) {
				pluginCollection = new TextOnlyPluginCollection(getContext());
			}
		}
		return pluginCollection;
	}

	/**
	 * The flag is raised on the calling thread before the loader thread starts, so a query
	 * arriving right after sees it.
	 */
	private void setBook(String bookString) {
		inProgress = true;
		new Thread(() -> setBookInBackground(bookString)).start();
	}

	/**
	 * Errors are recorded in EXCEPTION here so that model() can replay them. The flag is cleared on
	 * every outcome.
	 */
	private void setBookInBackground(String bookString) {
		try {
			setBookInternal(bookString);
		} catch (Exception e) {
			try {
				PrintWriter exWriter = new PrintWriter(tempDirectory() + "/EXCEPTION");
				exWriter.println(e.getMessage());
				exWriter.close();
			} catch (IOException ioe) {
			}
		} finally {
			inProgress = false;
		}
	}

	/**
	 * Picks the first of the book's paths that some plugin accepts and builds the model with it. A
	 * null book or no accepting plugin ends in a RuntimeException before anything is written.
	 */
	private void setBookInternal(String bookString) throws BookFormatException, IOException {
		bookModel = null;
		final Book book = new BookSerializer().deserialize(bookString);
		if (book == null) {
			throw new RuntimeException("PRV: NULL BOOK");
		}

		String bookPath = null;
		TextFormatPlugin plugin = null;
		for (String path : book.paths()) {
			plugin = plugins().pluginForPath(path);
			if (plugin != null) {
				bookPath = path;
				break;
			}
		}

		if (plugin == null) {
			throw new RuntimeException("PRV: NO PLUGIN FOR BOOK " + book.getTitle());
		}

		try {
			bookModel = BookModel.createModel(book, bookPath, plugin);
			// BOOK is written only after the model was built, so a book whose model fails to build
			// is not saved for model() to reload.
			PrintWriter writer = new PrintWriter(tempDirectory() + "/BOOK");
			writer.println(bookString);
			writer.close();
		} catch (BookFormatException e) {
			// Records the format error for model() to replay, then rethrows so the background
			// loader also sees the failure.
			PrintWriter exWriter = new PrintWriter(tempDirectory() + "/EXCEPTION");
			exWriter.println(e.getMessage());
			exWriter.close();
			throw e;
		}
	}

	private String tempDirectory() {
		return PathHelper.instance(getContext()).tempDirectory();
	}

	/**
	 * A null id selects the main text model and any other id a footnote model; no book or an
	 * unknown id throws, which query turns into an error cursor.
	 */
	private TextModel textModel(String id) throws IOException, BookFormatException {
		final BookModel bookModel = model();
		if (bookModel == null) {
			throw new RuntimeException("Book not selected");
		}
		final TextModel textModel =
			(id == null) ? bookModel.getTextModel() : bookModel.getFootnoteModel(id);
		if (textModel == null) {
			throw new RuntimeException("No model for id = " + id);
		}
		return textModel;
	}

	/**
	 * Synchronized, so requests run one at a time; the book itself loads outside this lock on its
	 * own thread.
	 */
	@Override
	public synchronized Cursor query(Uri uri, String[] projection, String selection,
					 String[] selectionArgs, String sortOrder) {
		if (inProgress) {
			return SimpleCursor.error(new BookLoadingInProgressException());
		}
		switch (matcher.match(uri)) {
			case Request.SET_BOOK:
				try {
					// Old files go first so model() neither reloads the previous book nor replays
					// an earlier error.
					new File(tempDirectory() + "/BOOK").delete();
					new File(tempDirectory() + "/EXCEPTION").delete();
					setBook(selectionArgs[0]);
					// The book loads in the background, so the reply names the requested book.
					String[] columns = { "book" };
					Object[] values = { selectionArgs[0] };
					return new SimpleCursor(columns, values);
				} catch (Throwable e) {
					return SimpleCursor.error(e);
				}
			case Request.GET_BOOK:
				try {
					String[] columns = { "book" };
					// With no book loaded, model() returns null or throws, and either way the
					// catch below answers with an error cursor.
					Object[] values = { new BookSerializer().serialize(model().Book) };
					return new SimpleCursor(columns, values);
				} catch (Throwable e) {
					return SimpleCursor.error(e);
				}
			case Request.GET_MODEL:
				try {
					// selectionArgs[0] is the model id, null for the main text; the reply is its
					// paragraph count.
					TextModel model = textModel(selectionArgs[0]);
					String[] columns = { "size" };
					Object[] values = { model.getParagraphsNumber() };
					return new SimpleCursor(columns, values);
				} catch (Throwable e) {
					return SimpleCursor.error(e);
				}
			case Request.GET_LABEL:
				try {
					// An unknown label gives null, so reading its fields throws and the reply
					// becomes an error cursor.
					TextLabel label = model().getLabel(selectionArgs[0]);
					String[] columns = { "model", "para" };
					Object[] values = { label.modelId, label.paragraphIndex };
					return new SimpleCursor(columns, values);
				} catch (Throwable e) {
					return SimpleCursor.error(e);
				}
			case Request.GET_PARAGRAPH:
				try {
					TextModel model = textModel(selectionArgs[0]);
					// selectionArgs[1] is the paragraph index in decimal; a non-numeric value
					// throws NumberFormatException, caught below.
					return new TextCursor(
						getContext(),
						model.getParagraph(Integer.parseInt(selectionArgs[1])),
						model.getLanguage()
					);
				} catch (Throwable e) {
					return SimpleCursor.error(e);
				}
			case Request.GET_PARAGRAPH_KINDS:
				try {
					TextModel model = textModel(selectionArgs[0]);
					return new ByteArrayCursor(model.kinds());
				} catch (Throwable e) {
					return SimpleCursor.error(e);
				}
			case Request.GET_TEXT_LENGTHS:
				try {
					TextModel model = textModel(selectionArgs[0]);
					return new IntArrayCursor(model.textLengths());
				} catch (Throwable e) {
					return SimpleCursor.error(e);
				}
			case Request.SEARCH:
				try {
					TextModel model = textModel(selectionArgs[0]);
					// Boolean.valueOf gives true only for "true" in any letter case; anything
					// else, null included, gives false.
					return new TextMarksCursor(
						model.search(selectionArgs[1], Boolean.valueOf(selectionArgs[2]))
					);
				} catch (Throwable e) {
					return SimpleCursor.error(e);
				}
			case Request.READ_METAINFO: {
				// This case has no catch, so a deserialization failure or a plugin error other
				// than BookFormatException propagates to the caller.
				Book book = new BookSerializer().deserialize(selectionArgs[0]);
				if (book == null) {
					throw new RuntimeException("read_metainfo: book deserialization error");
				}

				// Paths without a plugin are skipped, and a BookFormatException moves on to the
				// next path. The first plugin that reads metainfo without error ends the loop;
				// either way the book is re-serialized.
				for (String path : book.paths()) {
					TextFormatPlugin plugin = plugins().pluginForPath(path);
					if (plugin == null) {
						continue;
					}
					try {
						plugin.readMetainfo(book, path);
						break;
					} catch (BookFormatException e) {
						// do nothing
					}
				}
				String[] columns = { "book" };
				Object[] values = { new BookSerializer().serialize(book) };
				return new SimpleCursor(columns, values);
			}
			default:
			{
				// Unmatched URIs throw here, as do insert, delete and update for every URI.
				throw new IllegalArgumentException("Unsupported URI: " + uri);
			}
		}
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new IllegalArgumentException("Unsupported URI: " + uri);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new IllegalArgumentException("Unsupported URI: " + uri);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new IllegalArgumentException("Unsupported URI: " + uri);
	}
}

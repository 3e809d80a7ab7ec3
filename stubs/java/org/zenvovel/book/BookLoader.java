// Stand-in for the reader engine's BookLoader, which the first commit lacks: a Book for a downloaded file,
// with the id the app gives and the title and language read from the EPUB's package file.
package org.zenvovel.book;

import android.content.Context;

import java.io.File;
import java.util.Collections;

import org.zenvovel.format.BookFormatException;
import org.zenvovel.text.format.TextFormatPlugin;
import org.zenvovel.text.format.TextOnlyPluginCollection;

public abstract class BookLoader {
	public static Book fromFile(String path, Context context, long id) throws BookFormatException {
		if (path == null || !new File(path).isFile()) {
			throw new BookFormatException("No book file: " + path);
		}
		final TextFormatPlugin plugin = new TextOnlyPluginCollection(context).pluginForPath(path);
		if (plugin == null) {
			throw new BookFormatException("Unsupported book file: " + path);
		}
		final Book book = new Book(id, Collections.singletonList(path), null, null);
		plugin.readMetainfo(book, path);
		return book;
	}
}

// Stand-in for the reader engine's format plugin, which the first commit lacks: reads an EPUB (EpubReader)
// and writes the text model BookModel loads: "MODELS" (the JSON of one main model, no footnotes, fonts or
// images), the paragraph text in blocks "<n>.txt", and the table of contents "TOC", in a directory per
// book file under PathHelper.tempDirectory()/models. A file already read is not read again.
package org.zenvovel.text.format;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONValue;
import org.zenvovel.book.Book;
import org.zenvovel.filesystem.util.PathHelper;
import org.zenvovel.format.BookFormatException;
import org.zenvovel.text.bookmodel.BookModel;
import org.zenvovel.toc.TableOfContents;

public class TextFormatPlugin {
	public static final String TOC_FILE = "TOC";
	static final String MODELS_FILE = "MODELS";
	static final String TEXT_EXTENSION = "txt";
	/** Paragraphs are packed into blocks of about this many chars; a paragraph never spans two blocks. */
	static final int BLOCK_SIZE = 65536;

	private final Context context;

	TextFormatPlugin(Context context) {
		this.context = context;
	}

	/** Fills in the book's title and language from the package file. */
	public void readMetainfo(Book book, String path) throws BookFormatException {
		final EpubReader.Package pkg = EpubReader.readPackage(new File(path));
		book.setTitle(pkg.title != null ? pkg.title : new File(path).getName());
		book.setLanguage(pkg.language);
	}

	public SafeFileHandler readModel(BookModel model, String path) throws BookFormatException {
		final File directory = modelDirectory(context, path);
		if (directory == null) {
			throw new BookFormatException("No book file: " + path);
		}
		if (!new File(directory, MODELS_FILE).isFile()) {
			final EpubReader.Content content = EpubReader.read(new File(path));
			if (model.Book.getTitle() == null) {
				model.Book.setTitle(content.pkg.title);
			}
			if (model.Book.getLanguage() == null) {
				model.Book.setLanguage(content.pkg.language);
			}
			try {
				write(content, directory);
			} catch (IOException e) {
				throw new BookFormatException("Cannot store the text model: " + e.getMessage());
			}
		}
		return new SafeFileHandler(directory);
	}

	/** The model directory of a book file: one per path, size and modification time. */
	public static File modelDirectory(Context context, String path) {
		final File file = new File(path);
		if (!file.isFile()) {
			return null;
		}
		final String key = path + "|" + file.length() + "|" + file.lastModified();
		return new File(new File(PathHelper.instance(context).tempDirectory(), "models"),
				Integer.toHexString(key.hashCode()));
	}

	/** Writes into a fresh directory, then renames it; models of other files are dropped. */
	private static void write(EpubReader.Content content, File directory) throws IOException {
		final File parent = directory.getParentFile();
		parent.mkdirs();
		final File[] old = parent.listFiles();
		if (old != null) {
			for (File f : old) {
				deleteTree(f);
			}
		}
		final File temporary = new File(parent, directory.getName() + ".tmp");
		temporary.mkdirs();

		final List<Object> perBlock = new ArrayList<>();
		final List<Object> lengths = new ArrayList<>();
		final List<Object> entries = new ArrayList<>();
		final List<Object> kinds = new ArrayList<>();
		StringBuilder block = new StringBuilder();
		int inBlock = 0;
		for (String paragraph : content.paragraphs) {
			if (inBlock > 0 && block.length() + paragraph.length() > BLOCK_SIZE) {
				writeText(new File(temporary, perBlock.size() + "." + TEXT_EXTENSION), block.toString());
				perBlock.add(inBlock);
				block = new StringBuilder();
				inBlock = 0;
			}
			block.append(paragraph);
			++inBlock;
			lengths.add(paragraph.length());
			entries.add(1);
			kinds.add(0);
		}
		if (inBlock > 0) {
			writeText(new File(temporary, perBlock.size() + "." + TEXT_EXTENSION), block.toString());
			perBlock.add(inBlock);
		}

		final Map<String, Object> main = new LinkedHashMap<>();
		main.put("id", null);
		main.put("lang", content.pkg.language);
		main.put("size", content.paragraphs.size());
		main.put("ei", perBlock);
		main.put("eo", lengths);
		main.put("pl", entries);
		main.put("ts", lengths);
		main.put("pk", kinds);
		main.put("ext", TEXT_EXTENSION);
		main.put("blks", perBlock.size());
		final List<Object> models = new ArrayList<>();
		models.add(main);
		final Map<String, Object> everything = new LinkedHashMap<>();
		everything.put("mdls", models);
		everything.put("fnts", new ArrayList<>());
		everything.put("imgs", new ArrayList<>());

		TableOfContents.write(content.toc, new File(temporary, TOC_FILE));
		writeText(new File(temporary, MODELS_FILE), JSONValue.toJSONString(everything));
		if (!temporary.renameTo(directory)) {
			throw new IOException("Cannot rename " + temporary);
		}
	}

	private static void writeText(File file, String text) throws IOException {
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			writer.write(text);
		}
	}

	private static void deleteTree(File file) {
		final File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteTree(child);
			}
		}
		file.delete();
	}
}

// Stand-in for the reader engine's Book, which the first commit lacks: the id the app gives a book, its file
// paths, and the title and language read from the file.
package org.zenvovel.book;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Book {
	private final long id;
	private final List<String> paths;
	private volatile String title;
	private volatile String language;

	public Book(long id, List<String> paths, String title, String language) {
		this.id = id;
		this.paths = Collections.unmodifiableList(new ArrayList<>(paths));
		this.title = title;
		this.language = language;
	}

	public long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public List<String> paths() {
		return paths;
	}

	@Override
	public String toString() {
		return "Book[" + id + ", " + title + ", " + paths + "]";
	}
}

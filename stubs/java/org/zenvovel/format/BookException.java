// Stand-in for the reader engine's BookException, which the first commit lacks: a book that cannot be opened.
package org.zenvovel.format;

public class BookException extends Exception {
	public BookException(String message) {
		super(message);
	}
}

// Stand-in for the reader engine's BookFormatException, which the first commit lacks: a book file that cannot be read.
package org.zenvovel.format;

public class BookFormatException extends BookException {
	public BookFormatException(String message) {
		super(message);
	}
}

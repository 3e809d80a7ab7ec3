// Stand-in for the reader engine's BookLoadingInProgressException, which the first commit lacks: the text
// provider is still reading the book.
package org.zenvovel.text;

public class BookLoadingInProgressException extends RuntimeException {
	public BookLoadingInProgressException() {
		super("Book loading in progress");
	}
}

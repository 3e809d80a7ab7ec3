// Stand-in for the reader engine's PageInText, which the first commit lacks: the current page number (from 1)
// and the number of pages.
package org.zenvovel.view;

public final class PageInText {
	public final int pageNo;
	public final int total;

	public PageInText(int pageNo, int total) {
		this.pageNo = pageNo;
		this.total = total;
	}
}

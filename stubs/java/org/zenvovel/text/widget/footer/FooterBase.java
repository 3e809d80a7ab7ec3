// Stand-in for the reader engine's footer, which the first commit lacks: a status line under the page. The
// reader turns footers off (ScrollbarType 0), so the stand-in takes no room and draws nothing.
package org.zenvovel.text.widget.footer;

import org.zenvovel.text.widget.TextWidget;

public abstract class FooterBase {
	protected final TextWidget widget;
	/** Refreshes the footer; the widget schedules it while the footer is shown. */
	public final Runnable UpdateTask;
	public final TOCCache tableOfContentsCache = new TOCCache();

	protected FooterBase(final TextWidget widget) {
		this.widget = widget;
		UpdateTask = new Runnable() {
			@Override
			public void run() {
				widget.repaint();
			}
		};
	}

	public int height() {
		return 0;
	}

	/** The table-of-contents marks the footer would show, dropped when the book changes. */
	public static final class TOCCache {
		private volatile Object marks;

		public void reset() {
			marks = null;
		}
	}
}

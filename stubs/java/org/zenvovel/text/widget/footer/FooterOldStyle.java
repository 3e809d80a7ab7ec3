// Stand-in for the reader engine's old-style footer, which the first commit lacks (see FooterBase).
package org.zenvovel.text.widget.footer;

import org.zenvovel.text.widget.TextWidget;

public final class FooterOldStyle extends FooterBase {
	public FooterOldStyle(TextWidget widget) {
		super(widget);
	}
}

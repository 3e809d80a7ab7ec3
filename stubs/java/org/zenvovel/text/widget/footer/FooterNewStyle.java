// Stand-in for the reader engine's new-style footer, which the first commit lacks (see FooterBase).
package org.zenvovel.text.widget.footer;

import org.zenvovel.text.widget.TextWidget;

public final class FooterNewStyle extends FooterBase {
	public FooterNewStyle(TextWidget widget) {
		super(widget);
	}
}

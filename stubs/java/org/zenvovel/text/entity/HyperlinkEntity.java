// Stand-in for the reader engine's HyperlinkEntity, which the first commit lacks: a link in the text.
package org.zenvovel.text.entity;

import org.zenvovel.text.view.Hyperlink;

public final class HyperlinkEntity extends Entity {
	public final Hyperlink hyperlink;

	public HyperlinkEntity(Hyperlink hyperlink) {
		this.hyperlink = hyperlink;
	}
}

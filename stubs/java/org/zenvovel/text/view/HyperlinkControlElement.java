// Stand-in for the reader engine's HyperlinkControlElement, which the first commit lacks: the start of a link;
// the link records which elements of the paragraph it covers.
package org.zenvovel.text.view;

public final class HyperlinkControlElement extends ControlElement {
	public final Hyperlink hyperlink;

	public HyperlinkControlElement(byte kind, byte hyperlinkType, String location) {
		super(kind, true);
		hyperlink = new Hyperlink(hyperlinkType, location);
	}
}

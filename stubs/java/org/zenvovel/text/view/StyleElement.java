// Stand-in for the reader engine's StyleElement, which the first commit lacks: a style change in a paragraph
// (kept, not applied: the stand-in View paints all text in the base style).
package org.zenvovel.text.view;

import org.zenvovel.text.StyleEntry;

public final class StyleElement extends Element {
	public final StyleEntry entry;

	public StyleElement(StyleEntry entry) {
		this.entry = entry;
	}
}

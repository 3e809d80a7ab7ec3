// Stand-in for the reader engine's LogoElement, which the first commit lacks: a small drawable in the text.
package org.zenvovel.text.view;

public final class LogoElement extends Element {
	public final int id;

	public LogoElement(int id) {
		this.id = id;
	}
}

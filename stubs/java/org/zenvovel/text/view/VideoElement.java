// Stand-in for the reader engine's VideoElement, which the first commit lacks: a video in the text (not played).
package org.zenvovel.text.view;

public final class VideoElement extends Element {
	public final Object sources;

	public VideoElement(Object sources) {
		this.sources = sources;
	}
}

// Stand-in for the reader engine's Element, which the first commit lacks: one laid-out item of a paragraph
// (a word, a space, an image, a control mark). The shared instances carry no data.
package org.zenvovel.text.view;

public abstract class Element {
	public static final Element ZeroElement = new Marker();
	public static final Element HSpace = new Marker();
	public static final Element NBSpace = new Marker();
	public static final Element StyleClose = new Marker();

	private static final class Marker extends Element {
	}
}

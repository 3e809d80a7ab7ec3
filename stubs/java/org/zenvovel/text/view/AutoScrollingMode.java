// Stand-in for the reader engine's AutoScrollingMode, which the first commit lacks: whether dragging a selection
// past the page's edge should scroll the text.
package org.zenvovel.text.view;

public enum AutoScrollingMode {
	none, back, forward
}

// Stand-in for the reader engine's ControlElement, which the first commit lacks: the start or end of a styled
// or linked span (kind is the span's kind). Shared per (kind, start/end).
package org.zenvovel.text.view;

public class ControlElement extends Element {
	private static final ControlElement[] CACHE = new ControlElement[512];

	public final byte kind;
	public final boolean isStart;

	protected ControlElement(byte kind, boolean isStart) {
		this.kind = kind;
		this.isStart = isStart;
	}

	public static synchronized Element get(byte kind, boolean isStart) {
		final int index = ((kind & 0xFF) << 1) | (isStart ? 1 : 0);
		if (CACHE[index] == null) {
			CACHE[index] = new ControlElement(kind, isStart);
		}
		return CACHE[index];
	}
}

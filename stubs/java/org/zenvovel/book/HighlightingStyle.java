// Stand-in for the reader engine's HighlightingStyle, which the first commit lacks: how one kind of note is
// highlighted (colours as 0xRRGGBB longs, -1 for none).
package org.zenvovel.book;

public final class HighlightingStyle {
	public final int Id;
	public final long LastUpdateTimestamp;
	public final String Name;
	private final long background;
	private final long foreground;

	public HighlightingStyle(int id, long timestamp, String name, long background, long foreground) {
		Id = id;
		LastUpdateTimestamp = timestamp;
		Name = name;
		this.background = background;
		this.foreground = foreground;
	}

	public long getBackgroundColor() {
		return background;
	}

	public long getForegroundColor() {
		return foreground;
	}
}

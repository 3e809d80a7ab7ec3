// Stand-in for the reader engine's FontEntry, which the first commit lacks: an embedded font family.
package org.zenvovel.fontentry;

public final class FontEntry {
	public final String Family;
	public final FileInfo regular;
	public final FileInfo bold;
	public final FileInfo italic;
	public final FileInfo boldItalic;

	public FontEntry(String family, FileInfo regular, FileInfo bold, FileInfo italic, FileInfo boldItalic) {
		Family = family;
		this.regular = regular;
		this.bold = bold;
		this.italic = italic;
		this.boldItalic = boldItalic;
	}
}

// Stand-in for the reader engine's TextMarksCursor, which the first commit lacks: search hits as cursor rows
// (para, offset, length).
package org.zenvovel.text;

import android.database.MatrixCursor;

import java.util.List;

public class TextMarksCursor extends MatrixCursor {
	public TextMarksCursor(List<TextMark> marks) {
		super(new String[] { "para", "offset", "length" }, marks.size());
		for (TextMark m : marks) {
			addRow(new Object[] { m.ParagraphIndex, m.Offset, m.Length });
		}
	}
}

// Stand-in for the reader engine's IntArrayCursor, which the first commit lacks: one row per int, column "value".
package org.zenvovel.util.provider;

import android.database.MatrixCursor;

public class IntArrayCursor extends MatrixCursor {
	public IntArrayCursor(int[] data) {
		super(new String[] { "value" }, data.length);
		for (int i : data) {
			addRow(new Object[] { i });
		}
	}
}

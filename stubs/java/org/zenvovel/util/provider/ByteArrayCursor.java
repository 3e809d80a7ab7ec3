// Stand-in for the reader engine's ByteArrayCursor, which the first commit lacks: one row per byte, column "value".
package org.zenvovel.util.provider;

import android.database.MatrixCursor;

public class ByteArrayCursor extends MatrixCursor {
	public ByteArrayCursor(byte[] data) {
		super(new String[] { "value" }, data.length);
		for (byte b : data) {
			addRow(new Object[] { (int) b });
		}
	}
}

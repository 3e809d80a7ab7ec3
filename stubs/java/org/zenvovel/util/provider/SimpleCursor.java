// Stand-in for the reader engine's SimpleCursor, which the first commit lacks: a one-row cursor; an error
// cursor has the single column "error" holding "<exception class>:<message>".
package org.zenvovel.util.provider;

import android.database.Cursor;
import android.database.MatrixCursor;

public class SimpleCursor extends MatrixCursor {
	public static final String ERROR_COLUMN = "error";

	public SimpleCursor(String[] columns, Object[] values) {
		super(columns, 1);
		addRow(values);
	}

	public static Cursor error(Throwable t) {
		return new SimpleCursor(new String[] { ERROR_COLUMN },
				new Object[] { t.getClass().getName() + ":" + t.getMessage() });
	}

	/** The error text of an error cursor, or null for any other cursor. */
	public static String errorOf(Cursor cursor) {
		if (cursor == null) {
			return "null cursor";
		}
		final int column = cursor.getColumnIndex(ERROR_COLUMN);
		if (column < 0 || !cursor.moveToFirst()) {
			return null;
		}
		return cursor.getString(column);
	}
}

// Stand-in for the reader engine's RenderingLog, which the first commit lacks: a record of a page's drawing,
// replayed while no page bitmap exists. The stand-in records nothing, so there is nothing to write or replay.
package org.zenvovel.view;

import android.content.Context;
import android.graphics.Canvas;

public final class RenderingLog {
	public void writeToFile(Context context, long bookId) {
	}

	public static void playFromFile(Context context, long bookId, Canvas canvas, Painter painter) {
	}
}

// Stand-in for the reader engine's GestureListener, which the first commit lacks: what a widget's listener is
// told about taps (BaseWidget handles long presses, selection drags and swipes itself).
package org.zenvovel.widget;

import android.graphics.Point;

public interface GestureListener {
	/** A single tap; true when handled. */
	boolean onTap(Point point);
}

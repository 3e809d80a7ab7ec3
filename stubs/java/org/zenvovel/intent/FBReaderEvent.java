// Stand-in for the reader engine's FBReaderEvent, which the first commit lacks: broadcast actions of the engine.
package org.zenvovel.intent;

import android.content.Context;

public enum FBReaderEvent {
	CONFIG_OPTION_CHANGE;

	/** The broadcast action, private to this app's package. */
	public String id(Context context) {
		return context.getPackageName() + ".event." + name();
	}
}

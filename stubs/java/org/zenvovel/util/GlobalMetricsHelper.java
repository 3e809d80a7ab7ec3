// Stand-in for the reader engine's GlobalMetricsHelper, which the first commit lacks: the screen density.
package org.zenvovel.util;

import android.content.Context;

public final class GlobalMetricsHelper {
	private static volatile GlobalMetricsHelper instance;
	private final Context context;

	private GlobalMetricsHelper(Context context) {
		this.context = context;
	}

	public static GlobalMetricsHelper instance(Context context) {
		if (instance == null) {
			instance = new GlobalMetricsHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
		}
		return instance;
	}

	public int dpi() {
		return context.getResources().getDisplayMetrics().densityDpi;
	}
}

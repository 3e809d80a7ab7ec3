// Stand-in for the reader engine's PathHelper, which the first commit lacks: the engine's working directory.
package org.zenvovel.filesystem.util;

import android.content.Context;

import java.io.File;

public final class PathHelper {
	private final File temp;

	private PathHelper(Context context) {
		temp = new File(context.getCacheDir(), "zenvovel");
	}

	public static PathHelper instance(Context context) {
		return new PathHelper(context);
	}

	/** An existing, writable directory under the app's cache. */
	public String tempDirectory() {
		temp.mkdirs();
		return temp.getPath();
	}
}

// Stand-in for the reader engine's IOUtil, which the first commit lacks: quiet closing of readers and cursors.
package org.zenvovel.util;

import java.io.Closeable;

public abstract class IOUtil {
	public static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (Throwable t) {
				// ignore
			}
		}
	}
}

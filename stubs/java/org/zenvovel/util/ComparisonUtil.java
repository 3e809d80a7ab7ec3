// Stand-in for the reader engine's ComparisonUtil, which the first commit lacks: null-safe equality.
package org.zenvovel.util;

public abstract class ComparisonUtil {
	public static boolean equal(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}

// Stand-in for the reader engine's PageIndex, which the first commit lacks: the three pages a reader keeps.
package org.zenvovel.util;

public enum PageIndex {
	previous, current, next
}

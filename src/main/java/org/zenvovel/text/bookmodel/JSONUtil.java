/*
 * Converts values parsed by json-simple into font descriptors and turns size lists into running
 * totals.
 */
package org.zenvovel.text.bookmodel;

import java.util.List;
import java.util.Map;

import org.zenvovel.fontentry.FileInfo;
import org.zenvovel.fontentry.FontEntry;
import org.json.simple.JSONValue;

abstract public class JSONUtil {
	/**
	 * Anything that isn't a JSON object gives null, and a non-object e field gives a null map.
	 */
	public static FileInfo toFileInfo(Object obj) {
		if (!(obj instanceof Map)) {
			return null;
		}
		Map map = (Map)obj;
		return new FileInfo((String)map.get("p"), asStringMap(map.get("e")));
	}

	@SuppressWarnings("unchecked")
	private static Map<String,String> asStringMap(Object obj) {
		return (obj instanceof Map) ? (Map<String,String>)obj : null;
	}

	/**
	 * Reads family f and file infos r, b, i and bi; a missing one becomes null.
	 */
	public static FontEntry toFontEntry(Object obj) {
		if (!(obj instanceof Map)) {
			return null;
		}
		Map map = (Map)obj;
		return new FontEntry(
			(String)map.get("f"),
			toFileInfo(map.get("r")),
			toFileInfo(map.get("b")),
			toFileInfo(map.get("i")),
			toFileInfo(map.get("bi"))
		);
	}

	// running totals of the given sizes
	public static int[] prefixSums(List<Long> sizes) {
		// For sizes [3,2,4] this yields [3,5,9]; an empty list gives an empty array.
		final int[] sums = new int[sizes.size()];
		int count = 0;
		int pos = 0;
		for (Long l : sizes) {
			count += (int)(long)l;
			sums[pos++] = count;
		}
		return sums;
	}

	/**
	 * Any throwable while parsing or converting becomes a null result.
	 */
	public static FontEntry deserializeFontEntry(String s) {
		try {
			return toFontEntry(JSONValue.parse(s));
		} catch (Throwable t) {
			return null;
		}
	}
}

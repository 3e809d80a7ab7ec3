// Stand-in for the reader engine's StyleEntry, which the first commit lacks: a style change inside a paragraph
// (entry type 9), sent as JSON. The plain-text model emits none; only the "encrypted" extension makes one.
package org.zenvovel.text;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.simple.JSONValue;

public final class StyleEntry extends TextInterface.Entry {
	public final boolean isCSS;
	public final short depth;
	/** Font modifier bit -> on/off. */
	public final Map<String, Boolean> fontModifiers = new LinkedHashMap<>();

	public StyleEntry(boolean isCSS, short depth) {
		super(9);
		this.isCSS = isCSS;
		this.depth = depth;
	}

	public void setFontModifier(byte modifier, boolean on) {
		fontModifiers.put(String.valueOf(modifier), on);
	}

	public String json() {
		final Map<String, Object> map = new LinkedHashMap<>();
		map.put("css", isCSS);
		map.put("depth", (int) depth);
		map.put("fm", fontModifiers);
		return JSONValue.toJSONString(map);
	}

	/** Reads what json() wrote; a bad string gives an empty style. */
	static StyleEntry fromJson(String json) {
		try {
			final Map<?, ?> map = (Map<?, ?>) JSONValue.parse(json);
			final StyleEntry entry = new StyleEntry(Boolean.TRUE.equals(map.get("css")),
					((Number) map.get("depth")).shortValue());
			for (Map.Entry<?, ?> e : ((Map<?, ?>) map.get("fm")).entrySet()) {
				entry.fontModifiers.put((String) e.getKey(), Boolean.TRUE.equals(e.getValue()));
			}
			return entry;
		} catch (Throwable t) {
			return new StyleEntry(false, (short) 0);
		}
	}
}

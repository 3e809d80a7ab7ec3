// Stand-in for the reader engine's FontManager, which the first commit lacks: the font families a book
// declares and its embedded fonts (family -> JSON description). The EPUB stand-in declares none.
package org.zenvovel.text.font;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FontManager {
	public final Map<String, String> Entries = Collections.synchronizedMap(new HashMap<String, String>());
	private final List<List<String>> families = new ArrayList<>();

	public synchronized int index(List<String> family) {
		for (int i = 0; i < families.size(); ++i) {
			if (families.get(i).equals(family)) {
				return i;
			}
		}
		families.add(new ArrayList<>(family));
		return families.size() - 1;
	}
}

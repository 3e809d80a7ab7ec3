// Stand-in for the reader engine's StyleCollection, which the first commit lacks: the named style sets ("Base"
// is the only one the reader uses), each holding its base style options.
package org.zenvovel.text.view.style;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.zenvovel.config.ConfigInterface;

public final class StyleCollection {
	private static final Map<String, StyleCollection> COLLECTIONS = new HashMap<>();

	public final String name;
	public final BaseStyle baseStyle;

	private StyleCollection(Context context, String name) {
		this.name = name;
		baseStyle = new BaseStyle(ConfigInterface.instance(context), "Style" + name);
	}

	public static synchronized StyleCollection get(Context context, String name) {
		StyleCollection collection = COLLECTIONS.get(name);
		if (collection == null) {
			collection = new StyleCollection(context, name);
			COLLECTIONS.put(name, collection);
		}
		return collection;
	}

	/** Drops the collections; the next get reads the options afresh. */
	public static synchronized void reset() {
		COLLECTIONS.clear();
	}
}

// Stand-in for the reader engine's Hyphenator, which the first commit lacks: hyphenation patterns per language.
// The stand-in View never hyphenates, so loading does nothing.
package org.zenvovel.text.view.hyphenation;

import android.content.Context;

public final class Hyphenator {
	private static final Hyphenator INSTANCE = new Hyphenator();
	private volatile String language;

	public static Hyphenator instance(Context context) {
		return INSTANCE;
	}

	public void load(String language) {
		this.language = language;
	}
}

// Stand-in for the reader engine's TextOnlyPluginCollection, which the first commit lacks: the format plugins.
// The app only opens EPUB files (see BookInteractor.findBookLink), so there is one plugin.
package org.zenvovel.text.format;

import android.content.Context;

import java.util.Locale;

public final class TextOnlyPluginCollection {
	private final TextFormatPlugin epub;

	public TextOnlyPluginCollection(Context context) {
		epub = new TextFormatPlugin(context);
	}

	/** The EPUB plugin for "*.epub", null for anything else. */
	public TextFormatPlugin pluginForPath(String path) {
		return path != null && path.toLowerCase(Locale.ROOT).endsWith(".epub") ? epub : null;
	}
}

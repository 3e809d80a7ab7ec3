// Stand-in for the reader engine's ColorProfile, which the first commit lacks: the reader's colour options
// (0xRRGGBB), which the stand-in View paints with.
package org.zenvovel.view.options;

import android.content.Context;

import org.zenvovel.config.ConfigInterface;
import org.zenvovel.config.RGBOption;

public final class ColorProfile {
	private static volatile ColorProfile instance;

	public final RGBOption background;
	public final RGBOption regularText;
	public final RGBOption selectionBackground;
	public final RGBOption highlightingBackground;
	public final RGBOption hyperlinkText;
	public final RGBOption visitedHyperlinkText;

	private ColorProfile(ConfigInterface config) {
		final String group = "Colors";
		background = config.rgbOption(group, "Background", 0xFFFFFFL);
		regularText = config.rgbOption(group, "Text", 0x000000L);
		selectionBackground = config.rgbOption(group, "SelectionBackground", 0x82B1FFL);
		highlightingBackground = config.rgbOption(group, "Highlighting", 0xFFFF66L);
		hyperlinkText = config.rgbOption(group, "Hyperlink", 0x3366CCL);
		visitedHyperlinkText = config.rgbOption(group, "HyperlinkVisited", 0x9933CCL);
	}

	public static ColorProfile get(Context context) {
		if (instance == null) {
			synchronized (ColorProfile.class) {
				if (instance == null) {
					instance = new ColorProfile(ConfigInterface.instance(context));
				}
			}
		}
		return instance;
	}
}

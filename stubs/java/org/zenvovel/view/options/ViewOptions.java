// Stand-in for the reader engine's ViewOptions, which the first commit lacks: page options. ScrollbarType is
// 0 none, 1 scrollbar, 2 progress, 3 and 4 footers; margins are in pixels.
package org.zenvovel.view.options;

import android.content.Context;

import org.zenvovel.config.ConfigInterface;
import org.zenvovel.config.IntegerOption;

public final class ViewOptions {
	private static volatile ViewOptions instance;

	public final IntegerOption ScrollbarType;
	public final IntegerOption LeftMargin;
	public final IntegerOption RightMargin;

	private ViewOptions(ConfigInterface config) {
		ScrollbarType = config.integerOption("Options", "ScrollbarType", 0);
		LeftMargin = config.integerOption("Options", "LeftMargin", 16);
		RightMargin = config.integerOption("Options", "RightMargin", 16);
	}

	public static ViewOptions instance(Context context) {
		if (instance == null) {
			synchronized (ViewOptions.class) {
				if (instance == null) {
					instance = new ViewOptions(ConfigInterface.instance(context));
				}
			}
		}
		return instance;
	}
}

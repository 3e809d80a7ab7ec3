// Stand-in for the reader engine's SocialOptions, which the first commit lacks: the links to social sites that
// TextCursor may add to a book's text.
package org.zenvovel.options;

import android.content.Context;

import org.zenvovel.config.BooleanOption;
import org.zenvovel.config.ConfigInterface;

public final class SocialOptions {
	public final BooleanOption EnableTwitterLink;
	public final BooleanOption EnableGoodreadsLink;

	public SocialOptions(Context context) {
		final ConfigInterface config = ConfigInterface.instance(context);
		EnableTwitterLink = config.booleanOption("Social", "EnableTwitterLink", false);
		EnableGoodreadsLink = config.booleanOption("Social", "EnableGoodreadsLink", false);
	}
}

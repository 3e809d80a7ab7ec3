// Stand-in for the reader engine's BaseStyle, which the first commit lacks: the base text style's options
// (font family, font size in pixels, whether the book's CSS may choose the family). The stand-in View reads them.
package org.zenvovel.text.view.style;

import org.zenvovel.config.BooleanOption;
import org.zenvovel.config.ConfigInterface;
import org.zenvovel.config.IntegerRangeOption;
import org.zenvovel.config.StringOption;

public final class BaseStyle {
	public final BooleanOption useCSSFontFamily;
	public final StringOption fontFamily;
	public final IntegerRangeOption fontSize;

	BaseStyle(ConfigInterface config, String group) {
		useCSSFontFamily = config.booleanOption(group, "UseCSSFontFamily", true);
		fontFamily = config.stringOption(group, "Base:fontFamily", "sans-serif");
		fontSize = config.integerRangeOption(group, "Base:fontSize", 10, 150, 50);
	}
}

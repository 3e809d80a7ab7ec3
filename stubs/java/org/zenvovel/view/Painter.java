// Stand-in for the reader engine's Painter, which the first commit lacks: draws on a canvas for a page area.
// Only what the widget uses without a page bitmap: clearing to the background and the text colour.
package org.zenvovel.view;

import android.content.Context;
import android.graphics.Canvas;

import org.zenvovel.util.ColorUtil;
import org.zenvovel.view.options.ColorProfile;

public class Painter {
	public final Context context;
	public final Geometry geometry;
	private long textColor;

	public Painter(Context context, Geometry geometry, int scrollbarWidth) {
		this.context = context;
		this.geometry = geometry;
	}

	public void clear(Canvas canvas, ColorProfile profile) {
		canvas.drawColor(ColorUtil.toInt(profile.background.getValue()));
	}

	public void setTextColor(long color) {
		textColor = color;
	}

	public long getTextColor() {
		return textColor;
	}

	public static final class Geometry {
		public final int screenWidth;
		public final int screenHeight;
		public final int areaWidth;
		public final int areaHeight;
		public final int leftMargin;
		public final int topMargin;

		public Geometry(int screenWidth, int screenHeight, int areaWidth, int areaHeight, int leftMargin, int topMargin) {
			this.screenWidth = screenWidth;
			this.screenHeight = screenHeight;
			this.areaWidth = areaWidth;
			this.areaHeight = areaHeight;
			this.leftMargin = leftMargin;
			this.topMargin = topMargin;
		}
	}
}

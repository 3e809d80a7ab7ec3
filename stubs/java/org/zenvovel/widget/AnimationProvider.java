// Stand-in for the reader engine's AnimationProvider, which the first commit lacks: page-turn animation. The
// stand-in does not animate: a turn ends at once through widget.onAnimationEnd, and the mode stays
// NoScrolling, so the widget always draws the static page.
package org.zenvovel.widget;

import android.graphics.Canvas;

import org.zenvovel.util.PageIndex;

public class AnimationProvider {
	public enum Mode {
		NoScrolling, PreManualScrolling, ManualScrolling, AnimatedScrollingForward, AnimatedScrollingBackward,
		TerminatedScrollingForward, TerminatedScrollingBackward
	}

	private final BaseWidget widget;
	private int startX;
	private int startY;
	private PageIndex pageToScrollTo = PageIndex.current;

	public AnimationProvider(BaseWidget widget) {
		this.widget = widget;
	}

	public Mode getMode() {
		return Mode.NoScrolling;
	}

	public void draw(Canvas canvas) {
	}

	public void terminate() {
		pageToScrollTo = PageIndex.current;
	}

	public void terminate2() {
	}

	public void startManualScrolling(int x, int y) {
		startX = x;
		startY = y;
	}

	/** Dragging leftwards goes to the next page, rightwards to the previous one. */
	public PageIndex getPageToScrollTo(int x, int y) {
		pageToScrollTo = x < startX ? PageIndex.next : x > startX ? PageIndex.previous : PageIndex.current;
		return pageToScrollTo;
	}

	public PageIndex getPageToScrollTo() {
		return pageToScrollTo;
	}

	public void startAnimatedScrolling(int x, int y) {
		final PageIndex index = getPageToScrollTo(x, y);
		if (index != PageIndex.current) {
			widget.onAnimationEnd(index);
		}
		terminate();
	}

	public void startAnimatedScrolling(PageIndex index, Integer x, Integer y) {
		if (index != null && index != PageIndex.current) {
			widget.onAnimationEnd(index);
		}
		terminate();
	}

	public void scrollTo(int x, int y) {
		getPageToScrollTo(x, y);
	}

	public boolean inProgress() {
		return false;
	}

	public int getScrolledPercent() {
		return 0;
	}
}

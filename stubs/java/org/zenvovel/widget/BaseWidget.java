// Stand-in for the reader engine's BaseWidget, which the first commit lacks: the android View under the text
// widget. It holds the page bitmaps, the (non-animating) page turner and the colour profile, sets the window
// brightness, and turns touches into reader actions: a tap goes to the gesture listener a(); a long press
// selects the word under the finger and drags the selection's end; a horizontal swipe turns the page.
// The one-letter methods are the hooks the app's widget overrides (a: gesture listener, c: hide the selection
// panel, d: hide the search panel, f: info window, g: show the selection panel, o: book controller).
package org.zenvovel.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.util.HashMap;

import org.zenvovel.book.Book;
import org.zenvovel.book.Bookmark;
import org.zenvovel.text.widget.TextBookController;
import org.zenvovel.text.widget.TextWidget;
import org.zenvovel.text.widget.footer.FooterBase;
import org.zenvovel.toc.TableOfContents;
import org.zenvovel.util.PageIndex;
import org.zenvovel.view.PageInText;
import org.zenvovel.view.PainterWithLog;
import org.zenvovel.view.options.ColorProfile;
import org.zenvovel.view.options.ViewOptions;

public abstract class BaseWidget extends android.view.View {
	public final Paint bitmapPaint = new Paint();
	private final BitmapManager bitmapManager = new BitmapManager(4);
	private final AnimationProvider animationProvider = new AnimationProvider(this);
	private int screenBrightness = -1;

	private int downX;
	private int downY;
	private boolean moved;
	private boolean longPressed;
	private boolean draggingSelection;
	private final Runnable longPress = new Runnable() {
		@Override
		public void run() {
			longPressed = true;
			if (BaseWidget.this instanceof TextWidget
					&& ((TextWidget) BaseWidget.this).initSelectionAt(new Point(downX, downY))) {
				draggingSelection = true;
				performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
			}
		}
	};

	public BaseWidget(Context context) {
		super(context);
	}

	public BaseWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseWidget(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public BitmapManager getBitmapManager() {
		return bitmapManager;
	}

	public AnimationProvider getAnimationProvider() {
		return animationProvider;
	}

	/** Redraws; safe from any thread. */
	public void repaint() {
		postInvalidate();
	}

	public ColorProfile colorProfile() {
		return ColorProfile.get(getContext());
	}

	public PainterWithLog createPainterWithLog() {
		return new PainterWithLog();
	}

	/** Footers take no room and draw nothing here, so this always reports the footer as up to date. */
	public boolean drawFooter(Canvas canvas, AnimationProvider animator) {
		return true;
	}

	public boolean isScrollbarVisible() {
		final int type = ViewOptions.instance(getContext()).ScrollbarType.getValue();
		return type == 1 || type == 2;
	}

	public void hideSelectionPanel() {
		c();
	}

	public void showSelectionPanel() {
		g();
	}

	public void hideSearchPanel() {
		d();
	}

	public void onContentUpdated() {
	}

	public void clearView() {
	}

	public abstract void onAnimationEnd(PageIndex index);

	public abstract BitmapManager.Renderer renderer(PageIndex index);

	public abstract int getMainAreaHeight();

	public abstract FooterBase getFooter();

	public abstract Book book();

	public abstract PageInText pageInText();

	public abstract TableOfContents tableOfContents();

	public abstract HashMap<Integer, Integer> pageMap(TableOfContents contents);

	public abstract Integer currentTOCReference();

	public abstract boolean jumpBack();

	public abstract void gotoBookmark(Bookmark bookmark);

	public abstract void showTouchFeedback(Point point);

	public abstract void cancelTouchFeedback();

	public abstract void setPreserveSize(boolean enable, int statusBarHeight);

	/** The gesture listener taps go to; none by default. */
	public GestureListener a() {
		return null;
	}

	/** Hides the selection panel. */
	public void c() {
	}

	/** Hides the search panel. */
	public void d() {
	}

	/** Shows (or, for null, hides) an info window. */
	public void f(String text) {
	}

	/** Shows the selection panel. */
	public void g() {
	}

	/** Makes the book controller; TextWidget.createController calls this. */
	public TextBookController o(Book book) {
		return null;
	}

	/** Draws a selection handle at the point (start or end of the selection). */
	public void drawSelectionCursor(Canvas canvas, Point point, boolean startNotEnd) {
	}

	public void searchInText(String pattern) {
	}

	/** Sets the window brightness, in percent. */
	public void setScreenBrightness(int percent, boolean showPercent) {
		screenBrightness = Math.max(1, Math.min(100, percent));
		final Activity activity = activity();
		if (activity != null) {
			final Window window = activity.getWindow();
			final WindowManager.LayoutParams attributes = window.getAttributes();
			attributes.screenBrightness = screenBrightness / 100f;
			window.setAttributes(attributes);
		}
	}

	public int getScreenBrightness() {
		if (screenBrightness > 0) {
			return screenBrightness;
		}
		final Activity activity = activity();
		final float value = activity != null ? activity.getWindow().getAttributes().screenBrightness : -1;
		return value >= 0 ? Math.max(1, Math.round(value * 100)) : 50;
	}

	private Activity activity() {
		for (Context c = getContext(); c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
			if (c instanceof Activity) {
				return (Activity) c;
			}
		}
		return null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final TextWidget widget = this instanceof TextWidget ? (TextWidget) this : null;
		final Point point = new Point((int) event.getX(), (int) event.getY());
		final int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = point.x;
				downY = point.y;
				moved = false;
				longPressed = false;
				draggingSelection = widget != null && widget.captureSelectionCursorAt(point);
				if (!draggingSelection) {
					postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
				}
				return true;
			case MotionEvent.ACTION_MOVE:
				if (draggingSelection) {
					widget.moveSelectionCursorTo(point);
				} else if (!moved && Math.hypot(point.x - downX, point.y - downY) > slop) {
					moved = true;
					removeCallbacks(longPress);
				}
				return true;
			case MotionEvent.ACTION_UP:
				removeCallbacks(longPress);
				if (draggingSelection) {
					draggingSelection = false;
					widget.releaseSelectionCursor();
				} else if (longPressed) {
					// a long press that selected nothing
				} else if (moved) {
					final int dx = point.x - downX;
					if (widget != null && Math.abs(dx) > slop && Math.abs(dx) > Math.abs(point.y - downY)) {
						widget.startAnimatedScrolling(dx < 0 ? PageIndex.next : PageIndex.previous);
					}
				} else {
					final GestureListener listener = a();
					if (listener == null || !listener.onTap(point)) {
						performClick();
					}
				}
				return true;
			case MotionEvent.ACTION_CANCEL:
				removeCallbacks(longPress);
				if (draggingSelection) {
					draggingSelection = false;
					widget.releaseSelectionCursor();
				}
				return true;
			default:
				return true;
		}
	}

	@Override
	public boolean performClick() {
		return super.performClick();
	}
}

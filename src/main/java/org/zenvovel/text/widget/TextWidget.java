/*
 * Displays a book's text in an Android view that has two text views: the main book view and a
 * secondary view for another model such as a footnote model. Drawing, page turns, selection,
 * search, bookmarks and jumps all go through whichever view is active. Each page is rendered into
 * a bitmap through a renderer. After a static draw, a single shared background executor renders
 * the next and previous pages ahead of time, and it also finishes page-turn animations. A per-page
 * rendering log is kept for the main content and rotated on each page turn. The current page's log
 * is written to a file so the page can be replayed when no bitmap exists yet. A controller must be
 * set through setBook before the views have models. Jumps store the position they leave as a
 * hidden bookmark, and at most three hidden bookmarks are kept.
 */
package org.zenvovel.text.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.zenvovel.book.Book;
import org.zenvovel.book.Bookmark;
import org.zenvovel.book.HighlightingStyle;
import org.zenvovel.format.BookException;
import org.zenvovel.text.BookLoadingInProgressException;
import org.zenvovel.text.FixedPosition;
import org.zenvovel.text.Position;
import org.zenvovel.text.Snippet;
import org.zenvovel.text.TextInterface;
import org.zenvovel.text.TextLabel;
import org.zenvovel.text.entity.BookmarkEntity;
import org.zenvovel.text.entity.Entity;
import org.zenvovel.text.entity.HyperlinkEntity;
import org.zenvovel.text.entity.VideoEntity;
import org.zenvovel.text.view.AutoScrollingMode;
import org.zenvovel.text.view.Element;
import org.zenvovel.text.view.Highlighting;
import org.zenvovel.text.view.ParagraphCursor;
import org.zenvovel.text.view.Region;
import org.zenvovel.text.view.SelectionData;
import org.zenvovel.text.view.TextBuildTraverser;
import org.zenvovel.text.view.View;
import org.zenvovel.text.view.Word;
import org.zenvovel.text.view.WordCursor;
import org.zenvovel.text.view.hyphenation.Hyphenator;
import org.zenvovel.text.view.style.BaseStyle;
import org.zenvovel.text.view.style.StyleCollection;
import org.zenvovel.text.view.util.AutoTextSnippet;
import org.zenvovel.text.widget.footer.FooterBase;
import org.zenvovel.text.widget.footer.FooterNewStyle;
import org.zenvovel.text.widget.footer.FooterOldStyle;
import org.zenvovel.toc.TOCTree;
import org.zenvovel.toc.TableOfContents;
import org.zenvovel.util.ComparisonUtil;
import org.zenvovel.util.GlobalMetricsHelper;
import org.zenvovel.util.PageIndex;
import org.zenvovel.util.TimerHelper;
import org.zenvovel.view.PageInText;
import org.zenvovel.view.Painter;
import org.zenvovel.view.PainterWithLog;
import org.zenvovel.view.RenderingLog;
import org.zenvovel.view.SelectionCursor;
import org.zenvovel.view.options.ColorProfile;
import org.zenvovel.view.options.ViewOptions;
import org.zenvovel.widget.AnimationProvider;
import org.zenvovel.widget.BaseWidget;
import org.zenvovel.widget.BitmapManager;

/**
 * Abstract widget; subclasses supply the controller via createController and the remaining
 * BaseWidget hooks.
 */
public abstract class TextWidget extends BaseWidget {
	/**
	 * Static, so page preparation and animation finishing from every instance run one at a time on
	 * the same background thread.
	 */
	private static final ExecutorService preparationService = Executors.newSingleThreadExecutor();
	/**
	 * Page index to the log recorded while painting that page; compound updates in
	 * onScrollingFinished also lock the map itself.
	 */
	private final Map<PageIndex, RenderingLog> logs = Collections.synchronizedMap(new HashMap<>());

	public static enum ContentType {
		main, secondary, active
	}

	/**
	 * View over the book's main model; the identity check in isMainContentSelected compares
	 * against this field.
	 */
	@RestrictTo(RestrictTo.Scope.LIBRARY)
	public final View bookTextView = new View(this);
	/**
	 * View over a secondary model chosen by selectTextContent; it has a null model when no
	 * secondary content is open.
	 */
	public final View secondaryView = new View(this);

	@RestrictTo(RestrictTo.Scope.LIBRARY)
	public volatile View activeView = bookTextView;

	private final TextInterface text;
	/**
	 * When true, a height-only resize is absorbed into myHDiff and myHShift instead of resetting
	 * them (see onSizeChanged).
	 */
	private volatile boolean myAmendSize = false;
	/**
	 * Accumulated height change subtracted from the main area height.
	 */
	private volatile int myHDiff = 0;
	/**
	 * Vertical canvas translation applied at the start of onDraw.
	 */
	private volatile int myHShift = 0;
	private volatile int myStatusBarHeight = 0;
	private FooterBase myFooter;

	public TextWidget(Context context) {
		super(context);
		text = new TextInterface(context);
		init();
	}

	public TextWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		text = new TextInterface(context);
		init();
	}

	public TextWidget(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		text = new TextInterface(context);
		init();
	}

	private void init() {
		setFocusableInTouchMode(true);
		setClickable(true);
		setLongClickable(true);
	}

	/**
	 * Maps the content type to a view; active and any unmatched value use whichever view is active
	 * now.
	 */
	public Position currentPosition(ContentType type) {
		View view;
		switch (type) {
			case main:
				view = bookTextView;
				break;
			case secondary:
				view = secondaryView;
				break;
			case active:
			default:
				view = activeView;
				break;
		}
		return currentPosition(view);
	}

	/**
	 * Returns null when the view has no start cursor yet, for example before a model is set.
	 */
	private Position currentPosition(View view) {
		final WordCursor cursor = view.getStartCursor();
		return cursor != null && !cursor.isNull() ? new FixedPosition(cursor) : null;
	}

	public Bookmark addBookmarkFromSelection() {
		return addBookmarkFromSelection(selectionData());
	}

	/**
	 * Creates a visible bookmark for the selection, tagged with the active view's model id, so a
	 * selection in secondary content keeps that model id; returns null without a controller or a
	 * selection.
	 */
	public Bookmark addBookmarkFromSelection(SelectionData snippet) {
		final TextBookController controller = controller();
		if (controller != null && snippet != null) {
			final Bookmark bookmark = new Bookmark(controller.book, activeView.getModel().id, snippet, controller.defaultHighlightingStyleId(), true);
			controller.saveBookmark(bookmark);
			return bookmark;
		}
		return null;
	}

	/**
	 * Records the main view's current start as a hidden bookmark with a 30-unit snippet; it does
	 * nothing while secondary content is shown.
	 */
	private void addHiddenBookmark() {
		final TextBookController controller = controller();
		if (controller != null && isMainContentSelected()) {
			addHiddenBookmark(controller, createBookmark(30, false));
		}
	}

	/**
	 * A null model id marks the bookmark as main text, which gotoBookmark relies on to return to
	 * the main view.
	 */
	private void addHiddenBookmark(WordCursor cursor) {
		final TextBookController controller = controller();
		if (controller != null && cursor != null && !cursor.isNull()) {
			addHiddenBookmark(controller, new Bookmark(
					controller.book,
					null,
					AutoTextSnippet.create(cursor, 30),
					controller.defaultHighlightingStyleId(),
					false
			));
		}
	}
	
	/**
	 * Deletes any stored hidden bookmark equal to the new one before saving, so repeated jumps to
	 * one spot do not pile up. The list is then sorted by ByTimeComparator and every entry from
	 * index 3 on is deleted; for example, five hidden bookmarks lose indexes 3 and 4. jumpBack
	 * uses whichever one sorts first.
	 */
	private void addHiddenBookmark(@NonNull TextBookController controller, Bookmark bookmark) {
		if (bookmark == null) {
			return;
		}
		for (Bookmark b : controller.hiddenBookmarks()) {
			if (bookmark.equals(b)) {
				controller.deleteBookmark(b);
			}
		}
		controller.saveBookmark(bookmark);

		final ArrayList<Bookmark> bookmarks =
				new ArrayList<>(controller.hiddenBookmarks());
		Collections.sort(bookmarks, new Bookmark.ByTimeComparator());
		for (int i = 3; i < bookmarks.size(); ++i) {
			controller.deleteBookmark(bookmarks.get(i));
		}
	}

	/**
	 * Resolves the footnote label to its model and paragraph and builds a 140-unit snippet from
	 * there. If that snippet already reaches the end of the text it is returned whole; otherwise a
	 * shorter 100-unit snippet is returned. It returns null for an unknown label or model.
	 */
	public AutoTextSnippet footnoteData(String footnoteId) {
		final TextLabel label = text.label(footnoteId);
		if (label == null) {
			return null;
		}
		final TextInterface.Model model = text.modelNoThrow(label.modelId);
		if (model == null) {
			return null;
		}
		final WordCursor cursor = new WordCursor(new ParagraphCursor(model, label.paragraphIndex));
		final AutoTextSnippet snippet = AutoTextSnippet.create(cursor, 140);
		return snippet.containsEndOfText ? snippet : AutoTextSnippet.create(cursor, 100);
	}

	/**
	 * The view lays out the page first. The bitmap manager is resized to the text area, which
	 * excludes the footer. Asking for the bitmap then renders and caches it through
	 * renderer(index).
	 */
	private void preparePage(View view, PageIndex index) {
		view.preparePage(index);
		getBitmapManager().setDimensions(getWidth(), getMainAreaHeight());
		getBitmapManager().getBitmap(renderer(index));
	}

	private void preparePageAsync(boolean footerUpdated, View view) {
		// Runs on the shared executor, so the rendering happens off the UI thread.
		preparationService.execute(() -> preparePages(footerUpdated, view));
	}

	/**
	 * When the footer was not redrawn, page-in-text info is recomputed and a repaint is requested
	 * first. The next page and then the previous page are rendered so that a turn in either
	 * direction finds a bitmap ready.
	 */
	private void preparePages(boolean footerUpdated, View view) {
		if (!footerUpdated) {
			view.pageInText(true);
			repaint();
		}
		preparePage(view, PageIndex.next);
		preparePage(view, PageIndex.previous);
	}

	@Override
	public void onAnimationEnd(PageIndex oldIndex) {
		// Moved to the executor so that rotating pages and logs does not run on the UI thread.
		preparationService.execute(() -> finishAnimation(oldIndex));
	}

	/**
	 * The view is shifted first and the animation terminated next, so the repaint shows the new
	 * current page. onContentUpdated is posted back to the UI thread.
	 */
	private void finishAnimation(PageIndex index) {
		onScrollingFinished(index);
		getAnimationProvider().terminate2();
		repaint();
		post(() -> onContentUpdated());
	}

	/**
	 * Synchronized on the widget so that two finishing turns cannot rotate the view and the logs
	 * at the same time. The main position is stored even when secondary content is active.
	 */
	public synchronized void onScrollingFinished(PageIndex pageIndex) {
		activeView.onScrollingFinished(pageIndex);
		final TextBookController controller = controller();
		if (controller != null) {
			controller.storePosition(currentPosition(ContentType.main));
		}
		if (isMainContentSelected()) {
			synchronized (logs) {
				// The logs follow the page shift. After turning to next, the old current becomes
				// previous and the old next becomes current. The next entry is dropped because
				// that page must be rendered again; turning to previous mirrors this.
				switch (pageIndex) {
					case previous:
						logs.put(PageIndex.next, logs.get(PageIndex.current));
						logs.put(PageIndex.current, logs.get(PageIndex.previous));
						logs.remove(PageIndex.previous);
						break;
					case next:
						logs.put(PageIndex.previous, logs.get(PageIndex.current));
						logs.put(PageIndex.current, logs.get(PageIndex.next));
						logs.remove(PageIndex.next);
						break;
				}
			}
			// The new current page's log is persisted per book, which is what onDrawStatic replays
			// when it has no bitmap.
			final RenderingLog currentLog = logs.get(PageIndex.current);
			if (controller != null && currentLog != null) {
				currentLog.writeToFile(getContext(), controller.book.getId());
			}
		}
	}

	@Override
	public String getContentDescription() {
		try {
			final View view = activeView;
			final TextBuildTraverser traverser = new TextBuildTraverser(view);
			traverser.traverse(
					view.getStartCursor(),
					view.getEndCursor()
			);
			return traverser.getText();
		} catch (Throwable t) {
			return "";
		}
	}

	@Override
	@RestrictTo(RestrictTo.Scope.LIBRARY)
	public BitmapManager.Renderer renderer(PageIndex index) {
		return new BitmapManager.Renderer() {
			@Override
			public String id() {
				return activeView.pageId(index);
			}

			@Override
			public String renderContent(Bitmap bitmap) {
				final PainterWithLog painterWithLog =
						createPainterWithLog();
				final String pageId =
						activeView.paintContent(new Canvas(bitmap), index, painterWithLog);
				if (isMainContentSelected() && pageId != null) {
					logs.put(index, painterWithLog.log);
					final TextBookController controller = controller();
					if (controller != null && index == PageIndex.current) {
						painterWithLog.log.writeToFile(getContext(), controller.book.getId());
					}
				}
				return pageId;
			}

			@Override
			public void renderExtras(Canvas canvas) {
				activeView.paintSelection(canvas, index);
			}
		};
	}

	@Override
	public void draw(Canvas canvas) {
		if (isInEditMode()) {
			return;
		}
		super.draw(canvas);
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (myHShift != 0) {
			canvas.translate(0, myHShift);
		}
		getBitmapManager().setDimensions(getWidth(), getMainAreaHeight());
		final AnimationProvider animationProvider = getAnimationProvider();
		// Static modes draw the cached current page; every scrolling mode lets the animation
		// provider composite the pages and then draws the footer over them.
		switch (animationProvider.getMode()) {
			case NoScrolling:
			case PreManualScrolling:
				onDrawStatic(canvas);
				onContentUpdated();
				break;
			case ManualScrolling:
			case AnimatedScrollingForward:
			case AnimatedScrollingBackward:
			case TerminatedScrollingForward:
			case TerminatedScrollingBackward:
				animationProvider.draw(canvas);
				drawFooter(canvas, animationProvider);
				break;
		}
	}

	/**
	 * When the current page bitmap is missing, the whole view is cleared and the saved rendering
	 * log for the book is replayed with the regular text color. Otherwise the footer is drawn, and
	 * page preparation is posted with the view that was active at draw time.
	 */
	private void onDrawStatic(Canvas canvas) {
		final BitmapManager manager = getBitmapManager();
		final BitmapManager.Renderer renderer = renderer(PageIndex.current);
		if (!manager.drawBitmap(renderer, canvas, 0, 0, bitmapPaint)) {
			// no page bitmap yet: replay the rendering log saved for this book
			final Painter painter = new Painter(getContext(), new Painter.Geometry(
					getWidth(), getHeight(), getWidth(), getHeight(), 0, 0
			), 0);
			final ColorProfile colorProfile = colorProfile();
			painter.clear(canvas, colorProfile);

			final TextBookController controller = controller();
			if (controller != null) {
				painter.setTextColor(colorProfile.regularText.getValue());
				RenderingLog.playFromFile(getContext(), controller.book.getId(), canvas, painter);
			}
		} else {
			final boolean footerUpdated = drawFooter(canvas, null);
			final View oldView = activeView;
			post(() -> preparePageAsync(footerUpdated, oldView));
		}
	}

	@Override
	public int getMainAreaHeight() {
		final FooterBase footer = getFooter();
		final int mainAreaHeight = getHeight();
		return (footer != null ? mainAreaHeight - footer.height() : mainAreaHeight) - myHDiff;
	}

	/**
	 * Scrollbar type 3 selects the new-style footer, type 4 the old style, and any other value
	 * removes the footer. Because this runs on every height query, a new footer is created only
	 * when the type changes. The old footer's timer task is removed before the new one's task is
	 * registered with period 15000.
	 */
	@Override
	public FooterBase getFooter() {
		ViewOptions viewOptions = ViewOptions.instance(getContext());
		int scrollbarType = viewOptions.ScrollbarType.getValue();
		final FooterBase oldFooter = myFooter;
		switch (scrollbarType) {
			case 3:
				if (!(oldFooter instanceof FooterNewStyle)) {
					if (oldFooter != null) {
						TimerHelper.instance().removeTimerTask(oldFooter.UpdateTask);
					}
					myFooter = new FooterNewStyle(this);
					TimerHelper.instance().addTimerTask(myFooter.UpdateTask, 15000);
				}
				break;
			case 4:
				if (!(oldFooter instanceof FooterOldStyle)) {
					if (oldFooter != null) {
						TimerHelper.instance().removeTimerTask(oldFooter.UpdateTask);
					}
					myFooter = new FooterOldStyle(this);
					TimerHelper.instance().addTimerTask(myFooter.UpdateTask, 15000);
				}
				break;
			default:
				if (oldFooter != null) {
					TimerHelper.instance().removeTimerTask(oldFooter.UpdateTask);
					myFooter = null;
				}
				break;
		}
		return myFooter;
	}

	@Override
	public final Book book() {
		final TextBookController controller = controller();
		return controller != null ? controller.book : null;
	}

	@Override
	public final PageInText pageInText() {
		return activeView.pageInText(true);
	}

	/**
	 * Returns null when no controller is set. The lookup result is cached in toc; when the text
	 * has no table of contents, a plain Object is cached instead, so the lookup is not repeated
	 * and null is returned. setController resets the cache.
	 */
	@Override
	public final TableOfContents tableOfContents() {
		final TextBookController controller = controller();
		if (controller == null) {
			return null;
		}
		if (toc == null) {
			toc = text.tableOfContents();
			if (toc == null) {
				toc = new Object();
			}
		}
		return (toc instanceof TableOfContents) ? (TableOfContents) toc : null;
	}

	@Override
	public HashMap<Integer, Integer> pageMap(TableOfContents contents) {
		final HashMap<Integer, Integer> map = new HashMap<>();
		for (TOCTree tree : contents.root) {
			if (tree.Reference != null && tree.Reference != -1) {
				map.put(tree.Reference, bookTextView.pageNoFromParagraph(tree.Reference, true));
			}
		}
		return map;
	}

	@Override
	public Integer currentTOCReference() {
		final WordCursor cursor = bookTextView.getStartCursor();
		if (cursor == null) {
			return null;
		}
		// A cursor at the end of a paragraph counts as the next paragraph; for example, the end of
		// paragraph 7 yields 8.
		return cursor.getParagraphIndex() + (cursor.isEndOfParagraph() ? 1 : 0);
	}

	public TOCTree currentTOCElement() {
		final TableOfContents contents = tableOfContents();
		if (contents == null) {
			return null;
		}
		final Integer pageIndex = currentTOCReference();
		if (pageIndex == null) {
			return null;
		}
		return contents.findTreeByReference(pageIndex);
	}

	public final boolean canTurnTo(PageIndex scrollRequest) {
		return activeView.canTurnTo(scrollRequest);
	}

	public void startManualScrolling(Point point) {
		getAnimationProvider().startManualScrolling(point.x, point.y);
	}

	public void startAnimatedScrolling(Point point) {
		// If the page under the point cannot be reached, the animation is terminated instead of
		// started.
		final AnimationProvider animationProvider = getAnimationProvider();
		final PageIndex scrollTo = animationProvider.getPageToScrollTo(point.x, point.y);
		if (canTurnTo(scrollTo)) {
			animationProvider.startAnimatedScrolling(point.x, point.y);
		} else {
			animationProvider.terminate();
		}
	}

	public void startAnimatedScrolling(PageIndex pageToScrollTo) {
		// Ignores requests for the current page or for a page that does not exist.
		if (pageToScrollTo == PageIndex.current || !canTurnTo(pageToScrollTo)) {
			return;
		}
		getAnimationProvider().startAnimatedScrolling(pageToScrollTo, null, null);
	}

	@RestrictTo(RestrictTo.Scope.LIBRARY)
	public void startAnimatedScrolling(PageIndex pageIndex, Point direction) {
		if (pageIndex == PageIndex.current || !canTurnTo(pageIndex)) {
			return;
		}
		getAnimationProvider().startAnimatedScrolling(pageIndex, direction.x, direction.y);
	}

	public void scrollManuallyTo(Point point) {
		final AnimationProvider animationProvider = getAnimationProvider();
		final PageIndex scrollTo = animationProvider.getPageToScrollTo(point.x, point.y);
		if (canTurnTo(scrollTo)) {
			animationProvider.scrollTo(point.x, point.y);
			repaint();
		}
	}

	/**
	 * Records where a footnote jump landed in the main text and when, so jumpBack can tell whether
	 * the reader is still there.
	 */
	public static class JumpInfo {
		public final Position position;
		public final long timeMillis;

		public JumpInfo(Position position) {
			this.position = position;
			this.timeMillis = System.currentTimeMillis();
		}
	}

	private volatile JumpInfo jumpInfo;

	@Override
	public boolean jumpBack() {
		try {
			if (returnToMainContent()) {
				return true;
			}

			final JumpInfo jump = jumpInfo;
			if (jump == null) {
				return false;
			}
			if (jump.timeMillis + 120000 < System.currentTimeMillis()) {
				return false;
			}
			if (!jump.position.equals(bookTextView.getStartCursor())) {
				return false;
			}

			final TextBookController controller = controller();
			if (controller == null) {
				return false;
			}

			final List<Bookmark> hiddenBookmarks = controller.hiddenBookmarks();
			if (hiddenBookmarks.isEmpty()) {
				return false;
			}
			final Bookmark bookmark = hiddenBookmarks.get(0);
			controller.deleteBookmark(bookmark);
			gotoBookmark(bookmark, true);

			return true;
		} finally {
			jumpInfo = null;
		}
	}

	/**
	 * Does not move the view. Saves the given position as a hidden bookmark when main content is
	 * shown and that position differs from the current start, then stores the main position.
	 */
	public boolean jumpFrom(Position position) {
		final WordCursor cursor = activeView.wordCursor(position);
		if (cursor == null) {
			return false;
		}
		if (isMainContentSelected() && !cursor.equals(bookTextView.getStartCursor())) {
			addHiddenBookmark(cursor);
		}
		
		final TextBookController controller = controller();
		if (controller != null) {
			controller.storePosition(currentPosition(ContentType.main));
		}
		repaint();
		return true;
	}

	public boolean jumpTo(Position position) {
		// Returns false without side effects when main content already starts at the target.
		// Otherwise the current spot is saved as a hidden bookmark before the move, the main view
		// moves, and main content is selected.
		if (isMainContentSelected() && position.equals(bookTextView.getStartCursor())) {
			return false;
		}

		addHiddenBookmark();
		bookTextView.gotoPosition(position);
		returnToMainContent();

		repaint();
		final TextBookController controller = controller();
		if (controller != null) {
			controller.storePosition(currentPosition(ContentType.main));
		}
		return true;
	}

	public final void findNext() {
		if (activeView.findNext()) {
			repaint();
		}
	}

	public final void findPrevious() {
		if (activeView.findPrevious()) {
			repaint();
		}
	}

	public final void findClosest() {
		if (activeView.findClosest()) {
			repaint();
		}
	}

	public final boolean canFindNext() {
		return activeView.canFindNext();
	}

	public final boolean canFindPrevious() {
		return activeView.canFindPrevious();
	}

	/**
	 * Returns 0 when there is no selection; otherwise it counts the words between the selection
	 * start and end.
	 */
	public int getCountOfSelectedWords() {
		final Snippet snippet = activeView.selectionData();
		if (snippet == null) {
			return 0;
		}
		final WordCountTraverser traverser = new WordCountTraverser(activeView);
		traverser.traverse(snippet.start, snippet.end);
		return traverser.getCount();
	}

	public boolean initSelectionAt(Point point) {
		// Refuses a new selection while a selection cursor is being dragged.
		if (activeView.getSelectionCursorInMovement() != null) {
			return false;
		}

		if (activeView.initSelection(point.x, point.y)) {
			// After the selection starts, a cursor under the point is moved to it and may start
			// auto-scrolling near the page edges.
			hideSelectionPanel();
			final SelectionCursor.Which cursor = activeView.findSelectionCursor(point.x, point.y);
			if (cursor != null) {
				updateScroller(point, activeView.moveSelectionCursorTo(cursor, point.x, point.y));
			}
			repaint();
			return true;
		}
		return false;
	}

	public boolean captureSelectionCursorAt(Point point) {
		// Grab radius is a quarter of the screen dpi and is passed squared; for example, dpi 320
		// gives 80 and passes 6400.
		float radius = GlobalMetricsHelper.instance(getContext()).dpi() / 4;
		final SelectionCursor.Which cursor =
				activeView.findSelectionCursor(point.x, point.y, radius * radius);
		if (cursor == null) {
			return false;
		}
		hideSelectionPanel();
		updateScroller(point, activeView.moveSelectionCursorTo(cursor, point.x, point.y));
		repaint();
		return true;
	}

	public boolean moveSelectionCursorTo(Point point) {
		final SelectionCursor.Which cursor = activeView.getSelectionCursorInMovement();
		if (cursor == null) {
			return false;
		}
		updateScroller(point, activeView.moveSelectionCursorTo(cursor, point.x, point.y));
		repaint();
		return true;
	}

	public boolean releaseSelectionCursor() {
		if (activeView.getSelectionCursorInMovement() == null) {
			return false;
		}
		// The scroller is stopped before the cursor is released so that a pending timer tick does
		// not extend the selection afterwards.
		stopScroller();
		activeView.releaseSelectionCursor();
		repaint();
		// The selection panel is shown only if the final selection contains at least one word.
		if (getCountOfSelectedWords() > 0) {
			showSelectionPanel();
		}
		return true;
	}

	public final Highlighting findHighlighting(Point point) {
		return activeView.findHighlighting(point.x, point.y);
	}

	public final Region findRegion(Point point) {
		return activeView.findRegion(point.x, point.y);
	}

	public final void gotoPage(int pageNumber) {
		// The main position is stored even when the page change happened in secondary content.
		activeView.gotoPage(pageNumber);
		repaint();
		final TextBookController controller = controller();
		if (controller != null) {
			controller.storePosition(currentPosition(ContentType.main));
		}
	}

	/**
	 * A null position is ignored; unlike gotoPage, this does not store the position.
	 */
	public final void gotoPosition(Position position) {
		if (position != null) {
			activeView.gotoPosition(position);
			repaint();
		}
	}

	@Override
	public void gotoBookmark(Bookmark bookmark) {
		gotoBookmark(bookmark, true);
	}

	/**
	 * A null model id means main text: the current main spot is saved as a hidden bookmark, then
	 * main content is selected. Otherwise the bookmark's model opens in the secondary view, and
	 * the method aborts if that model does not exist. posFromBookmark chooses between jumping to
	 * the bookmark's start and jumping to its highlighted range.
	 */
	public void gotoBookmark(Bookmark bookmark, boolean posFromBookmark) {
		final String modelId = bookmark.ModelId;
		if (modelId == null) {
			addHiddenBookmark();
			returnToMainContent();
		} else if (!selectTextContent(modelId)) {
			return;
		}

		if (posFromBookmark) {
			activeView.gotoPosition(bookmark);
		} else {
			activeView.gotoHighlighting(new BookmarkHighlighting(bookmark, null));
		}
		repaint();
		final TextBookController controller = controller();
		if (controller != null) {
			controller.storePosition(currentPosition(ContentType.main));
		}
	}

	public void reloadBookmarks() {
		setBookmarkHighlightings(bookTextView);
		setBookmarkHighlightings(secondaryView);
		repaint();
	}

	/**
	 * Replaces every bookmark highlighting on the view with the visible bookmarks of the view's
	 * model, with styles looked up by id. The controller delivers bookmarks in batches, and each
	 * batch repaints. Nothing happens without a controller or a model.
	 */
	private void setBookmarkHighlightings(final View view) {
		final TextBookController controller = controller();
		final TextInterface.Model model = view.getModel();
		if (controller != null && model != null) {
			view.removeHighlightings(BookmarkHighlighting.class);
			final HashMap<Object, HighlightingStyle> styles = new HashMap<>();
			for (HighlightingStyle s : controller.highlightingStyles()) {
				styles.put(s.Id, s);
			}
			controller.iterateVisibleBookmarks(
					bookmarks -> addBookmarkHighlightings(model, view, styles, bookmarks));
		}
	}

	/**
	 * Bookmarks belonging to other models are skipped.
	 */
	private void addBookmarkHighlightings(TextInterface.Model model, View view, HashMap<Object, HighlightingStyle> styles, List<Bookmark> bookmarks) {
		for (Bookmark bookmark : bookmarks) {
			if (ComparisonUtil.equal(model.id, bookmark.ModelId)) {
				if (bookmark.getEnd() == null && bookmark.getEnd() == null) {
					// Starts from a cursor over this view's model, then moves it to the bookmark's
					// start.
					WordCursor cursor = view.getStartCursor();
					if (cursor.isNull()) {
						cursor = view.getEndCursor();
					}
					if (!cursor.isNull()) {
						WordCursor current = new WordCursor(cursor);
						current.moveTo(bookmark);
						int len = bookmark.getLength();
						Word lastWord = null;
						wordLoop:
						while (len > 0) {
							// Skips paragraph ends; the labeled break leaves both loops when there
							// is no next paragraph.
							while (current.isEndOfParagraph()) {
								if (!current.nextParagraph()) {
									break wordLoop;
								}
							}
							final Element element = current.getElement();
							if (element instanceof Word) {
								if (lastWord != null) {
									len--;
								}
								lastWord = (Word) element;
								len -= lastWord.length();
							}
							current.nextWord();
						}
						// The end is set only if at least one word was consumed.
						if (lastWord != null) {
							bookmark.setEnd(current.getParagraphIndex(), current.getElementIndex(), lastWord.length());
						}
					}
				}
				view.addHighlighting(new BookmarkHighlighting(bookmark, styles.get(bookmark.getStyleId())));
			}
		}
		repaint();
	}

	public final int search(String text) {
		return activeView.search(text);
	}

	public final boolean deactivateSelection() {
		// Stops auto-scrolling and hides the panel even when the view had nothing to deactivate;
		// repaints only when the view reports a change.
		stopScroller();
		hideSelectionPanel();
		if (activeView.deactivateSelection()) {
			repaint();
			return true;
		}
		return false;
	}

	public final boolean clearSelection() {
		stopScroller();
		hideSelectionPanel();
		if (activeView.clearSelection()) {
			repaint();
			return true;
		}
		return false;
	}

	public final boolean clearSearchResults() {
		hideSearchPanel();
		if (activeView.clearSearchResults()) {
			repaint();
			return true;
		}
		return false;
	}

	public final boolean hasSearchResults() {
		return activeView.hasSearchResults();
	}

	public String getSelectedText() {
		final SelectionData snippet = activeView.selectionData();
		return snippet != null ? snippet.text() : null;
	}

	@Override
	public void clearView() {
		super.clearView();
		stopScroller();
		clearSelection();
		clearSearchResults();
	}

	@Override
	public void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
		super.onSizeChanged(w, h, oldWidth, oldHeight);
		if (myAmendSize && oldWidth == w) {
			myHDiff += h - oldHeight;
			myHShift -= myStatusBarHeight;
		} else {
			myHDiff = myHShift = 0;
		}
		getAnimationProvider().terminate();
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		if (isInEditMode()) {
			return;
		}

		final TextWidgetState s = (TextWidgetState) state;
		super.onRestoreInstanceState(s.getSuperState());
		try {
			setBook(s.book, s.mainViewPosition);
			if (s.isMainContentSelected) {
				selectTextContent(null);
			} else {
				selectTextContent(s.secondaryModelId);
				secondaryView.gotoPosition(s.secondaryViewPosition);
			}
			repaint();
		} catch (BookException e) {
			// ignore
		}
	}

	@Override
	public Parcelable onSaveInstanceState() {
		return isInEditMode() ? null : new TextWidgetState(super.onSaveInstanceState(), this);
	}

	public void setBook(Book book, Position position) throws BookException {
		setController(book != null ? createController(book) : null, position);
	}

	/**
	 * Starts at the position the new controller reports.
	 */
	public void setBook(Book book) throws BookException {
		final TextBookController controller = book != null ? createController(book) : null;
		setController(controller, controller != null ? controller.position() : null);
	}

	public TextBookController createController(Book book) { return o(book); }

	/**
	 * Stops the scroller first because it holds the old view. While the book is still loading,
	 * text.model throws and the thread sleeps 50 ms and retries, blocking the caller until loading
	 * ends. A null model clears the controller again. The hyphenator for the book's language is
	 * loaded before the model is set. Every path ends with main content selected, the secondary
	 * view emptied and the cached table of contents dropped.
	 */
	private void setController(TextBookController controller, Position position) throws BookException {
		stopScroller();
		_controller = controller;
		repaint();
		if (controller != null) {
			text.setBook(controller.book);
			while (true) {
				final TextInterface.Model model;
				try {
					model = text.model(null);
				} catch (BookLoadingInProgressException e) {
					try {
						Thread.sleep(50);
					} catch (Throwable t) {
						// ignore
					}
					continue;
				}
				if (model != null) {
					Hyphenator.instance(getContext()).load(controller.book.getLanguage());
					bookTextView.setModel(model, position);
					resetFooter();
					setBookmarkHighlightings(bookTextView);
					preparePage(bookTextView, PageIndex.current);
				} else {
					_controller = null;
					bookTextView.setModel(null, null);
				}
				break;
			}
		} else {
			bookTextView.setModel(null, null);
			resetFooter();
		}
		selectTextContent(null);
		secondaryView.setModel(null, null);
		toc = null;
		repaint();
	}

	/**
	 * Also drops all rendering logs, since they describe pages laid out with the old styles.
	 */
	public void clearTextCaches() {
		StyleCollection.reset();
		bookTextView.clearCaches();
		secondaryView.clearCaches();
		logs.clear();
	}

	/**
	 * clearView runs first, so the selection and search of the previously active view are cleared
	 * before the switch. An unknown model id leaves the secondary view without a model, selects
	 * main content and returns false.
	 */
	private boolean selectTextContent(String modelId) {
		clearView();
		if (modelId != null) {
			final TextInterface.Model model = text.modelNoThrow(modelId);
			secondaryView.setModel(model, null);
			if (model == null) {
				activeView = bookTextView;
				return false;
			}
			setBookmarkHighlightings(secondaryView);
			activeView = secondaryView;
		} else {
			activeView = bookTextView;
		}
		return true;
	}

	/**
	 * Clears the footer's cached table-of-contents data after the main model changes.
	 */
	private void resetFooter(){
		final FooterBase footer = myFooter;
		if (footer != null) {
			footer.tableOfContentsCache.reset();
		}
	}
	public final boolean isMainContentSelected() {
		return activeView == bookTextView;
	}

	/**
	 * Returns whether a switch happened; jumpBack relies on this to treat leaving secondary
	 * content as a completed jump back.
	 */
	public final boolean returnToMainContent() {
		if (isMainContentSelected()) {
			return false;
		}
		selectTextContent(null);
		repaint();
		return true;
	}

	public SelectionData selectionData() {
		return activeView.selectionData();
	}

	public void openEntity(Region region) {
		// Openers are tried in registration order, and the first one that handles the region stops
		// the search.
		if (region != null && region.entity != null) {
			for (EntityOpener o : openers) {
				if (o.openRegion(region)) {
					break;
				}
			}
		}
	}

	public boolean openBookmark(Bookmark bookmark) {
		if (bookmark == null) {
			return false;
		}
		final BookmarkEntity e = new BookmarkEntity(bookmark);
		// Only openers registered for BookmarkEntity are asked; the first that can open it does
		// so.
		for (EntityOpener o : openersFor(BookmarkEntity.class)) {
			if (o.canOpen(e)) {
				o.open(e, null);
				return true;
			}
		}
		return false;
	}

	@Override
	public void showTouchFeedback(Point point) {
		// Old feedback is removed first. A repaint is skipped only when nothing was removed and no
		// hyperlink or video region lies under the point.
		boolean cleared = activeView.removeHighlightings(TouchFeedbackHighlighting.class);
		final Region region =
				activeView.findRegion(point.x, point.y,
						Region.typeFilter(HyperlinkEntity.class, VideoEntity.class));
		if (region != null) {
			activeView.addHighlighting(
					new TouchFeedbackHighlighting(activeView, region.entity));
		} else if (!cleared) {
			return;
		}
		repaint();
	}

	@Override
	public void cancelTouchFeedback() {
		if (activeView.removeHighlightings(TouchFeedbackHighlighting.class)) {
			repaint();
		}
	}

	@RestrictTo(RestrictTo.Scope.LIBRARY)
	@Override
	public void setPreserveSize(boolean enable, int statusBarHeight) {
		myAmendSize = enable;
		myStatusBarHeight = statusBarHeight;
	}

	/**
	 * Guards creating, replacing and stopping the scroller; Scroller.run re-enters updateScroller
	 * while already holding its own timer slot.
	 */
	private final Object scrollerLock = new Object();
	private volatile Scroller scroller;

	/**
	 * A scroller bound to a view that is no longer active is stopped. The mode none stops
	 * scrolling. A change of direction replaces the scroller, while the same direction only moves
	 * its target point.
	 */
	private void updateScroller(Point pt, AutoScrollingMode autoScrollingMode) {
		synchronized (scrollerLock) {
			if (scroller != null && scroller.view != activeView) {
				stopScroller();
			}
			switch (autoScrollingMode) {
				case none:
					stopScroller();
					break;
				case back:
					if (scroller != null && scroller.scrollsForward) {
						stopScroller();
					}
					if (scroller == null) {
						scroller = new Scroller(false, pt);
					} else {
						scroller.pt.set(pt.x, pt.y);
					}
					break;
				case forward:
					if (scroller != null && !scroller.scrollsForward) {
						stopScroller();
					}
					if (scroller == null) {
						scroller = new Scroller(true, pt);
					} else {
						scroller.pt.set(pt.x, pt.y);
					}
					break;
			}
		}
	}

	private void stopScroller() {
		synchronized (scrollerLock) {
			if (scroller != null) {
				scroller.stopScrolling();
				scroller = null;
			}
		}
	}

	/**
	 * Auto-scroll task that turns pages while a selection cursor is held near an edge; registered
	 * with TimerHelper at period 400 when it is created.
	 */
	public class Scroller implements Runnable {
		private final boolean scrollsForward;
		private final Point pt;
		/**
		 * Bound to the view that was active at creation, so a content switch does not redirect it.
		 */
		private final View view = activeView;

		private Scroller(boolean scrollsForward, Point pt) {
			this.scrollsForward = scrollsForward;
			this.pt = new Point(pt);
			TimerHelper.instance().addTimerTask(this, 400);
		}

		private void stopScrolling() {
			TimerHelper.instance().removeTimerTask(this);
		}

		@Override
		public void run() {
			view.turnPage(scrollsForward, 2, 1);
			view.preparePaintInfo();
			updateScroller(pt, view.expandSelectionTo(pt.x, pt.y));
			repaint();
		}
	}

	@Override
	public int computeVerticalScrollExtent() {
		if (!isScrollbarVisible()) {
			return 0;
		}
		final AnimationProvider animator = getAnimationProvider();
		if (animator.inProgress()) {
			final int current = scrollbarThumbLength(activeView, PageIndex.current);
			final int next = scrollbarThumbLength(activeView, animator.getPageToScrollTo());
			final int percent = animator.getScrolledPercent();
			return (current * (100 - percent) + next * percent) / 100;
		}
		return scrollbarThumbLength(activeView, PageIndex.current);
	}

	@Override
	public int computeVerticalScrollOffset() {
		if (!isScrollbarVisible()) {
			return 0;
		}
		final AnimationProvider animator = getAnimationProvider();
		if (animator.inProgress()) {
			final int current = scrollbarThumbPosition(activeView, PageIndex.current);
			final int next = scrollbarThumbPosition(activeView, animator.getPageToScrollTo());
			final int percent = animator.getScrolledPercent();
			return (current * (100 - percent) + next * percent) / 100;
		}
		return scrollbarThumbPosition(activeView, PageIndex.current);
	}

	@Override
	public int computeVerticalScrollRange() {
		if (!isScrollbarVisible()) {
			return 0;
		}
		return activeView.charsTotal();
	}

	/**
	 * Scrollbar type 2 shows progress: the thumb is pinned at 0 and its length runs to the end of
	 * the page, so a page ending at character 5000 fills 0 to 5000.
	 */
	private boolean showScrollbarAsProgress() {
		return ViewOptions.instance(getContext()).ScrollbarType.getValue() == 2;
	}

	private int scrollbarThumbPosition(View view, PageIndex pageIndex) {
		return showScrollbarAsProgress() ? 0 : view.charsBeforeStartOfPage(pageIndex);
	}

	private int scrollbarThumbLength(View view, PageIndex pageIndex) {
		final int start = showScrollbarAsProgress() ? 0 : view.charsBeforeStartOfPage(pageIndex);
		final int end = view.charsBeforeEndOfPage(pageIndex);
		// At least 1, so an empty page still has a visible thumb.
		return Math.max(1, end - start);
	}

	public StyleCollection styleCollection() {
		return StyleCollection.get(getContext(), "Base");
	}

	public BaseStyle baseStyle() {
		return styleCollection().baseStyle;
	}

	public final TextBookController controller() {
		return _controller;
	}

	/**
	 * Typed as Object so tableOfContents can cache a non-TableOfContents sentinel meaning that
	 * none exists.
	 */
	private volatile Object toc;
	private volatile TextBookController _controller;

	/**
	 * Returns null without a controller or when the active view's start cursor is null; the
	 * snippet is taken from that start with historyDepth as its size.
	 */
	public Bookmark createBookmark(int historyDepth, boolean isVisible) {
		final TextBookController c = controller();
		final View view = activeView;
		final WordCursor cursor = view.getStartCursor();
		return c != null && !cursor.isNull()
				? new Bookmark(c.book, view.getModel().id, AutoTextSnippet.create(cursor, historyDepth), c.defaultHighlightingStyleId(), isVisible)
				: null;
	}

	private final List<EntityOpener> openers = new ArrayList<>();

	public final void registerOpener(EntityOpener o) {
		openers.add(o);
	}

	/**
	 * Matches an opener's entity class exactly against the listed classes, so an opener registered
	 * for a subclass is not returned for its parent.
	 */
	public List<EntityOpener> openersFor(Class<? extends Entity>... entityClasses) {
		final List<Class<? extends Entity>> ec = Arrays.asList(entityClasses);
		final List<EntityOpener> res = new ArrayList<>();
		for (EntityOpener o : openers) {
			if (ec.contains(o.entityClass)) {
				res.add(o);
			}
		}
		return res;
	}

	/**
	 * jumpInfo is cleared first so an older jump cannot be reused. A footnote in the main text is
	 * reached through jumpTo, and JumpInfo is recorded only if the view actually moved and main
	 * content was shown before. A footnote in another model opens in the secondary view at its
	 * paragraph instead.
	 */
	public void jumpToFootnote(String modelId) {
		final TextLabel footnote = text.label(modelId);
		if (footnote == null) {
			return;
		}
		jumpInfo = null;
		final String footnoteModelId = footnote.modelId;
		if (footnoteModelId == null) {
			final FixedPosition pos =
					new FixedPosition(footnote.paragraphIndex, 0, 0);
			final boolean isInMainText = isMainContentSelected();
			if (jumpTo(pos) && isInMainText) {
				jumpInfo = new JumpInfo(pos);
			}
		} else {
			selectTextContent(footnoteModelId);
			secondaryView.gotoPosition(footnote.paragraphIndex, 0, 0);
			repaint();
		}
	}
}

// Stand-in for the reader engine's text view, which the first commit lacks (layout, pages, painting, selection,
// search, highlights). Each paragraph of the model is broken into lines of its elements (words, spaces; a word
// longer than a line is cut by characters) at the base style's font size and the page margins; lines are kept
// for the whole text. Pages are runs of lines that fit the widget's main area: the page grid from the first
// line gives the page count and page numbers, and the current page starts at the line that holds the position
// last gone to (so a page start stays the same for the same size and style). Painting draws the page's lines
// on the canvas in the colour profile's colours, with backgrounds for the selection, notes and search hits.
// Before the widget is measured the display's size is used.
package org.zenvovel.text.view;

import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.zenvovel.text.FixedPosition;
import org.zenvovel.text.Position;
import org.zenvovel.text.TextInterface;
import org.zenvovel.text.TextMark;
import org.zenvovel.text.entity.HyperlinkEntity;
import org.zenvovel.text.view.style.BaseStyle;
import org.zenvovel.text.widget.TextWidget;
import org.zenvovel.util.ColorUtil;
import org.zenvovel.util.PageIndex;
import org.zenvovel.view.PageInText;
import org.zenvovel.view.PainterWithLog;
import org.zenvovel.view.SelectionCursor;
import org.zenvovel.view.options.ColorProfile;
import org.zenvovel.view.options.ViewOptions;

public final class View {
	private final TextWidget widget;
	private TextInterface.Model model;
	private CursorManager manager;
	private List<TextMark> marks = Collections.emptyList();
	private int currentMark = -1;
	private final List<Highlighting> highlightings = new ArrayList<>();
	/** Where the current page was asked to start; the page starts at the line holding it. */
	private FixedPosition anchor = new FixedPosition(0, 0, 0);
	private Layout layout;
	/** First line of the current page, -1 until worked out from anchor. */
	private int startLine = -1;
	private FixedPosition selectionStart;
	private FixedPosition selectionEnd;
	private SelectionCursor.Which cursorInMovement;
	/** Bumped by every change of what a page looks like; part of the page ids. */
	private int generation;
	private final Map<String, Typeface> typefaces = new HashMap<>();

	public View(TextWidget widget) {
		this.widget = widget;
	}

	// ---------------------------------------------------------------- model and position

	public synchronized TextInterface.Model getModel() {
		return model;
	}

	synchronized CursorManager cursorManager() {
		return manager;
	}

	public synchronized void setModel(TextInterface.Model model, Position start) {
		this.model = model;
		manager = model != null ? new CursorManager(model, Collections.<TextMark>emptyList()) : null;
		marks = Collections.emptyList();
		currentMark = -1;
		highlightings.clear();
		selectionStart = selectionEnd = null;
		cursorInMovement = null;
		anchor = start != null ? new FixedPosition(start) : new FixedPosition(0, 0, 0);
		layout = null;
		startLine = -1;
		++generation;
	}

	private WordCursor cursorAt(Position position) {
		if (manager == null || model.size <= 0) {
			return new WordCursor();
		}
		final WordCursor cursor = new WordCursor(manager.get(Math.max(0, Math.min(position.getParagraphIndex(), model.size - 1))));
		cursor.moveTo(position);
		return cursor;
	}

	/** The start of the current page; the null cursor when there is no text. */
	public synchronized WordCursor getStartCursor() {
		final Layout l = layout();
		if (l == null || l.lines.isEmpty()) {
			return new WordCursor();
		}
		return cursorAt(l.lines.get(startLine).start());
	}

	/** Just past the end of the current page; the null cursor when there is no text. */
	public synchronized WordCursor getEndCursor() {
		final Layout l = layout();
		if (l == null || l.lines.isEmpty()) {
			return new WordCursor();
		}
		return cursorAt(l.lines.get(l.pageEnd(startLine) - 1).end());
	}

	public synchronized WordCursor wordCursor(Position position) {
		return model != null && position != null ? cursorAt(position) : null;
	}

	public synchronized void gotoPosition(Position position) {
		if (position != null) {
			gotoPosition(position.getParagraphIndex(), position.getElementIndex(), position.getCharIndex());
		}
	}

	public synchronized void gotoPosition(int paragraph, int element, int charIndex) {
		anchor = new FixedPosition(paragraph, element, charIndex);
		startLine = -1;
	}

	public synchronized void gotoHighlighting(Highlighting highlighting) {
		if (highlighting != null) {
			gotoPosition(highlighting.getStartPosition());
		}
	}

	/** Goes to the start of page pageNo (from 1). */
	public synchronized void gotoPage(int pageNo) {
		final Layout l = layout();
		if (l == null || l.lines.isEmpty()) {
			return;
		}
		setStartLine(l, l.pageStarts[Math.max(0, Math.min(pageNo, l.pageStarts.length) - 1)]);
	}

	private void setStartLine(Layout l, int line) {
		startLine = Math.max(0, Math.min(line, l.lines.size() - 1));
		anchor = l.lines.get(startLine).start();
	}

	// ---------------------------------------------------------------- pages

	public synchronized void preparePage(PageIndex index) {
		layout();
	}

	public synchronized void preparePaintInfo() {
		layout();
	}

	public synchronized boolean canTurnTo(PageIndex index) {
		final Layout l = layout();
		if (l == null || l.lines.isEmpty()) {
			return index == PageIndex.current;
		}
		switch (index) {
			case next:
				return l.pageEnd(startLine) < l.lines.size();
			case previous:
				return startLine > 0;
			default:
				return true;
		}
	}

	public synchronized void onScrollingFinished(PageIndex index) {
		final Layout l = layout();
		if (l == null || l.lines.isEmpty() || index == PageIndex.current || !canTurnTo(index)) {
			return;
		}
		setStartLine(l, pageStart(l, index));
	}

	/** Moves by value lines (mode 2) or by a page (any other mode). */
	public synchronized void turnPage(boolean forward, int mode, int value) {
		final Layout l = layout();
		if (l == null || l.lines.isEmpty()) {
			return;
		}
		if (mode == 2) {
			setStartLine(l, startLine + (forward ? value : -value));
		} else if (canTurnTo(forward ? PageIndex.next : PageIndex.previous)) {
			setStartLine(l, pageStart(l, forward ? PageIndex.next : PageIndex.previous));
		}
	}

	/** First line of a page, -1 when there is no such page. */
	private int pageStart(Layout l, PageIndex index) {
		switch (index) {
			case next: {
				final int end = l.pageEnd(startLine);
				return end < l.lines.size() ? end : -1;
			}
			case previous:
				return startLine > 0 ? l.pageStartBefore(startLine) : -1;
			default:
				return startLine;
		}
	}

	public synchronized PageInText pageInText(boolean force) {
		final Layout l = layout();
		if (l == null || l.lines.isEmpty()) {
			return new PageInText(0, 0);
		}
		final int total = l.pageStarts.length;
		final int pageNo = l.pageEnd(startLine) >= l.lines.size() ? total : l.gridPage(startLine) + 1;
		return new PageInText(pageNo, total);
	}

	public synchronized int pageNoFromParagraph(int paragraph, boolean ignored) {
		final Layout l = layout();
		if (l == null || l.lines.isEmpty()) {
			return 0;
		}
		int line = 0;
		while (line < l.lines.size() - 1 && l.lines.get(line).paragraph < paragraph) {
			++line;
		}
		return l.gridPage(line) + 1;
	}

	public synchronized int charsTotal() {
		final Layout l = layout();
		return l != null ? l.charsBefore[l.lines.size()] : 0;
	}

	public synchronized int charsBeforeStartOfPage(PageIndex index) {
		final Layout l = layout();
		if (l == null || l.lines.isEmpty()) {
			return 0;
		}
		final int start = pageStart(l, index);
		return l.charsBefore[start >= 0 ? start : index == PageIndex.next ? l.lines.size() : 0];
	}

	public synchronized int charsBeforeEndOfPage(PageIndex index) {
		final Layout l = layout();
		if (l == null || l.lines.isEmpty()) {
			return 0;
		}
		final int start = pageStart(l, index);
		return l.charsBefore[start >= 0 ? l.pageEnd(start) : index == PageIndex.next ? l.lines.size() : 0];
	}

	public synchronized void clearCaches() {
		layout = null;
		startLine = -1;
		typefaces.clear();
		++generation;
	}

	// ---------------------------------------------------------------- painting

	/** The bitmap cache key of a page: layout, colours, state and first line. */
	public synchronized String pageId(PageIndex index) {
		final Layout l = layout();
		final ColorProfile profile = widget.colorProfile();
		final String prefix = (l != null ? l.key : "none") + "|" + profile.background.getValue() + "|"
				+ profile.regularText.getValue() + "|" + generation + "|";
		return prefix + (l != null && !l.lines.isEmpty() ? pageStart(l, index) : -1);
	}

	public synchronized String paintContent(Canvas canvas, PageIndex index, PainterWithLog painter) {
		final ColorProfile profile = widget.colorProfile();
		canvas.drawColor(ColorUtil.toInt(profile.background.getValue()));
		final Layout l = layout();
		final int start = l != null && !l.lines.isEmpty() ? pageStart(l, index) : -1;
		if (start < 0) {
			return pageId(index);
		}
		final Paint text = new Paint(l.paint);
		text.setColor(ColorUtil.toInt(profile.regularText.getValue()));
		final Paint fill = new Paint();
		final int end = l.pageEnd(start);
		int y = l.top;
		for (int i = start; i < end; ++i) {
			final Line line = l.lines.get(i);
			final ParagraphCursor paragraph = manager.get(line.paragraph);
			for (int k = 0; k < line.elements.length; ++k) {
				final Element element = paragraph.getElement(line.elements[k]);
				final float x = l.left + line.x[k];
				final long background = background(profile, line.paragraph, line.elements[k]);
				if (background != -1 && line.width[k] > 0) {
					fill.setColor(ColorUtil.toInt(background));
					canvas.drawRect(x, y, x + line.width[k], y + l.lineHeight, fill);
				}
				if (element instanceof Word) {
					final Word word = (Word) element;
					for (int[] mark : word.marks()) {
						final int from = Math.max(mark[0], line.from[k]);
						final int to = Math.min(mark[1], line.to[k]);
						if (to > from) {
							fill.setColor(ColorUtil.toInt(profile.highlightingBackground.getValue()));
							final float left = x + l.width(word.text, line.from[k], from);
							canvas.drawRect(left, y, left + l.width(word.text, from, to), y + l.lineHeight, fill);
						}
					}
					canvas.drawText(word.text, line.from[k], line.to[k], x, y + l.baseline, text);
				}
			}
			y += line.height;
		}
		return pageId(index);
	}

	/** Selection colour, else a highlighting's colour, else -1. */
	private long background(ColorProfile profile, int paragraph, int element) {
		if (selectionStart != null && covers(selectionStart, selectionEnd, paragraph, element)) {
			return profile.selectionBackground.getValue();
		}
		for (int i = highlightings.size() - 1; i >= 0; --i) {
			final Highlighting h = highlightings.get(i);
			if (h.covers(paragraph, element)) {
				final long color = h.getBackgroundColor();
				return ColorUtil.isValidArgb(color) ? color : profile.highlightingBackground.getValue();
			}
		}
		return -1;
	}

	private static boolean covers(final Position start, final Position end, int paragraph, int element) {
		return new Highlighting() {
			@Override
			public Position getStartPosition() {
				return start;
			}

			@Override
			public Position getEndPosition() {
				return end;
			}
		}.covers(paragraph, element);
	}

	/** Draws the selection's handles on the current page. */
	public synchronized void paintSelection(Canvas canvas, PageIndex index) {
		if (index != PageIndex.current || selectionStart == null) {
			return;
		}
		final Point start = handlePoint(true);
		if (start != null) {
			widget.drawSelectionCursor(canvas, start, true);
		}
		final Point end = handlePoint(false);
		if (end != null) {
			widget.drawSelectionCursor(canvas, end, false);
		}
	}

	/** Middle of the line at the selection's left edge or right edge, if that edge is on the current page. */
	private Point handlePoint(boolean startNotEnd) {
		final Layout l = layout();
		if (l == null || l.lines.isEmpty() || selectionStart == null) {
			return null;
		}
		final Position p = startNotEnd ? selectionStart : selectionEnd;
		final int end = l.pageEnd(startLine);
		int y = l.top;
		for (int i = startLine; i < end; ++i) {
			final Line line = l.lines.get(i);
			if (line.paragraph == p.getParagraphIndex()) {
				for (int k = 0; k < line.elements.length; ++k) {
					if (line.elements[k] == p.getElementIndex()) {
						final float x = l.left + line.x[k] + (startNotEnd ? 0 : line.width[k]);
						return new Point(Math.round(x), y + l.lineHeight / 2);
					}
				}
			}
			y += line.height;
		}
		return null;
	}

	// ---------------------------------------------------------------- hit testing

	/** A placed item on the current page. */
	private static final class Hit {
		final Line line;
		final int item;
		final int top;

		Hit(Line line, int item, int top) {
			this.line = line;
			this.item = item;
			this.top = top;
		}

		Rect rect(Layout l) {
			final int x = Math.round(l.left + line.x[item]);
			return new Rect(x, top, x + Math.round(line.width[item]), top + l.lineHeight);
		}
	}

	/** The word at (x, y), or with nearest the word closest to it; null when there is none. */
	private Hit hitAt(int x, int y, boolean nearest) {
		final Layout l = layout();
		if (l == null || l.lines.isEmpty()) {
			return null;
		}
		final int end = l.pageEnd(startLine);
		int top = l.top;
		for (int i = startLine; i < end; ++i) {
			final Line line = l.lines.get(i);
			final boolean lastLine = i == end - 1;
			if ((y >= top || nearest) && (y < top + line.height || (nearest && lastLine))) {
				final ParagraphCursor paragraph = manager.get(line.paragraph);
				int best = -1;
				float bestDistance = Float.MAX_VALUE;
				for (int k = 0; k < line.elements.length; ++k) {
					if (!(paragraph.getElement(line.elements[k]) instanceof Word)) {
						continue;
					}
					final float left = l.left + line.x[k];
					final float distance = x < left ? left - x : x > left + line.width[k] ? x - left - line.width[k] : 0;
					if (distance < bestDistance) {
						best = k;
						bestDistance = distance;
					}
				}
				if (best >= 0 && (nearest || bestDistance == 0)) {
					return new Hit(line, best, top);
				}
				if (!nearest) {
					return null;
				}
			}
			top += line.height;
		}
		return null;
	}

	public synchronized Highlighting findHighlighting(int x, int y) {
		final Hit hit = hitAt(x, y, false);
		if (hit == null) {
			return null;
		}
		for (int i = highlightings.size() - 1; i >= 0; --i) {
			if (highlightings.get(i).covers(hit.line.paragraph, hit.line.elements[hit.item])) {
				return highlightings.get(i);
			}
		}
		return null;
	}

	/** The link under (x, y), or null. */
	public synchronized Region findRegion(int x, int y) {
		final Hit hit = hitAt(x, y, false);
		if (hit == null) {
			return null;
		}
		final ParagraphCursor paragraph = manager.get(hit.line.paragraph);
		final int element = hit.line.elements[hit.item];
		for (int i = element; i >= 0; --i) {
			final Element e = paragraph.getElement(i);
			if (e instanceof HyperlinkControlElement && ((HyperlinkControlElement) e).hyperlink.covers(element)) {
				return new Region(new HyperlinkEntity(((HyperlinkControlElement) e).hyperlink), hit.rect(layout));
			}
		}
		return null;
	}

	public synchronized Region findRegion(int x, int y, Region.Filter filter) {
		final Region region = findRegion(x, y);
		return region != null && (filter == null || filter.accepts(region)) ? region : null;
	}

	// ---------------------------------------------------------------- highlightings

	public synchronized void addHighlighting(Highlighting highlighting) {
		highlightings.add(highlighting);
		++generation;
	}

	public synchronized boolean removeHighlightings(Class<? extends Highlighting> type) {
		boolean removed = false;
		for (Iterator<Highlighting> it = highlightings.iterator(); it.hasNext(); ) {
			if (type.isInstance(it.next())) {
				it.remove();
				removed = true;
			}
		}
		if (removed) {
			++generation;
		}
		return removed;
	}

	// ---------------------------------------------------------------- selection

	/** Selects the word at (x, y); false when there is no word there. */
	public synchronized boolean initSelection(int x, int y) {
		final Hit hit = hitAt(x, y, false);
		if (hit == null) {
			return false;
		}
		selectionStart = wordStart(hit.line.paragraph, hit.line.elements[hit.item]);
		selectionEnd = wordEnd(hit.line.paragraph, hit.line.elements[hit.item]);
		cursorInMovement = null;
		++generation;
		return true;
	}

	private FixedPosition wordStart(int paragraph, int element) {
		return new FixedPosition(paragraph, element, 0);
	}

	private FixedPosition wordEnd(int paragraph, int element) {
		final Element e = manager.get(paragraph).getElement(element);
		return new FixedPosition(paragraph, element, e instanceof Word ? ((Word) e).length() : 0);
	}

	public synchronized SelectionCursor.Which getSelectionCursorInMovement() {
		return cursorInMovement;
	}

	public synchronized SelectionCursor.Which findSelectionCursor(int x, int y) {
		return findSelectionCursor(x, y, Float.MAX_VALUE);
	}

	/** The handle nearest to (x, y) within the distance (squared); the end handle wins a tie. */
	public synchronized SelectionCursor.Which findSelectionCursor(int x, int y, float maxDistanceSquared) {
		if (selectionStart == null) {
			return null;
		}
		final Point left = handlePoint(true);
		final Point right = handlePoint(false);
		final float dl = left != null ? distanceSquared(left, x, y) : Float.MAX_VALUE;
		final float dr = right != null ? distanceSquared(right, x, y) : Float.MAX_VALUE;
		if (right != null && dr <= dl && dr <= maxDistanceSquared) {
			return SelectionCursor.Which.Right;
		}
		if (left != null && dl <= maxDistanceSquared) {
			return SelectionCursor.Which.Left;
		}
		return null;
	}

	private static float distanceSquared(Point p, int x, int y) {
		final float dx = p.x - x;
		final float dy = p.y - y;
		return dx * dx + dy * dy;
	}

	/** Moves a handle to the word nearest (x, y); the handles swap when they cross. */
	public synchronized AutoScrollingMode moveSelectionCursorTo(SelectionCursor.Which which, int x, int y) {
		if (selectionStart == null || which == null) {
			return AutoScrollingMode.none;
		}
		cursorInMovement = which;
		final Hit hit = hitAt(x, y, true);
		if (hit != null) {
			final int paragraph = hit.line.paragraph;
			final int element = hit.line.elements[hit.item];
			final FixedPosition start = wordStart(paragraph, element);
			final FixedPosition end = wordEnd(paragraph, element);
			if (which == SelectionCursor.Which.Right) {
				if (start.compareTo(selectionStart) < 0) {
					selectionEnd = wordEnd(selectionStart.ParagraphIndex, selectionStart.ElementIndex);
					selectionStart = start;
					cursorInMovement = SelectionCursor.Which.Left;
				} else {
					selectionEnd = end;
				}
			} else {
				if (end.compareTo(selectionEnd) > 0) {
					selectionStart = wordStart(selectionEnd.ParagraphIndex, selectionEnd.ElementIndex);
					selectionEnd = end;
					cursorInMovement = SelectionCursor.Which.Right;
				} else {
					selectionStart = start;
				}
			}
			++generation;
		}
		final Layout l = layout();
		if (y < 0 && canTurnTo(PageIndex.previous)) {
			return AutoScrollingMode.back;
		}
		if (l != null && y > l.top + l.pageHeight && canTurnTo(PageIndex.next)) {
			return AutoScrollingMode.forward;
		}
		return AutoScrollingMode.none;
	}

	public synchronized AutoScrollingMode expandSelectionTo(int x, int y) {
		if (selectionStart == null) {
			return AutoScrollingMode.none;
		}
		return moveSelectionCursorTo(cursorInMovement != null ? cursorInMovement : SelectionCursor.Which.Right, x, y);
	}

	public synchronized void releaseSelectionCursor() {
		cursorInMovement = null;
	}

	public synchronized boolean deactivateSelection() {
		return clearSelection();
	}

	public synchronized boolean clearSelection() {
		if (selectionStart == null) {
			return false;
		}
		selectionStart = selectionEnd = null;
		cursorInMovement = null;
		++generation;
		return true;
	}

	/** The selection (text, start, end just past its last char, rectangles per line on this page), or null. */
	public synchronized SelectionData selectionData() {
		if (selectionStart == null) {
			return null;
		}
		final TextBuildTraverser traverser = new TextBuildTraverser(this);
		traverser.traverse(selectionStart, selectionEnd);
		final List<Rect> rects = new ArrayList<>();
		final Layout l = layout();
		if (l != null && !l.lines.isEmpty()) {
			final int end = l.pageEnd(startLine);
			int top = l.top;
			for (int i = startLine; i < end; ++i) {
				final Line line = l.lines.get(i);
				Rect rect = null;
				for (int k = 0; k < line.elements.length; ++k) {
					if (covers(selectionStart, selectionEnd, line.paragraph, line.elements[k])) {
						final Rect r = new Hit(line, k, top).rect(l);
						if (rect == null) {
							rect = r;
						} else {
							rect.union(r);
						}
					}
				}
				if (rect != null) {
					rects.add(rect);
				}
				top += line.height;
			}
		}
		return new SelectionData(selectionStart, selectionEnd, traverser.getText(), rects);
	}

	// ---------------------------------------------------------------- search

	/** Marks every occurrence (ignoring case); returns how many there are. */
	public synchronized int search(String text) {
		if (model == null || text == null || text.isEmpty()) {
			clearSearchResults();
			return 0;
		}
		marks = model.search(text, true);
		manager = new CursorManager(model, marks);
		currentMark = -1;
		++generation;
		return marks.size();
	}

	public synchronized boolean hasSearchResults() {
		return !marks.isEmpty();
	}

	public synchronized boolean clearSearchResults() {
		if (marks.isEmpty()) {
			return false;
		}
		marks = Collections.emptyList();
		manager = new CursorManager(model, marks);
		currentMark = -1;
		++generation;
		return true;
	}

	/** Goes to the first hit at or after the current page's start (or the last hit). */
	public synchronized boolean findClosest() {
		if (marks.isEmpty()) {
			return false;
		}
		final Layout l = layout();
		final Position pageStart = l != null && !l.lines.isEmpty() ? l.lines.get(startLine).start() : anchor;
		int index = marks.size() - 1;
		for (int i = 0; i < marks.size(); ++i) {
			if (markPosition(marks.get(i)).compareTo(pageStart) >= 0) {
				index = i;
				break;
			}
		}
		return gotoMark(index);
	}

	public synchronized boolean findNext() {
		if (currentMark < 0) {
			return findClosest();
		}
		return currentMark + 1 < marks.size() && gotoMark(currentMark + 1);
	}

	public synchronized boolean findPrevious() {
		return currentMark > 0 && gotoMark(currentMark - 1);
	}

	public synchronized boolean canFindNext() {
		return currentMark < marks.size() - 1;
	}

	public synchronized boolean canFindPrevious() {
		return currentMark > 0;
	}

	private boolean gotoMark(int index) {
		currentMark = index;
		gotoPosition(markPosition(marks.get(index)));
		return true;
	}

	/** The word holding a hit, as a position. */
	private FixedPosition markPosition(TextMark mark) {
		final ParagraphCursor paragraph = manager.get(mark.ParagraphIndex);
		for (int i = 0; i < paragraph.elementCount(); ++i) {
			final Element e = paragraph.getElement(i);
			if (e instanceof Word) {
				final Word word = (Word) e;
				if (mark.Offset >= word.paragraphOffset && mark.Offset < word.paragraphOffset + word.length()) {
					return new FixedPosition(mark.ParagraphIndex, i, mark.Offset - word.paragraphOffset);
				}
			}
		}
		return new FixedPosition(mark.ParagraphIndex, 0, 0);
	}

	// ---------------------------------------------------------------- layout

	/** One line: the paragraph's elements on it, each with a char range (words) and its x and width. */
	static final class Line {
		final int paragraph;
		final int[] elements;
		final int[] from;
		final int[] to;
		final float[] x;
		final float[] width;
		final int chars;
		final int height;
		/** Length of the last element when it is a word, else 0. */
		private final int lastLength;

		Line(int paragraph, List<float[]> items, int chars, int height, int lastLength) {
			this.paragraph = paragraph;
			final int n = items.size();
			elements = new int[n];
			from = new int[n];
			to = new int[n];
			x = new float[n];
			width = new float[n];
			for (int i = 0; i < n; ++i) {
				final float[] item = items.get(i);
				elements[i] = (int) item[0];
				from[i] = (int) item[1];
				to[i] = (int) item[2];
				x[i] = item[3];
				width[i] = item[4];
			}
			this.chars = chars;
			this.height = height;
			this.lastLength = lastLength;
		}

		FixedPosition start() {
			return new FixedPosition(paragraph, elements[0], from[0]);
		}

		/** Just past the line's last char: inside the last word when the line cuts it. */
		FixedPosition end() {
			final int last = elements.length - 1;
			return to[last] < lastLength
					? new FixedPosition(paragraph, elements[last], to[last])
					: new FixedPosition(paragraph, elements[last] + 1, 0);
		}
	}

	static final class Layout {
		final String key;
		final List<Line> lines = new ArrayList<>();
		int[] pageStarts;
		int[] charsBefore;
		final Paint paint;
		final boolean measured;
		final int fontSize;
		final int lineHeight;
		final int baseline;
		final int top;
		final int pageHeight;
		final int left;
		final float maxWidth;

		Layout(String key, Paint paint, int fontSize, int width, int height, int left, int right) {
			this.key = key;
			this.paint = paint;
			this.fontSize = fontSize;
			// Robolectric's legacy Paint measures one pixel a char; then widths are estimated.
			measured = paint.measureText("abcdefghij") >= fontSize * 2;
			lineHeight = Math.round(fontSize * 1.3f);
			final Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
			final int textHeight = metrics.descent - metrics.ascent;
			baseline = textHeight > 0 && textHeight <= lineHeight
					? (lineHeight - textHeight) / 2 - metrics.ascent : Math.round(fontSize * 1.05f);
			top = fontSize / 2;
			pageHeight = Math.max(lineHeight, height - 2 * top);
			this.left = left;
			maxWidth = Math.max(fontSize, width - left - right);
		}

		float width(String text, int from, int to) {
			if (to <= from) {
				return 0;
			}
			if (measured) {
				return paint.measureText(text, from, to);
			}
			float w = 0;
			for (int i = from; i < to; ++i) {
				w += Character.isIdeographic(text.charAt(i)) ? fontSize : fontSize * 0.55f;
			}
			return w;
		}

		/** End (exclusive) of the page starting at line start. */
		int pageEnd(int start) {
			int height = 0;
			int i = start;
			while (i < lines.size() && (i == start || height + lines.get(i).height <= pageHeight)) {
				height += lines.get(i).height;
				++i;
			}
			return i;
		}

		/** Start of the page that ends just before line end. */
		int pageStartBefore(int end) {
			int height = 0;
			int i = end;
			while (i > 0 && (i == end || height + lines.get(i - 1).height <= pageHeight)) {
				height += lines.get(i - 1).height;
				--i;
			}
			return i;
		}

		/** Page of the grid (from 0) holding the line. */
		int gridPage(int line) {
			int low = 0;
			int high = pageStarts.length - 1;
			while (low < high) {
				final int middle = (low + high + 1) / 2;
				if (pageStarts[middle] <= line) {
					low = middle;
				} else {
					high = middle - 1;
				}
			}
			return low;
		}

		/** The line holding the position (a position past a line's end is taken as the next line's start). */
		int lineFor(Position p) {
			int low = 0;
			int high = lines.size() - 1;
			while (low < high) {
				final int middle = (low + high + 1) / 2;
				if (lines.get(middle).start().compareTo(p) <= 0) {
					low = middle;
				} else {
					high = middle - 1;
				}
			}
			if (low + 1 < lines.size() && lines.get(low).end().compareTo(p) <= 0
					&& lines.get(low).start().compareTo(p) < 0) {
				++low;
			}
			return low;
		}

		void finish() {
			final List<Integer> starts = new ArrayList<>();
			for (int start = 0; start < lines.size(); start = pageEnd(start)) {
				starts.add(start);
			}
			pageStarts = new int[starts.size()];
			for (int i = 0; i < pageStarts.length; ++i) {
				pageStarts[i] = starts.get(i);
			}
			charsBefore = new int[lines.size() + 1];
			for (int i = 0; i < lines.size(); ++i) {
				charsBefore[i + 1] = charsBefore[i] + lines.get(i).chars;
			}
		}
	}

	/** The layout for the current size and style, built when either changed. */
	private Layout layout() {
		if (model == null) {
			return null;
		}
		int width = widget.getWidth();
		int height = widget.getMainAreaHeight();
		if (width <= 0 || height <= 0) {
			final DisplayMetrics metrics = widget.getResources().getDisplayMetrics();
			width = metrics.widthPixels;
			height = metrics.heightPixels;
		}
		final BaseStyle style = widget.baseStyle();
		final int fontSize = style.fontSize.getValue();
		final String family = style.fontFamily.getValue();
		final ViewOptions options = ViewOptions.instance(widget.getContext());
		final int left = options.LeftMargin.getValue();
		final int right = options.RightMargin.getValue();
		final String key = width + "x" + height + "/" + fontSize + "/" + family + "/" + left + "/" + right;
		if (layout == null || !layout.key.equals(key)) {
			final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setTextSize(fontSize);
			final Typeface typeface = typeface(family);
			if (typeface != null) {
				paint.setTypeface(typeface);
			}
			layout = new Layout(key, paint, fontSize, width, height, left, right);
			for (int p = 0; p < model.size; ++p) {
				layoutParagraph(layout, manager.get(p));
			}
			layout.finish();
			startLine = -1;
		}
		if (startLine < 0) {
			startLine = layout.lines.isEmpty() ? 0 : layout.lineFor(anchor);
		}
		return layout;
	}

	private void layoutParagraph(Layout l, ParagraphCursor paragraph) {
		final float space = l.width(" ", 0, 1);
		final List<float[]> items = new ArrayList<>();
		boolean hasWord = false;
		int chars = 0;
		float x = 0;
		final int count = paragraph.elementCount();
		for (int i = 0; i < count; ++i) {
			final Element element = paragraph.getElement(i);
			if (element instanceof Word) {
				final String text = ((Word) element).text;
				int from = 0;
				while (from < text.length()) {
					final float w = l.width(text, from, text.length());
					if (x + w <= l.maxWidth) {
						items.add(new float[] { i, from, text.length(), x, w });
						chars += text.length() - from;
						x += w;
						hasWord = true;
						break;
					}
					if (!hasWord) {
						// A word longer than a line: as many chars as fit (at least one) end this line.
						int cut = from + 1;
						while (cut < text.length() && l.width(text, from, cut + 1) <= l.maxWidth - x) {
							++cut;
						}
						items.add(new float[] { i, from, cut, x, l.width(text, from, cut) });
						chars += cut - from;
						from = cut;
					}
					addLine(l, paragraph, items, chars, false);
					hasWord = false;
					chars = 0;
					x = 0;
				}
			} else if (element == Element.HSpace || element == Element.NBSpace || element instanceof FixedHSpaceElement) {
				if (hasWord) {
					final float w = element instanceof FixedHSpaceElement ? space * ((FixedHSpaceElement) element).length : space;
					items.add(new float[] { i, 0, 0, x, w });
					chars += 1;
					x += w;
				}
			} else {
				items.add(new float[] { i, 0, 0, x, 0 });
			}
		}
		if (!items.isEmpty()) {
			addLine(l, paragraph, items, chars, true);
		}
	}

	private static void addLine(Layout l, ParagraphCursor paragraph, List<float[]> items, int chars, boolean lastOfParagraph) {
		final Element last = paragraph.getElement((int) items.get(items.size() - 1)[0]);
		l.lines.add(new Line(paragraph.index, items, chars, l.lineHeight + (lastOfParagraph ? l.fontSize / 2 : 0),
				last instanceof Word ? ((Word) last).length() : 0));
		items.clear();
	}

	/** The font family as an asset font (fonts/<family>/, <family>/, fonts/<family>.ttf), else a system family. */
	private Typeface typeface(String family) {
		if (family == null || family.isEmpty()) {
			return null;
		}
		if (typefaces.containsKey(family)) {
			return typefaces.get(family);
		}
		Typeface typeface = null;
		try {
			final AssetManager assets = widget.getContext().getAssets();
			for (String directory : new String[] { "fonts/" + family, family }) {
				final String[] files = assets.list(directory);
				String chosen = null;
				if (files != null) {
					for (String file : files) {
						final String name = file.toLowerCase(Locale.ROOT);
						if (name.endsWith(".ttf") || name.endsWith(".otf")) {
							if (chosen == null || name.contains("regular")) {
								chosen = file;
							}
						}
					}
				}
				if (chosen != null) {
					typeface = Typeface.createFromAsset(assets, directory + "/" + chosen);
					break;
				}
			}
			if (typeface == null) {
				for (String file : new String[] { "fonts/" + family + ".ttf", "fonts/" + family + ".otf" }) {
					try {
						typeface = Typeface.createFromAsset(assets, file);
						break;
					} catch (RuntimeException e) {
						// try the next name
					}
				}
			}
		} catch (Throwable t) {
			typeface = null;
		}
		if (typeface == null) {
			try {
				typeface = Typeface.create(family, Typeface.NORMAL);
			} catch (Throwable t) {
				typeface = null;
			}
		}
		typefaces.put(family, typeface);
		return typeface;
	}
}

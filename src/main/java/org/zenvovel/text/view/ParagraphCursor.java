/*
 * Builds the list of display elements for one paragraph of a text model and steps between
 * neighbouring paragraphs. Each cursor clamps its index to the last paragraph and fills its
 * elements at construction according to the paragraph kind: kinds 0 and 8 run the nested
 * Processor, kind 2 gets a single space word, and every other kind stays empty. Processor walks
 * the paragraph's entries in order and converts each into an Element. Along the way it attaches
 * overlapping marks to words and records which element positions fall inside an open hyperlink.
 * next and previous obtain neighbouring cursors through the shared manager.
 */
package org.zenvovel.text.view;

import android.content.Context;

import androidx.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.List;

import org.zenvovel.image.FileImage;
import org.zenvovel.image.ImageManager;
import org.zenvovel.image.ZLAndroidImageData;
import org.zenvovel.text.StyleEntry;
import org.zenvovel.text.TextInterface;
import org.zenvovel.text.TextMark;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class ParagraphCursor {
	public final CursorManager manager;
	public final int index;

	private final ArrayList<Element> elements = new ArrayList<>();

	public ParagraphCursor(final TextInterface.Model model, final int index) {
		// Wraps the model in a manager that has an empty mark list, so no words receive marks.
		this(new CursorManager(model, java.util.Collections.emptyList()), index);
	}

	public ParagraphCursor(final CursorManager manager, final int index) {
		this.manager = manager;
		// An index past the end is clamped, for example index 15 in a 10-paragraph model becomes
		// 9; smaller values, including negative ones, are kept as given.
		this.index = Math.min(index, manager.model.size - 1);

		fillElements();
	}

	public void clear() {
		elements.clear();
	}

	/**
	 * Appends to the existing list, so a second call without clear() leaves two copies of each
	 * element.
	 */
	public void fillElements() {
		switch (manager.model.paragraphKind(index)) {
			case 0:
			case 8:
				break;
			case 2:
				elements.add(new Word(" "));
				return;
			default:
				return;
		}
		new Processor(manager.model, manager.marks, index, elements).process();
	}

	/**
	 * Out-of-range positions yield null instead of an exception, so callers must check the result.
	 */
	public Element getElement(final int index) {
		if (index < 0 || index >= elements.size()) {
			return null;
		}

		try {
			return elements.get(index);
		} catch (IndexOutOfBoundsException ie) {
			return null;
		}
	}

	public int elementCount() {
		return elements.size();
	}

	public boolean isEndOfSection() {
		return manager.model.paragraphKind(index) == 5;
	}

	public boolean isFirst() {
		return index == 0;
	}

	public boolean isLast() {
		// Uses >= so that the clamped index size - 1 counts as last.
		return index + 1 >= manager.model.size;
	}

	public boolean isLikeEndOfSection() {
		switch (manager.model.paragraphKind(index)) {
			case 5:
			case 6:
				return true;
			default:
				return false;
		}
	}

	/**
	 * Returns null at either end of the model rather than wrapping around.
	 */
	public ParagraphCursor next() {
		return isLast() ? null : manager.get(index + 1);
	}

	public ParagraphCursor previous() {
		return isFirst() ? null : manager.get(index - 1);
	}

	@Override
	public String toString() {
		return "ParagraphCursor [" + index + " [0.." + elements.size() + ")]";
	}

	public static final class Processor {
		private final ArrayList<Element> elements;

		private int hyperlinkDepth = 0;
		private Hyperlink hyperlink = null;

		private final Context context;
		private final List<TextInterface.Entry> entries;

		private final List<TextMark> myMarks;
		private int myFirstMark;
		private int myLastMark;

		private Processor(final TextInterface.Model model, final List<TextMark> marks, final int paragraphIndex, final ArrayList<Element> elements) {
			this.elements = elements;
			myMarks = marks;
			context = model.context();

			entries = model.paragraphContent(paragraphIndex);

			// Set start and end indices for marks for current paragraph
			final TextMark start = new TextMark(paragraphIndex, 0, 0);
			// The two scans assume marks are sorted, so this paragraph's marks form one run: for
			// marks in paragraphs 3, 5, 5, 7 and paragraph 5, myFirstMark is 1 and myLastMark is
			// 3.
			int k = 0;
			while (k < myMarks.size() && myMarks.get(k).compareTo(start) < 0) {
				k++;
			}
			myFirstMark = k;
			myLastMark = myFirstMark;
			while (myLastMark != myMarks.size() &&
					myMarks.get(myLastMark).ParagraphIndex == paragraphIndex) {
				myLastMark++;
			}
		}

		private void addElement(final Element element) {
			elements.add(element);
		}

		public void process() {
			for (TextInterface.Entry e: entries) {
				Element element = null;
				switch (e.type()) {
					case 0: {
						final TextInterface.WordEntry e0 = (TextInterface.WordEntry) e;
						final Word word = new Word(e0.text, e0.paragraphOffset);
						element = word;
						for (int i = myFirstMark; i < myLastMark; ++i) {
							final TextMark mark = myMarks.get(i);
							// Half-open overlap test: a word at offset 10 of length 5 covers 10 to
							// 14, and a mark at offset 8 of length 3 overlaps it. It is then added
							// at relative offset -2, which can be negative.
							if ((mark.Offset < e0.paragraphOffset + word.length()) && (mark.Offset + mark.Length > e0.paragraphOffset)) {
								word.addMark(mark.Offset - e0.paragraphOffset, mark.Length);
							}
						}
						break;
					}
					case 1: {
						final TextInterface.ImageEntry e1 = (TextInterface.ImageEntry) e;
						final FileImage image = e1.image(context);
						if (image != null) {
							final ZLAndroidImageData data = ImageManager.instance().getImageData(image);
							if (data != null) {
								element = new ImageElement(image, data, e1.isCover);
								break;
							}
						}
						// image could not be loaded: keep a zero-width placeholder
						element = Element.ZeroElement;
						break;
					}
					case 2: {
						element = Element.HSpace;
						break;
					}
					case 3: {
						element = Element.NBSpace;
						break;
					}
					case 4: {
						final TextInterface.FixedHSpaceEntry e4 = (TextInterface.FixedHSpaceEntry) e;
						element = FixedHSpaceElement.getElement(e4.length);
						break;
					}
					case 5: {
						element = Element.ZeroElement;
						break;
					}
					// A nested open control inside a hyperlink deepens it, so its matching close
					// will not end the hyperlink.
					case 6: {
						final TextInterface.ControlEntry e6 = (TextInterface.ControlEntry) e;
						if (hyperlink != null) {
							++hyperlinkDepth;
						}
						element = ControlElement.get(e6.kind, true);
						break;
					}
					case 7: {
						final TextInterface.HyperlinkControlEntry e7 = (TextInterface.HyperlinkControlEntry) e;
						final HyperlinkControlElement control = new HyperlinkControlElement(e7.kind, e7.hyperlinkType, e7.location);
						element = control;
						hyperlink = control.hyperlink;
						// A new hyperlink replaces any open one and restarts the depth count at 1.
						hyperlinkDepth = 1;
						break;
					}
					case 8: {
						final TextInterface.ControlEntry e8 = (TextInterface.ControlEntry) e;
						if (hyperlink != null) {
							// The hyperlink is cleared before its closing control is appended, so
							// that control is not recorded as part of the hyperlink.
							if (--hyperlinkDepth == 0) {
								hyperlink = null;
							}
						}
						element = ControlElement.get(e8.kind, false);
						break;
					}
					case 9: {
						element = new StyleElement((StyleEntry) e);
						break;
					}
					case 10: {
						element = Element.StyleClose;
						break;
					}
					case 11: {
						final TextInterface.LogoEntry e11 = (TextInterface.LogoEntry) e;
						element = new LogoElement(e11.id);
						break;
					}
					case 12: {
						final TextInterface.VideoEntry e12 = (TextInterface.VideoEntry) e;
						element = new VideoElement(e12.sources);
						break;
					}
					default:
						// An unknown entry type stops processing, and the remaining entries of the
						// paragraph produce no elements.
						return;
				}
				if (element != null) {
					if (hyperlink != null) {
						// The recorded index is the position the element takes once it is added on
						// the next line.
						hyperlink.addElementIndex(elements.size());
					}
					elements.add(element);
				}
			}
		}
	}
}

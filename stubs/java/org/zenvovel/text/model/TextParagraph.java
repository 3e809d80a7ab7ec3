// Stand-in for the reader engine's TextParagraph, which the first commit lacks: one paragraph of the plain-text
// model, which is a single text run (EntryIterator type 1) or nothing.
package org.zenvovel.text.model;

import org.zenvovel.text.TextInterface;

public final class TextParagraph {
	private final char[] data;
	private final int offset;
	private final int length;

	public TextParagraph(char[] data, int offset, int length) {
		this.data = data;
		this.offset = offset;
		this.length = length;
	}

	public EntryIterator iterator() {
		return new EntryIterator();
	}

	public final class EntryIterator {
		private boolean done = length == 0;

		public boolean next() {
			if (done) {
				return false;
			}
			done = true;
			return true;
		}

		public int getType() {
			return 1;
		}

		public TextInterface.Entry getEntry() {
			return null;
		}

		public char[] getTextData() {
			return data;
		}

		public int getTextOffset() {
			return offset;
		}

		public int getTextLength() {
			return length;
		}

		public String getExtensionEntryName() {
			return "";
		}
	}
}

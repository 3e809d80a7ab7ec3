// Stand-in for the reader engine's WordCountTraverser, which the first commit lacks: counts the words (or
// parts of words) between two positions.
package org.zenvovel.text.widget;

import org.zenvovel.text.view.Traverser;
import org.zenvovel.text.view.View;
import org.zenvovel.text.view.Word;

public final class WordCountTraverser extends Traverser {
	private int count;

	public WordCountTraverser(View view) {
		super(view);
	}

	@Override
	protected void processWord(Word word, int from, int to) {
		++count;
	}

	@Override
	protected void processSpace() {
	}

	@Override
	protected void processEndOfParagraph() {
	}

	public int getCount() {
		return count;
	}
}

// Stand-in for the reader engine's TextBuildTraverser, which the first commit lacks: the plain text between two
// positions (words, single spaces, a line break between paragraphs).
package org.zenvovel.text.view;

public final class TextBuildTraverser extends Traverser {
	private final StringBuilder text = new StringBuilder();

	public TextBuildTraverser(View view) {
		super(view);
	}

	@Override
	protected void processWord(Word word, int from, int to) {
		text.append(word.text, from, to);
	}

	@Override
	protected void processSpace() {
		text.append(' ');
	}

	@Override
	protected void processEndOfParagraph() {
		text.append('\n');
	}

	public String getText() {
		return text.toString();
	}
}

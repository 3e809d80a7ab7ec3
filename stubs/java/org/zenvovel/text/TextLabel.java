// Stand-in for the reader engine's TextLabel, which the first commit lacks: where a link target is
// (model id, null for the main text, and paragraph).
package org.zenvovel.text;

public final class TextLabel {
	public final String modelId;
	public final int paragraphIndex;

	public TextLabel(String modelId, int paragraphIndex) {
		this.modelId = modelId;
		this.paragraphIndex = paragraphIndex;
	}
}

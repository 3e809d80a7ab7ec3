// Stand-in for the reader engine's TouchFeedbackHighlighting, which the first commit lacks: a touched link shown
// pressed. The stand-in keeps the entity but knows no range for it, so nothing is painted.
package org.zenvovel.text.widget;

import org.zenvovel.text.Position;
import org.zenvovel.text.entity.Entity;
import org.zenvovel.text.view.Highlighting;
import org.zenvovel.text.view.View;

public final class TouchFeedbackHighlighting extends Highlighting {
	public final Entity entity;

	public TouchFeedbackHighlighting(View view, Entity entity) {
		this.entity = entity;
	}

	@Override
	public Position getStartPosition() {
		return null;
	}

	@Override
	public Position getEndPosition() {
		return null;
	}
}

// Stand-in for the reader engine's Entity, which the first commit lacks: something in the text that can be
// opened (a link, a video, a bookmark), and where it was hit.
package org.zenvovel.text.entity;

import org.zenvovel.text.Position;

public abstract class Entity {
	/** Where an entity was opened from; position may be null. */
	public static final class Location {
		public final Position position;

		public Location(Position position) {
			this.position = position;
		}
	}
}

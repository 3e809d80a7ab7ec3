// Stand-in for the reader engine's VideoEntity, which the first commit lacks: a video in the text (the
// plain-text model has none).
package org.zenvovel.text.entity;

public final class VideoEntity extends Entity {
	public final Object sources;

	public VideoEntity(Object sources) {
		this.sources = sources;
	}
}

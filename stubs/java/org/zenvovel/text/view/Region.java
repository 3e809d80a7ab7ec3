// Stand-in for the reader engine's Region, which the first commit lacks: an openable thing (entity) hit on the
// page, with its bounds.
package org.zenvovel.text.view;

import android.graphics.Rect;

import org.zenvovel.text.entity.Entity;

public final class Region {
	public final Entity entity;
	public final Rect bounds;

	public Region(Entity entity, Rect bounds) {
		this.entity = entity;
		this.bounds = bounds;
	}

	public interface Filter {
		boolean accepts(Region region);
	}

	@SafeVarargs
	public static Filter typeFilter(final Class<? extends Entity>... classes) {
		return new Filter() {
			@Override
			public boolean accepts(Region region) {
				for (Class<? extends Entity> c : classes) {
					if (c.isInstance(region.entity)) {
						return true;
					}
				}
				return false;
			}
		};
	}
}

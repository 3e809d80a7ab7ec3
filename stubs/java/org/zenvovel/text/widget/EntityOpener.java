// Stand-in for the reader engine's EntityOpener, which the first commit lacks: opens one class of entity (a
// link, a bookmark) for a text widget. Subclasses say which entities they take (a) and open them (b); the
// fields a and b are that entity class and the widget, as the app's openers use them.
package org.zenvovel.text.widget;

import org.zenvovel.text.FixedPosition;
import org.zenvovel.text.entity.Entity;
import org.zenvovel.text.view.Region;

public abstract class EntityOpener {
	/** The entity class opened (the same as entityClass). */
	public final Class<? extends Entity> a;
	public final Class<? extends Entity> entityClass;
	/** The widget. */
	public final TextWidget b;

	public EntityOpener(TextWidget widget, Class<? extends Entity> entityClass) {
		this.b = widget;
		this.a = entityClass;
		this.entityClass = entityClass;
	}

	/** Whether this opener takes the entity. */
	public abstract boolean a(Entity entity);

	/** Opens the entity. */
	public abstract void b(Entity entity, Entity.Location location);

	public boolean openRegion(Region region) {
		if (region == null || region.entity == null || !a(region.entity)) {
			return false;
		}
		b(region.entity, new Entity.Location(b != null ? b.currentPosition(TextWidget.ContentType.active) : null));
		return true;
	}

	public boolean canOpen(Entity entity) {
		return entity != null && a(entity);
	}

	/** A null location is replaced by one at the start of the text (the app's openers take no null). */
	public void open(Entity entity, Entity.Location location) {
		b(entity, location != null ? location : new Entity.Location(new FixedPosition(0, 0, 0)));
	}
}

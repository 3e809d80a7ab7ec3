/*
 * Handles hyperlinks of types 1 and 2 by jumping inside the book. The override of a filters by
 * class and type, and b reads the link id, marks it visited when a controller exists, and then
 * jumps to it as a footnote.
 */
package ua.wellarix.mobile.reader.util

import org.zenvovel.text.entity.Entity
import org.zenvovel.text.entity.HyperlinkEntity
import org.zenvovel.text.widget.EntityOpener
import org.zenvovel.text.widget.TextWidget

class InternalHyperlinkOpener(widget: TextWidget?) :
    EntityOpener(widget, HyperlinkEntity::class.java) {

    // Accepts hyperlinks of types 1 and 2, which point inside the book
    override fun a(entity: Entity): Boolean {
        if (a.isInstance(entity)) {
            val type: Byte = (entity as HyperlinkEntity).hyperlink.type
            return type == 1.toByte() || type == 2.toByte()
        }

        return false
    }

    override fun b(entity: Entity, location: Entity.Location) {
        val id: String = (entity as HyperlinkEntity).hyperlink.id
        // The ?. call skips the visited mark when no controller is attached, but the jump below
        // still runs.
        b.controller()?.markHyperlinkAsVisited(id)
        b.jumpToFootnote(id)
    }
}

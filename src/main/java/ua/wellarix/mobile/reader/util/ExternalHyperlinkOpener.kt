/*
 * Opens type 3 hyperlinks by handing the link id, parsed as a URI, to the system in an ACTION_VIEW
 * Intent. The override of a decides which entities this opener claims, and b only launches the
 * activity.
 */
package ua.wellarix.mobile.reader.util

import android.content.Intent
import android.net.Uri

import org.zenvovel.text.entity.Entity
import org.zenvovel.text.entity.HyperlinkEntity
import org.zenvovel.text.widget.EntityOpener
import org.zenvovel.text.widget.TextWidget

class ExternalHyperlinkOpener(widget: TextWidget?) :
    EntityOpener(widget, HyperlinkEntity::class.java) {

    // Accepts only hyperlinks of type 3, which are opened outside the reader
    override fun a(entity: Entity): Boolean {
        return a.isInstance(entity) &&
            (entity as HyperlinkEntity).hyperlink.type == 3.toByte()
    }

    override fun b(entity: Entity, location: Entity.Location) {
        val id: String = (entity as HyperlinkEntity).hyperlink.id
        // runCatching drops any exception from starting the activity, such as when no app can
        // handle the URI, so a bad link does nothing instead of crashing the reader.
        runCatching {
            b.context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(id))
            )
        }
    }
}

/*
 * Maps domain fonts to reader-settings FontEntity items, keeping id and name only, so assetValue
 * is not carried into the presentation entity.
 */
package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.Font
import ua.wellarix.mobile.reader.ui.settings.entity.FontEntity

internal class FontsPresentationMapper : (List<Font>) -> List<FontEntity> {

    override fun invoke(fonts: List<Font>): List<FontEntity> = fonts.map { font ->
        FontEntity(id = font.id, name = font.name)
    }
}

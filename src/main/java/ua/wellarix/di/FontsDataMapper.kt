/*
 * Copies each network font into a domain Font with the same id, name and assetValue, in the same
 * list order, so the domain receives every font field unchanged.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.response.NetworkFont
import ua.wellarix.mobile.domain.entity.response.Font

internal class FontsDataMapper : (List<NetworkFont>) -> List<Font> {

    override fun invoke(networkFonts: List<NetworkFont>): List<Font> = networkFonts.map { networkFont ->
        Font(
            id = networkFont.id,
            name = networkFont.name,
            assetValue = networkFont.assetValue
        )
    }
}

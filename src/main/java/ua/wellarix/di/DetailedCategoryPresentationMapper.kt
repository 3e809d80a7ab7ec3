/*
 * Builds a detail-screen category from a domain BookDetailsCategory by copying its id and name
 * directly. Its type matches DetailedCategoriesPresentationMapper's per-item mapper.
 */
package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.BookDetailsCategory
import ua.wellarix.ui.main.detailed.entity.DetailedCategoryEntity

internal class DetailedCategoryPresentationMapper : (BookDetailsCategory) -> DetailedCategoryEntity {

    override fun invoke(category: BookDetailsCategory): DetailedCategoryEntity = DetailedCategoryEntity(
        id = category.id,
        name = category.name
    )
}

/*
 * Converts domain book-detail categories into detail-screen categories element by element through
 * categoryMapper, preserving order and count. Its type matches DetailedBookPresentationMapper's
 * categoriesMapper.
 */
package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.BookDetailsCategory
import ua.wellarix.ui.main.detailed.entity.DetailedCategoryEntity

internal class DetailedCategoriesPresentationMapper(
    private val categoryMapper: (BookDetailsCategory) -> DetailedCategoryEntity,
) : (List<BookDetailsCategory>) -> List<DetailedCategoryEntity> {

    override fun invoke(categories: List<BookDetailsCategory>): List<DetailedCategoryEntity> = categories.map(categoryMapper)
}

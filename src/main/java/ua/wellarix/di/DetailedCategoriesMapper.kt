/*
 * Converts featured-book categories into detail-screen categories by applying the injected
 * per-item mapper to each element, keeping order and size, so an empty input gives an empty list.
 */
package ua.wellarix.di

import ua.wellarix.ui.main.detailed.entity.DetailedCategoryEntity
import ua.wellarix.ui.main.popular.entity.FeaturedBookCategoryEntity

internal class DetailedCategoriesMapper(
    private val categoryMapper: (FeaturedBookCategoryEntity) -> DetailedCategoryEntity,
) : (List<FeaturedBookCategoryEntity>) -> List<DetailedCategoryEntity> {

    override fun invoke(categories: List<FeaturedBookCategoryEntity>): List<DetailedCategoryEntity> = categories.map(categoryMapper)
}

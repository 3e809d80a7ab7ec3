/*
 * Builds a detail-screen category from a featured-book category, carrying the id over unchanged
 * and using the source title as the name. Its type matches DetailedCategoriesMapper's
 * categoryMapper.
 */
package ua.wellarix.di

import ua.wellarix.ui.main.detailed.entity.DetailedCategoryEntity
import ua.wellarix.ui.main.popular.entity.FeaturedBookCategoryEntity

internal class DetailedCategoryMapper : (FeaturedBookCategoryEntity) -> DetailedCategoryEntity {

    override fun invoke(category: FeaturedBookCategoryEntity): DetailedCategoryEntity = DetailedCategoryEntity(
        id = category.id,
        name = category.title
    )
}

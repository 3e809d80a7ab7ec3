package ua.wellarix.ui.main.category.adapter;

import android.view.View;

import kotlin.jvm.functions.Function1;

import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity;

/**
 * Carries the callback and the book so the static click handlers receive both.
 */
public final class CategoryBookClickListener implements View.OnClickListener {
    public final int action;
    public final FeaturedBookEntity entity;
    public final Function1 function;

    public CategoryBookClickListener(final Function1 function, final FeaturedBookEntity entity, final int action) {
        this.action = action;
        this.function = function;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        // 0 uses the audiobook holder's handler and any other value uses the plain book holder's.
        // Both get the same callback, entity and view.
        switch (action) {
            case 0:
                CategoryBooksAdapter.AudioBookViewHolder.onBookClicked(function, entity, v);
                break;
            default:
                CategoryBooksAdapter.BookViewHolder.onBookClicked(function, entity, v);
                break;
        }
    }
}

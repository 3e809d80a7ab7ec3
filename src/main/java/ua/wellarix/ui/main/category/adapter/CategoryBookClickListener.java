package ua.wellarix.ui.main.category.adapter;

import android.view.View;

import kotlin.jvm.functions.Function1;

import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity;

/**
 * Carries the callback and the book so a click hands the book to the callback.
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
        // 0 is the audiobook holder's click and any other value the plain book holder's. Both hand
        // the same entity to the same callback.
        switch (action) {
            case 0:
                function.invoke(entity);
                break;
            default:
                function.invoke(entity);
                break;
        }
    }
}

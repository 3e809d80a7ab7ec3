package ua.wellarix.ui.main.userbooks.adapter;

import android.view.View;

import kotlin.jvm.functions.Function1;

import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity;

/**
 * One listener class serves several view holders. handlerId, passed last to the constructor, picks
 * which view holder click runs, so the same callback and book can back different clicks.
 */
public final class UserBookClickListener implements View.OnClickListener {
    public final int handlerId;
    public final Function1 callback;
    public final FeaturedBookEntity book;

    public UserBookClickListener(Function1 function1, FeaturedBookEntity featuredBookEntity, int i) {
        this.handlerId = i;
        this.callback = function1;
        this.book = featuredBookEntity;
    }

    @Override
    public final void onClick(View view) {
        // handlerId selects which view holder click handler runs
        switch (this.handlerId) {
            case 0:
                this.callback.invoke(this.book);
                return;
            case 1:
                this.callback.invoke(this.book);
                return;
            case 2:
                this.callback.invoke(this.book);
                return;
            case 3:
                this.callback.invoke(this.book);
                return;
            case 4:
                this.callback.invoke(this.book);
                return;
            // Any id other than 0 to 4, such as 5 or -1, reaches the wishlist book holder, so an
            // unexpected id still runs a handler instead of failing.
            default:
                this.callback.invoke(this.book);
                return;
        }
    }
}

/*
 * View binding for the rv_item_bookmark row layout, a ConstraintLayout root holding two TextViews,
 * tv_bookmark_name and tv_page. The inflate overloads create the row and hand it to bind, which
 * checks both children in order and throws if either is missing, so a returned binding always has
 * all three views set.
 */
package ua.wellarix.mobile.bookmark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.wellarix.mobile.bookmark.R;

public final class RvItemBookmarkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvBookmarkName;
    @NonNull
    public final TextView tvPage;

    private RvItemBookmarkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBookmarkName,
            @NonNull TextView tvPage) {
        this.rootView = rootView;
        this.tvBookmarkName = tvBookmarkName;
        this.tvPage = tvPage;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RvItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation is done unattached, and attachToParent true then calls addView, so it needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.rv_item_bookmark, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RvItemBookmarkBinding bind(@NonNull View view) {
        int i = R.id.tv_bookmark_name;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            // i is reassigned before the second lookup so the thrown message names whichever id
            // was missing: tv_bookmark_name if the first lookup fails, tv_page if only the second
            // does.
            i = R.id.tv_page;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                // The root view must itself be a ConstraintLayout, or this cast throws
                // ClassCastException.
                return new RvItemBookmarkBinding((ConstraintLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

/*
 * Binds the rv_item_category layout, whose root is itself a single TextView, so tvCategory and
 * getRoot return the same object. The inflate overloads pass the inflated root to bind, which
 * needs no child lookup.
 */
package ua.wellarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.wellarix.R;

public final class RvItemCategoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCategory;

  private RvItemCategoryBinding(@NonNull TextView rootView, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCategoryBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is done because the only bound view is the root; a root that is not a TextView
    // throws ClassCastException here.
    TextView tvCategory = (TextView) rootView;

    return new RvItemCategoryBinding((TextView) rootView, tvCategory);
  }
}

/*
 * Holds the views of the rv_item_category_title layout: a ConstraintLayout root with one required
 * TextView child, tv_category_name. The inflate overloads route through bind, which finds that
 * child or throws a NullPointerException naming its id.
 */
package ua.wellarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.wellarix.R;

public final class RvItemCategoryTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCategoryName;

  /**
   * Private; bind is the only caller, and only after the child was found.
   */
  private RvItemCategoryTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create LayoutParams for the root; attaching is left to the
    // flag below and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.rv_item_category_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCategoryTitleBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // With a single lookup, a break can only mean tv_category_name was missing, and id still holds
    // that id for the error below.
    missingId: {
      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new RvItemCategoryTitleBinding((ConstraintLayout) rootView, tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

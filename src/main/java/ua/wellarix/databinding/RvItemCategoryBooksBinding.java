/*
 * Holds typed references to the views of the rv_item_category_books layout. The layout has a
 * ConstraintLayout root with a title, a title wrapper, an arrow image and a RecyclerView as
 * required children. The inflate overloads create the tree and pass its root to bind. bind finds
 * the four children in a fixed order and builds the holder, or throws a NullPointerException
 * naming the first absent id.
 */
package ua.wellarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.wellarix.R;

public final class RvItemCategoryBooksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final ConstraintLayout categoryTitleWrapper;

  @NonNull
  public final ImageView ivCategoryArrow;

  /**
   * Only the RecyclerView view is bound here; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called only from bind, after all four lookups have returned non-null views.
   */
  private RvItemCategoryBooksBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryTitle, @NonNull ConstraintLayout categoryTitleWrapper,
      @NonNull ImageView ivCategoryArrow, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.categoryTitleWrapper = categoryTitleWrapper;
    this.ivCategoryArrow = ivCategoryArrow;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemCategoryBooksBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemCategoryBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's LayoutParams; attachToRoot is false, and adding happens below
    // when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_category_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCategoryBooksBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // id is assigned before each lookup, so a break leaves it at the missing view's id; if
    // category_title and recycler_view are both absent, category_title is the one reported.
    missingId: {
      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.category_title_wrapper;
      ConstraintLayout categoryTitleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleWrapper == null) {
        break missingId;
      }

      id = R.id.iv_category_arrow;
      ImageView ivCategoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryArrow == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RvItemCategoryBooksBinding((ConstraintLayout) rootView, categoryTitle,
          categoryTitleWrapper, ivCategoryArrow, recyclerView);
    }
    // The message uses the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

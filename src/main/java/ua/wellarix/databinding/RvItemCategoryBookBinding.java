/*
 * Holds typed references to the views of the rv_item_category_book layout: a ConstraintLayout root
 * with eight required children. The inflate overloads create the tree and hand its root to bind.
 * bind looks up each child by id, from iv_illustration through tv_title, and returns a holder only
 * if all are present. A missing child stops the search and is reported by resource name in a
 * NullPointerException.
 */
package ua.wellarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ua.wellarix.R;

public final class RvItemCategoryBookBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivIllustration;

  @NonNull
  public final ImageView ivSubscription;

  @NonNull
  public final ImageView ivVisa;

  @NonNull
  public final ConstraintLayout ratingWrapper;

  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvRatingsCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so a holder exists only after bind has found every child; the fields are final and set
   * once here.
   */
  private RvItemCategoryBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivIllustration, @NonNull ImageView ivSubscription,
      @NonNull ImageView ivVisa, @NonNull ConstraintLayout ratingWrapper,
      @NonNull RatingBar rbRating, @NonNull TextView tvAuthor, @NonNull TextView tvRatingsCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIllustration = ivIllustration;
    this.ivSubscription = ivSubscription;
    this.ivVisa = ivVisa;
    this.ratingWrapper = ratingWrapper;
    this.rbRating = rbRating;
    this.tvAuthor = tvAuthor;
    this.tvRatingsCount = tvRatingsCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemCategoryBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent-derived LayoutParams until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemCategoryBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams for the root; attaching is done separately below,
    // and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.rv_item_category_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCategoryBookBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // Each step records its id before searching, so a break carries the first missing id out of
    // the block; with both rb_rating and tv_title absent, only rb_rating is named.
    missingId: {
      id = R.id.iv_illustration;
      // The search covers the descendants of rootView, not rootView itself.
      ShapeableImageView ivIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustration == null) {
        break missingId;
      }

      id = R.id.iv_subscription;
      ImageView ivSubscription = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscription == null) {
        break missingId;
      }

      id = R.id.iv_visa;
      ImageView ivVisa = ViewBindings.findChildViewById(rootView, id);
      if (ivVisa == null) {
        break missingId;
      }

      id = R.id.rating_wrapper;
      ConstraintLayout ratingWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ratingWrapper == null) {
        break missingId;
      }

      id = R.id.rb_rating;
      RatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_ratings_count;
      TextView tvRatingsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingsCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root cast can still fail if the layout's root is not a
      // ConstraintLayout.
      return new RvItemCategoryBookBinding((ConstraintLayout) rootView, ivIllustration,
          ivSubscription, ivVisa, ratingWrapper, rbRating, tvAuthor, tvRatingsCount, tvTitle);
    }
    // Converts the integer id into its "package:id/name" resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

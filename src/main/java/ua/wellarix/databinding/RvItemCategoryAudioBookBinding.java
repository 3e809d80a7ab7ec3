/*
 * Holds typed references to the views of the rv_item_category_audio_book layout, which has a
 * ConstraintLayout root and nine required children. The inflate overloads create the view tree and
 * pass its root to bind. bind resolves each child by id in a fixed sequence, starting with
 * iv_audio and ending with tv_title, and returns a holder only when all of them exist. Otherwise
 * it throws a NullPointerException naming the first absent id.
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

public final class RvItemCategoryAudioBookBinding implements ViewBinding {
  /**
   * Root view, exposed through getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAudio;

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

  private RvItemCategoryAudioBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAudio, @NonNull ShapeableImageView ivIllustration,
      @NonNull ImageView ivSubscription, @NonNull ImageView ivVisa,
      @NonNull ConstraintLayout ratingWrapper, @NonNull RatingBar rbRating,
      @NonNull TextView tvAuthor, @NonNull TextView tvRatingsCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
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
  public static RvItemCategoryAudioBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemCategoryAudioBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root from the parent's LayoutParams type, while
    // attachToRoot stays false. That keeps the choice of adding the root to the caller's flag
    // below.
    View root = inflater.inflate(R.layout.rv_item_category_audio_book, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCategoryAudioBookBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // The lookups run in declaration order. id always holds the most recent id tried, so after a
    // break it names the view that failed; with iv_visa and tv_ratings_count both absent, the
    // error names iv_visa.
    missingId: {
      id = R.id.iv_audio;
      // Searches below rootView for the view with this id; null means the layout has no such
      // descendant.
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_illustration;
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new RvItemCategoryAudioBookBinding((ConstraintLayout) rootView, ivAudio,
          ivIllustration, ivSubscription, ivVisa, ratingWrapper, rbRating, tvAuthor, tvRatingsCount,
          tvTitle);
    }
    // The id is turned back into its resource name so the exception text is readable rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

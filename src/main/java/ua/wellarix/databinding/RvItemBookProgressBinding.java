/*
 * Holds typed references to the views of the rv_item_book_progress layout, so callers can reach
 * each child through a final field instead of looking it up again. Both inflate overloads end in
 * bind. bind finds the ten required children by id in a fixed order. It then either builds the
 * holder through the private constructor or throws, naming the first id it could not find. The
 * root is kept private and returned only through getRoot.
 */
package ua.wellarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ua.wellarix.R;
import ua.wellarix.view.CircleDownloadingProgressBar;

public final class RvItemBookProgressBinding implements ViewBinding {
  /**
   * Root of the layout, stored after bind casts it to ConstraintLayout; a root of any other type
   * fails that cast with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleDownloadingProgressBar cdDownloading;

  @NonNull
  public final ShapeableImageView ivIllustration;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressWrapper;

  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserRating;

  @NonNull
  public final ConstraintLayout userRatingWrapper;

  /**
   * Private, so instances come only from bind, and only after each lookup there has returned a
   * non-null view; none of the fields is reassigned afterwards.
   */
  private RvItemBookProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleDownloadingProgressBar cdDownloading,
      @NonNull ShapeableImageView ivIllustration, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout progressWrapper, @NonNull RatingBar rbRating,
      @NonNull TextView tvAuthor, @NonNull TextView tvProgress, @NonNull TextView tvTitle,
      @NonNull TextView tvUserRating, @NonNull ConstraintLayout userRatingWrapper) {
    this.rootView = rootView;
    this.cdDownloading = cdDownloading;
    this.ivIllustration = ivIllustration;
    this.progressBar = progressBar;
    this.progressWrapper = progressWrapper;
    this.rbRating = rbRating;
    this.tvAuthor = tvAuthor;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.tvUserRating = tvUserRating;
    this.userRatingWrapper = userRatingWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemBookProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build the root's LayoutParams from, so whoever
    // adds this root to a container later decides its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemBookProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create LayoutParams for the root; attachToRoot
    // is always false and attaching happens below. If attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.rv_item_book_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemBookProgressBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // id is set before each search, so when a break leaves this block it holds exactly the id that
    // was missing, and no later views are checked; if both iv_illustration and tv_title are
    // absent, only iv_illustration is reported.
    missingId: {
      id = R.id.cd_downloading;
      // findChildViewById searches the descendants of rootView, and the generic result is assigned
      // to the declared field type without an explicit cast.
      CircleDownloadingProgressBar cdDownloading = ViewBindings.findChildViewById(rootView, id);
      if (cdDownloading == null) {
        break missingId;
      }

      id = R.id.iv_illustration;
      ShapeableImageView ivIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustration == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_wrapper;
      ConstraintLayout progressWrapper = ViewBindings.findChildViewById(rootView, id);
      if (progressWrapper == null) {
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

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_rating;
      TextView tvUserRating = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRating == null) {
        break missingId;
      }

      id = R.id.user_rating_wrapper;
      ConstraintLayout userRatingWrapper = ViewBindings.findChildViewById(rootView, id);
      if (userRatingWrapper == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new RvItemBookProgressBinding((ConstraintLayout) rootView, cdDownloading,
          ivIllustration, progressBar, progressWrapper, rbRating, tvAuthor, tvProgress, tvTitle,
          tvUserRating, userRatingWrapper);
    }
    // getResourceName returns the full "package:id/name" form, so the message names the layout id
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

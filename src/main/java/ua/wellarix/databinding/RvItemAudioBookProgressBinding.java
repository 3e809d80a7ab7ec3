/*
 * Binds the rv_item_audio_book_progress layout, rooted in a ConstraintLayout, to typed fields
 * covering download and reading progress, a rating bar, cover art, titles and a user-rating block.
 * inflate creates the tree from the layout and passes it to bind. bind checks eleven ids in a
 * fixed order. If all are present, it builds the binding with the root cast to ConstraintLayout.
 * Otherwise it throws NullPointerException naming the first absent id, so no field of a returned
 * binding is ever null.
 */
package ua.wellarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class RvItemAudioBookProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view class from the app's own package. A view under cd_downloading of a different class
   * makes the assignment in bind throw ClassCastException rather than report a missing id.
   */
  @NonNull
  public final CircleDownloadingProgressBar cdDownloading;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ShapeableImageView ivIllustration;

  /**
   * A standard ProgressBar, separate from cdDownloading. The binding only exposes both, and how
   * each is driven is left to callers.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested ConstraintLayout that bind requires to exist. Its children are found through the same
   * descendant search from the root, not through this wrapper.
   */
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

  /**
   * A second nested ConstraintLayout. As with progressWrapper, it must carry its id in the layout
   * or bind fails.
   */
  @NonNull
  public final ConstraintLayout userRatingWrapper;

  private RvItemAudioBookProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleDownloadingProgressBar cdDownloading, @NonNull ImageView ivAudio,
      @NonNull ShapeableImageView ivIllustration, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout progressWrapper, @NonNull RatingBar rbRating,
      @NonNull TextView tvAuthor, @NonNull TextView tvProgress, @NonNull TextView tvTitle,
      @NonNull TextView tvUserRating, @NonNull ConstraintLayout userRatingWrapper) {
    this.rootView = rootView;
    this.cdDownloading = cdDownloading;
    this.ivAudio = ivAudio;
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
  public static RvItemAudioBookProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAudioBookProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root with the parent's
    // layout params without adding it. addView follows only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_audio_book_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAudioBookProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores the id before searching, so the code after the block always knows which
    // lookup failed. For example, breaking at rb_rating leaves id equal to R.id.rb_rating.
    missingId: {
      id = R.id.cd_downloading;
      // findChildViewById searches the descendants of the root for this id and yields null when
      // none matches. That null triggers the break.
      CircleDownloadingProgressBar cdDownloading = ViewBindings.findChildViewById(rootView, id);
      if (cdDownloading == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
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

      // Reached only when all eleven lookups succeeded. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new RvItemAudioBookProgressBinding((ConstraintLayout) rootView, cdDownloading, ivAudio,
          ivIllustration, progressBar, progressWrapper, rbRating, tvAuthor, tvProgress, tvTitle,
          tvUserRating, userRatingWrapper);
    }
    // getResourceName turns the numeric id into package:type/entry form. A missing tv_progress
    // would give a message ending in ua.wellarix:id/tv_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

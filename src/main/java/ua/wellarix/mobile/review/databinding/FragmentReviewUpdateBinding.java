/*
 * Holds typed references to the review edit layout. Its ConstraintLayout root contains a send
 * button and progress bar, a spoiler checkbox, a review text field, a nested scroll view, a rating
 * bar, and TextViews for rating, review, limit and title. inflate builds the layout and calls
 * bind. bind resolves each child by id in a fixed order and throws for the first one absent. The
 * finished binding has only final fields.
 */
package ua.wellarix.mobile.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.wellarix.mobile.review.R;

public final class FragmentReviewUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final AppCompatCheckBox cbHasSpoilers;

  @NonNull
  public final EditText etReview;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressSend;

  @NonNull
  public final RatingBar rbRating;

  /**
   * Refers to the same ConstraintLayout as rootView and getRoot, exposed publicly under its own
   * name.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvReviewLimit;

  @NonNull
  public final TextView tvTitle;

  private FragmentReviewUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSend, @NonNull AppCompatCheckBox cbHasSpoilers,
      @NonNull EditText etReview, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressSend, @NonNull RatingBar rbRating,
      @NonNull ConstraintLayout root, @NonNull TextView tvRating, @NonNull TextView tvReview,
      @NonNull TextView tvReviewLimit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.cbHasSpoilers = cbHasSpoilers;
    this.etReview = etReview;
    this.nestedScrollView = nestedScrollView;
    this.progressSend = progressSend;
    this.rbRating = rbRating;
    this.root = root;
    this.tvRating = tvRating;
    this.tvReview = tvReview;
    this.tvReviewLimit = tvReviewLimit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, the one combination in which a null parent is
    // allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with false keeps the layout's own root as the return value. Adding it to the
    // parent is done by hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_review_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in the listed order, and id is updated before each one. For example, if both
    // et_review and tv_title are absent, the exception names et_review, the earlier of the two.
    missingId: {
      id = R.id.button_send;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.cb_has_spoilers;
      AppCompatCheckBox cbHasSpoilers = ViewBindings.findChildViewById(rootView, id);
      if (cbHasSpoilers == null) {
        break missingId;
      }

      id = R.id.et_review;
      EditText etReview = ViewBindings.findChildViewById(rootView, id);
      if (etReview == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress_send;
      ProgressBar progressSend = ViewBindings.findChildViewById(rootView, id);
      if (progressSend == null) {
        break missingId;
      }

      id = R.id.rb_rating;
      RatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      // This field is the layout root itself rather than a child, so it is cast instead of looked
      // up and adds no missing-id case.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_review_limit;
      TextView tvReviewLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewLimit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and root receive the same object, so both fields and getRoot all point to one
      // view.
      return new FragmentReviewUpdateBinding((ConstraintLayout) rootView, buttonSend, cbHasSpoilers,
          etReview, nestedScrollView, progressSend, rbRating, root, tvRating, tvReview,
          tvReviewLimit, tvTitle);
    }
    // Only the breaks in the block reach here. getResourceName converts the last-set id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

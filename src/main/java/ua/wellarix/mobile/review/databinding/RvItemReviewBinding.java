/*
 * Holds typed references to a single review list item. Its ConstraintLayout root contains helpful
 * and not-helpful buttons, a rating bar, and date, notice and user TextViews. The inflate
 * overloads build the item layout and hand it to bind, which finds each of the six children by id
 * and throws on the first one missing.
 */
package ua.wellarix.mobile.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.wellarix.mobile.review.R;

public final class RvItemReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHelpful;

  @NonNull
  public final Button btnNotHelpful;

  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvUser;

  private RvItemReviewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnHelpful,
      @NonNull Button btnNotHelpful, @NonNull RatingBar rbRating, @NonNull TextView tvDate,
      @NonNull TextView tvNotice, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.btnHelpful = btnHelpful;
    this.btnNotHelpful = btnNotHelpful;
    this.rbRating = rbRating;
    this.tvDate = tvDate;
    this.tvNotice = tvNotice;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root layout params from the parent without
    // adding it. The root is added by hand only when the flag is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.rv_item_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so that, on a break, it names the missing child. For example, a
    // layout lacking tv_notice ends here with id equal to R.id.tv_notice, even if tv_user is also
    // absent.
    missingId: {
      id = R.id.btn_helpful;
      Button btnHelpful = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpful == null) {
        break missingId;
      }

      id = R.id.btn_not_helpful;
      Button btnNotHelpful = ViewBindings.findChildViewById(rootView, id);
      if (btnNotHelpful == null) {
        break missingId;
      }

      id = R.id.rb_rating;
      RatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The cast assumes the item root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new RvItemReviewBinding((ConstraintLayout) rootView, btnHelpful, btnNotHelpful,
          rbRating, tvDate, tvNotice, tvUser);
    }
    // A failed lookup is reported as a NullPointerException carrying the resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

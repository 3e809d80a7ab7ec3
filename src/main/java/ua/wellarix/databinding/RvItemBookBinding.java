/*
 * Binds the rv_item_book layout, whose root is a card, to typed fields for its illustration,
 * subscription and visa images. The inflate overloads create the tree and delegate to bind. bind
 * either returns a binding with all fields set or throws with the resource name of the first child
 * id it could not find.
 */
package ua.wellarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ua.wellarix.R;

public final class RvItemBookBinding implements ViewBinding {
  /**
   * Refers to the same CardView as cardView, since bind passes the root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ShapeableImageView ivIllustration;

  @NonNull
  public final ImageView ivSubscription;

  @NonNull
  public final ImageView ivVisa;

  private RvItemBookBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ShapeableImageView ivIllustration, @NonNull ImageView ivSubscription,
      @NonNull ImageView ivVisa) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivIllustration = ivIllustration;
    this.ivSubscription = ivSubscription;
    this.ivVisa = ivVisa;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. The explicit
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root doubles as the card field. A non-CardView root throws ClassCastException here,
      // before any lookup.
      CardView cardView = (CardView) rootView;

      // id is set before every lookup, so after a break it names the absent view.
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

      return new RvItemBookBinding((CardView) rootView, cardView, ivIllustration, ivSubscription,
          ivVisa);
    }
    // If iv_visa were missing, id would still be R.id.iv_visa, and the message would end in a name
    // such as ua.wellarix:id/iv_visa.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

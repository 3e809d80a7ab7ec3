/*
 * Binds the views of the rv_item_audio_book layout, whose root is a card, to typed fields so
 * callers reach its image views without doing their own lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each child by id and either returns a binding with
 * every field filled or throws with the resource name of the first id it could not find.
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

public final class RvItemAudioBookBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ShapeableImageView ivIllustration;

  @NonNull
  public final ImageView ivSubscription;

  @NonNull
  public final ImageView ivVisa;

  private RvItemAudioBookBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivAudio, @NonNull ShapeableImageView ivIllustration,
      @NonNull ImageView ivSubscription, @NonNull ImageView ivVisa) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivAudio = ivAudio;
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
  public static RvItemAudioBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAudioBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attachToRoot is
    // false and the view is added below only when asked. With attachToParent true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.rv_item_audio_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAudioBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root itself is the card. A root that is not a CardView throws ClassCastException here,
      // before any child is searched.
      CardView cardView = (CardView) rootView;

      // Each step sets id before its lookup, so a break leaves id naming exactly the view that was
      // absent.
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

      return new RvItemAudioBookBinding((CardView) rootView, cardView, ivAudio, ivIllustration,
          ivSubscription, ivVisa);
    }
    // For example, if iv_subscription is absent, id still holds R.id.iv_subscription, and the
    // message ends with its full name in package:type/entry form, such as
    // ua.wellarix:id/iv_subscription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

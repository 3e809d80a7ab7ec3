/*
 * Holds typed references to the views of the rv_item_library layout, whose root is a CardView with
 * five required descendants. The inflate overloads build the tree and pass its root to bind. bind
 * looks up cl_wrapper, iv_background, iv_logo, shadow and tv_description in that order. It returns
 * a holder when all are found and otherwise throws a NullPointerException naming the first one
 * missing.
 */
package ua.wellarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.wellarix.R;

public final class RvItemLibraryBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind requires it to be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clWrapper;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Typed as a plain View, so only View methods are available through this field.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvDescription;

  /**
   * Private, so a holder exists only after bind has found all five views.
   */
  private RvItemLibraryBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clWrapper,
      @NonNull ImageView ivBackground, @NonNull ImageView ivLogo, @NonNull View shadow,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.clWrapper = clWrapper;
    this.ivBackground = ivBackground;
    this.ivLogo = ivLogo;
    this.shadow = shadow;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is neither attached nor given parent-based
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build the root's LayoutParams; attaching is done below when requested
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemLibraryBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // id is set before each search, so a break leaves it holding the missing view's id; with
    // iv_logo and tv_description both absent, only iv_logo is reported.
    missingId: {
      id = R.id.cl_wrapper;
      ConstraintLayout clWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clWrapper == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.shadow;
      // Found as a plain View, so any view type under this id satisfies the lookup.
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView, even after
      // every child was found.
      return new RvItemLibraryBinding((CardView) rootView, clWrapper, ivBackground, ivLogo, shadow,
          tvDescription);
    }
    // The resource name gives the full "package:id/name" form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

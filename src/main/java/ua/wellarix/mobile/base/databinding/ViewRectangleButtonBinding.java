/*
 * Binds the view_rectangle_button layout, whose CardView root also serves as loadingCapsuleBtn and
 * contains a TextView loading_capsule_btn_text. inflate builds the tree, optionally adds it to a
 * parent, and passes the root to bind, which wraps the root and the text view. getRoot and
 * loadingCapsuleBtn return the same object.
 */
package ua.wellarix.mobile.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.wellarix.mobile.base.R;

public final class ViewRectangleButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView loadingCapsuleBtn;

  @NonNull
  public final TextView loadingCapsuleBtnText;

  private ViewRectangleButtonBinding(@NonNull CardView rootView, @NonNull CardView loadingCapsuleBtn,
      @NonNull TextView loadingCapsuleBtnText) {
    this.rootView = rootView;
    this.loadingCapsuleBtn = loadingCapsuleBtn;
    this.loadingCapsuleBtnText = loadingCapsuleBtnText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRectangleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRectangleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView below does, so attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_rectangle_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRectangleButtonBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a CardView fails with
    // ClassCastException before the missing-view check runs.
    CardView loadingCapsuleBtn = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.loading_capsule_btn_text;
      TextView loadingCapsuleBtnText = ViewBindings.findChildViewById(rootView, id);
      if (loadingCapsuleBtnText == null) {
        break missingId;
      }

      return new ViewRectangleButtonBinding((CardView) rootView, loadingCapsuleBtn,
          loadingCapsuleBtnText);
    }
    // Only the text view can be missing here; its full resource name is resolved and appended to
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

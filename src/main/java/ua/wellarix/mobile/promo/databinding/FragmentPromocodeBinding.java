/*
 * Binds the promo-code dialog layout, whose root is a CardView, to typed view references. inflate
 * builds the view tree and passes it to bind. bind finds the text field, the button wrapper, the
 * progress bar and three text views by ID and returns a binding holding them, or throws, naming
 * the first view not found.
 */
package ua.wellarix.mobile.promo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.wellarix.mobile.promo.R;

public final class FragmentPromocodeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText etPromo;

  @NonNull
  public final ConstraintLayout notificationExplanationBtnsWrapper;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  private FragmentPromocodeBinding(@NonNull CardView rootView, @NonNull EditText etPromo,
      @NonNull ConstraintLayout notificationExplanationBtnsWrapper,
      @NonNull ProgressBar progressBar, @NonNull TextView title, @NonNull TextView tvCancel,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etPromo = etPromo;
    this.notificationExplanationBtnsWrapper = notificationExplanationBtnsWrapper;
    this.progressBar = progressBar;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromocodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromocodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added to parent only when attachToParent is set,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_promocode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromocodeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on break it names the view that was missing. The order
    // here decides which ID is reported when several are absent.
    missingId: {
      id = R.id.et_promo;
      EditText etPromo = ViewBindings.findChildViewById(rootView, id);
      if (etPromo == null) {
        break missingId;
      }

      id = R.id.notification_explanation_btns_wrapper;
      ConstraintLayout notificationExplanationBtnsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (notificationExplanationBtnsWrapper == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Casting rootView to CardView fails with ClassCastException if the layout's root is some
      // other view type.
      return new FragmentPromocodeBinding((CardView) rootView, etPromo,
          notificationExplanationBtnsWrapper, progressBar, title, tvCancel, tvOk);
    }
    // For example, a missing tv_ok leaves id at R.id.tv_ok, and getResourceName turns it into the
    // full resource name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

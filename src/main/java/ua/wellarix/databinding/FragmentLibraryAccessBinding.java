package ua.wellarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.wellarix.R;

/**
 * Typed references to the views of fragment_library_access: the library's background (an image
 * under a shadow, or a solid colour), its logo and description, the promo-code and more-info
 * buttons, and the progress shown while the library loads.
 */
public final class FragmentLibraryAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEnterPromoCode;

  @NonNull
  public final Button btnMoreInfo;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View shadow;

  @NonNull
  public final View solidBackground;

  @NonNull
  public final TextView tvDescription;

  private FragmentLibraryAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEnterPromoCode, @NonNull Button btnMoreInfo,
      @NonNull ImageView ivBackground, @NonNull ImageView ivLogo, @NonNull ProgressBar progress,
      @NonNull View shadow, @NonNull View solidBackground, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnEnterPromoCode = btnEnterPromoCode;
    this.btnMoreInfo = btnMoreInfo;
    this.ivBackground = ivBackground;
    this.ivLogo = ivLogo;
    this.progress = progress;
    this.shadow = shadow;
    this.solidBackground = solidBackground;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; the root is added by hand below,
    // and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_library_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryAccessBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_enter_promo_code;
      Button btnEnterPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterPromoCode == null) {
        break missingId;
      }

      id = R.id.btn_more_info;
      // A Button, so the underline the fragment adds through paintFlags applies to its text.
      Button btnMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreInfo == null) {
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

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.shadow;
      // shadow is typed as a plain View, so any kind of view with this id satisfies the lookup.
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.solid_background;
      View solidBackground = ViewBindings.findChildViewById(rootView, id);
      if (solidBackground == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new FragmentLibraryAccessBinding((ConstraintLayout) rootView, btnEnterPromoCode,
          btnMoreInfo, ivBackground, ivLogo, progress, shadow, solidBackground, tvDescription);
    }
    // Lookups run in field order, and the first id not found is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

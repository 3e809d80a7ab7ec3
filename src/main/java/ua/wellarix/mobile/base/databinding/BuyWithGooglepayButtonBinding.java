/*
 * Binds the buy_with_googlepay_button layout, whose root is itself the RelativeLayout exposed as
 * buyWithGoogle. inflate builds the view tree, optionally adds it to a parent, and then has bind
 * wrap the root. getRoot and buyWithGoogle return the same view object.
 */
package ua.wellarix.mobile.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.wellarix.mobile.base.R;

public final class BuyWithGooglepayButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buyWithGoogle;

  private BuyWithGooglepayButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buyWithGoogle) {
    this.rootView = rootView;
    this.buyWithGoogle = buyWithGoogle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyWithGooglepayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyWithGooglepayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachment happens through addView below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.buy_with_googlepay_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyWithGooglepayButtonBinding bind(@NonNull View rootView) {
    // This layout has no child to look up, so the only check is for a null root, which throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout buyWithGoogle = (RelativeLayout) rootView;

    return new BuyWithGooglepayButtonBinding((RelativeLayout) rootView, buyWithGoogle);
  }
}

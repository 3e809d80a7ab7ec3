/*
 * Binds the rv_item_subscription_button layout, whose root element is itself a Button, so bind
 * needs no child lookups. The inflate overloads build the view and pass it to bind.
 */
package ua.wellarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.wellarix.R;

public final class RvItemSubscriptionButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button btnSubscribe;

  private RvItemSubscriptionButtonBinding(@NonNull Button rootView, @NonNull Button btnSubscribe) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemSubscriptionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemSubscriptionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent supplying only layout params. Attaching is done
    // explicitly below and needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_subscription_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemSubscriptionButtonBinding bind(@NonNull View rootView) {
    // A null root is rejected here because no lookup runs in this bind. This is the only check
    // before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // btnSubscribe and rootView end up as the same object. A root that is not a Button throws
    // ClassCastException.
    Button btnSubscribe = (Button) rootView;

    return new RvItemSubscriptionButtonBinding((Button) rootView, btnSubscribe);
  }
}

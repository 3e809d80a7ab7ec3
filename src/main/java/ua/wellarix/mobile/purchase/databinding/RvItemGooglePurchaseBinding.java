/*
 * Binds one list row of the rv_item_google_purchase layout. The inflate methods create the row,
 * and bind collects its buy and cancel buttons, its title, description and price texts, and a
 * nested binding for the included Google Pay button. bind checks the ids in a fixed order and
 * throws NullPointerException naming the first one missing, so a row is either fully bound or not
 * returned at all. The nested button binding is built as soon as its view is found, before the
 * remaining lookups run.
 */
package ua.wellarix.mobile.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.wellarix.mobile.base.databinding.BuyWithGooglepayButtonBinding;
import ua.wellarix.mobile.purchase.R;

public final class RvItemGooglePurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuy;

  /**
   * Holds the binding of the included Google Pay button layout rather than a plain view, so
   * callers reach that button's inner views through this object.
   */
  @NonNull
  public final BuyWithGooglepayButtonBinding btnBuyWithGoogle;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private RvItemGooglePurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBuy,
      @NonNull BuyWithGooglepayButtonBinding btnBuyWithGoogle, @NonNull Button btnCancel,
      @NonNull TextView tvDescription, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnBuyWithGoogle = btnBuyWithGoogle;
    this.btnCancel = btnCancel;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemGooglePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied to the row root and the row is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemGooglePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is never attached during inflation; attachToParent true requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.rv_item_google_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemGooglePurchaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_buy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_buy_with_google;
      // The include is first found as a plain View, so a missing include is reported under its own
      // id before the nested bind runs.
      View btnBuyWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyWithGoogle == null) {
        break missingId;
      }
      // Wraps the found view in the button's own binding; any exception from that bind leaves this
      // method directly and does not go through the missingId path.
      BuyWithGooglepayButtonBinding binding_btnBuyWithGoogle = BuyWithGooglepayButtonBinding.bind(btnBuyWithGoogle);

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is unchecked, so a top view that is not a ConstraintLayout fails with
      // ClassCastException only after all six ids were found.
      return new RvItemGooglePurchaseBinding((ConstraintLayout) rootView, btnBuy,
          binding_btnBuyWithGoogle, btnCancel, tvDescription, tvPrice, tvTitle);
    }
    // Because id is overwritten before each lookup, it names exactly the view that was missing;
    // for example, a missing tv_price yields its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

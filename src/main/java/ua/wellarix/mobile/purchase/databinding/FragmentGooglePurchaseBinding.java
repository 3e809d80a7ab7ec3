/*
 * Binds the views of the fragment_google_purchase layout. The inflate methods create the layout,
 * optionally add it to a parent, then hand it to bind, which finds the indicator, progress bar and
 * subscriptions list by id and keeps them with the root. bind throws NullPointerException naming
 * the first id it cannot find, so a layout edit that drops or renames one of those views fails at
 * bind time and not later on a field access. getRoot returns the view that was passed to bind.
 */
package ua.wellarix.mobile.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.wellarix.mobile.purchase.R;

public final class FragmentGooglePurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View indicator;

  @NonNull
  public final ProgressBar progress;

  /**
   * Same object as rootView, exposed as a public field; both hold the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvSubscriptions;

  private FragmentGooglePurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull View indicator, @NonNull ProgressBar progress, @NonNull ConstraintLayout root,
      @NonNull RecyclerView rvSubscriptions) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.progress = progress;
    this.root = root;
    this.rvSubscriptions = rvSubscriptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGooglePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied to the inflated root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGooglePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach and adds the view below instead; with
    // attachToParent true, parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.fragment_google_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGooglePurchaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // This cast is not guarded like the id lookups, so a layout whose top view is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rv_subscriptions;
      RecyclerView rvSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriptions == null) {
        break missingId;
      }

      return new FragmentGooglePurchaseBinding((ConstraintLayout) rootView, indicator, progress,
          root, rvSubscriptions);
    }
    // id still holds the last id tried, which is the one that came back null; getResourceName
    // turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

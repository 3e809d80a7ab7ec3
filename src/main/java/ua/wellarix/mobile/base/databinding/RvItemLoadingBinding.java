/*
 * Binds the rv_item_loading layout, a ConstraintLayout root that holds a ProgressBar with id
 * progress_action. inflate creates the tree without attaching it, optionally adds it to the given
 * parent, and passes the root to bind, which looks up the ProgressBar and wraps both views.
 */
package ua.wellarix.mobile.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.wellarix.mobile.base.R;

public final class RvItemLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressAction;

  private RvItemLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressAction) {
    this.rootView = rootView;
    this.progressAction = progressAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment are kept separate here, so when attachToParent is true the parent
    // must not be null.
    View root = inflater.inflate(R.layout.rv_item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out while id still holds the resource that was
    // searched, so the error below can name it.
    missingId: {
      id = R.id.progress_action;
      ProgressBar progressAction = ViewBindings.findChildViewById(rootView, id);
      if (progressAction == null) {
        break missingId;
      }

      return new RvItemLoadingBinding((ConstraintLayout) rootView, progressAction);
    }
    // The id's full resource name is resolved only on failure and appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

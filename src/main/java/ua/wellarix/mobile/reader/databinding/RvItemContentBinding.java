/*
 * Wraps the rv_item_content layout so callers reach its views as typed fields instead of repeated
 * lookups. inflate builds the view tree and hands it to bind, which checks that the
 * tv_content_name child exists and packs it with the root into one object. bind can also be called
 * directly on a view inflated elsewhere. The root itself serves as clWrapper, so both fields point
 * at the same ConstraintLayout.
 */
package ua.wellarix.mobile.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.wellarix.mobile.reader.R;

public final class RvItemContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWrapper;

  @NonNull
  public final TextView tvContentName;

  private RvItemContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWrapper, @NonNull TextView tvContentName) {
    this.rootView = rootView;
    this.clWrapper = clWrapper;
    this.tvContentName = tvContentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout's own root rather than the parent;
    // attaching happens below, and addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemContentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip construction and jump to the error path with id
    // still holding the missing view's ID.
    missingId: {
      // This cast throws ClassCastException before any lookup if rootView is not a
      // ConstraintLayout.
      ConstraintLayout clWrapper = (ConstraintLayout) rootView;

      id = R.id.tv_content_name;
      TextView tvContentName = ViewBindings.findChildViewById(rootView, id);
      if (tvContentName == null) {
        break missingId;
      }

      return new RvItemContentBinding((ConstraintLayout) rootView, clWrapper, tvContentName);
    }
    // Turns the numeric ID into its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

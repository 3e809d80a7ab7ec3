/*
 * Binds the rv_item_profile_settings layout, a ConstraintLayout root holding one text view, to
 * typed fields. Both inflate overloads end in bind, which finds the text view by ID and throws
 * with its resource name when it is absent, so a returned binding never holds a missing view.
 */
package ua.wellarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.wellarix.R;

public final class RvItemProfileSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSettingsItem;

  private RvItemProfileSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSettingsItem) {
    this.rootView = rootView;
    this.tvSettingsItem = tvSettingsItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so parent only shapes the root's layout params. Attaching
    // happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_profile_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemProfileSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_settings_item;
      TextView tvSettingsItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsItem == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root element is not a
      // ConstraintLayout.
      return new RvItemProfileSettingsBinding((ConstraintLayout) rootView, tvSettingsItem);
    }
    // With a single lookup, id here is always R.id.tv_settings_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the rv_item_popular_filter layout to typed fields: a switch, an image view and two text
 * views under a ConstraintLayout root. The inflate overloads create the view tree and pass it to
 * bind. bind can also take a tree that was inflated elsewhere. bind looks up each child by ID in a
 * fixed order and throws with the resource name of the first one that is absent, so a returned
 * binding always holds all four views.
 */
package ua.wellarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.wellarix.R;

public final class RvItemPopularFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch filterSwitch;

  @NonNull
  public final ImageView ibFilter;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private RvItemPopularFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch filterSwitch, @NonNull ImageView ibFilter, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.filterSwitch = filterSwitch;
    this.ibFilter = ibFilter;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemPopularFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemPopularFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller asks to attach. The parent still
    // supplies the root's layout params, and the addView below does the actual attaching.
    View root = inflater.inflate(R.layout.rv_item_popular_filter, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemPopularFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.filter_switch;
      Switch filterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (filterSwitch == null) {
        break missingId;
      }

      id = R.id.ib_filter;
      ImageView ibFilter = ViewBindings.findChildViewById(rootView, id);
      if (ibFilter == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new RvItemPopularFilterBinding((ConstraintLayout) rootView, filterSwitch, ibFilter,
          tvSubtitle, tvTitle);
    }
    // This is reached only through a break, so id holds the first failed lookup. For example, it
    // is R.id.ib_filter when the switch is found but the image view is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

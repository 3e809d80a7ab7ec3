/*
 * Wraps the fragment_font layout, exposing an indicator view, a progress bar, a recycler view and
 * the root ConstraintLayout as typed fields. Inflation always goes through bind, which checks the
 * three children in a fixed order and reports the first absent one by resource name.
 */
package ua.wellarix.mobile.reader.databinding;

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

import ua.wellarix.mobile.reader.R;

public final class FragmentFontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View indicator;

  @NonNull
  public final ProgressBar progress;

  /**
   * Holds the same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvFont;

  private FragmentFontBinding(@NonNull ConstraintLayout rootView, @NonNull View indicator,
      @NonNull ProgressBar progress, @NonNull ConstraintLayout root,
      @NonNull RecyclerView rvFont) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.progress = progress;
    this.root = root;
    this.rvFont = rvFont;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFontBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // R.id.indicator is also used by the settings layout; the lookup is scoped to this rootView,
      // so each binding finds its own view.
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

      // The root is taken by cast rather than looked up, since the child lookup does not match the
      // view it is given. The cast runs before rv_font is checked, so a root of another type
      // throws ClassCastException even when rv_font is also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rv_font;
      RecyclerView rvFont = ViewBindings.findChildViewById(rootView, id);
      if (rvFont == null) {
        break missingId;
      }

      return new FragmentFontBinding((ConstraintLayout) rootView, indicator, progress, root, rvFont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

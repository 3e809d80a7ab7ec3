/*
 * Wraps the rv_item_font layout and exposes its tv_font_name TextView as a typed field. inflate
 * builds the view tree and passes it to bind, which looks up that child and throws a
 * NullPointerException naming the ID if it is absent. bind also accepts a view inflated elsewhere.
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

public final class RvItemFontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFontName;

  private RvItemFontBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFontName) {
    this.rootView = rootView;
    this.tvFontName = tvFontName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; addView then attaches it, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemFontBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips construction and leaves id set to the missing view's ID.
    missingId: {
      id = R.id.tv_font_name;
      TextView tvFontName = ViewBindings.findChildViewById(rootView, id);
      if (tvFontName == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new RvItemFontBinding((ConstraintLayout) rootView, tvFontName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

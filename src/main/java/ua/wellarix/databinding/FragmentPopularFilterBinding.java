package ua.wellarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ua.wellarix.R;

/**
 * Binds fragment_popular_filter: the list of filter switches, which is the whole layout.
 */
public final class FragmentPopularFilterBinding implements ViewBinding {
  /**
   * The same object as rvFilter.
   */
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvFilter;

  private FragmentPopularFilterBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvFilter) {
    this.rootView = rootView;
    this.rvFilter = rvFilter;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopularFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopularFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; the root is added by hand below,
    // and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_popular_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopularFilterBinding bind(@NonNull View rootView) {
    // Nothing is looked up, so a null root is rejected here with its parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is the list; a root of another type throws ClassCastException.
    RecyclerView rvFilter = (RecyclerView) rootView;

    return new FragmentPopularFilterBinding((RecyclerView) rootView, rvFilter);
  }
}

package ua.wellarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.wellarix.R;

/**
 * Holds the list of corporate libraries; the root doubles as the swipe-to-refresh container.
 */
public final class FragmentMultipleLibrariesListerBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvLibraries;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentMultipleLibrariesListerBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rvLibraries, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.rvLibraries = rvLibraries;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultipleLibrariesListerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultipleLibrariesListerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; the root is added by hand below,
    // and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_multiple_libraries_lister, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultipleLibrariesListerBinding bind(@NonNull View rootView) {
    // Only the list is looked up, so rv_libraries is the only id the message can name.
    int id;
    missingId: {
      id = R.id.rv_libraries;
      RecyclerView rvLibraries = ViewBindings.findChildViewById(rootView, id);
      if (rvLibraries == null) {
        break missingId;
      }

      // The root is the swipe layout, cast rather than looked up; a root of any other type fails
      // the cast.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentMultipleLibrariesListerBinding((SwipeRefreshLayout) rootView, rvLibraries,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

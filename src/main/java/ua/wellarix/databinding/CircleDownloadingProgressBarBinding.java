package ua.wellarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ua.wellarix.R;

/**
 * Binds circle_downloading_progress_bar, the content CircleDownloadingProgressBar inflates into
 * itself: the download icon and the ring shown while a file downloads. Only one of the two is
 * visible at a time.
 */
public final class CircleDownloadingProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator downloadingProgressBar;

  @NonNull
  public final ImageView ivDownloadingProgress;

  private CircleDownloadingProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator downloadingProgressBar,
      @NonNull ImageView ivDownloadingProgress) {
    this.rootView = rootView;
    this.downloadingProgressBar = downloadingProgressBar;
    this.ivDownloadingProgress = ivDownloadingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleDownloadingProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleDownloadingProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // CircleDownloadingProgressBar passes itself with attachToParent true, so its only child is
    // this layout's root, added here rather than by the inflater.
    View root = inflater.inflate(R.layout.circle_downloading_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleDownloadingProgressBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.downloading_progress_bar;
      // The ring is a Material CircularProgressIndicator; another view class with this id throws
      // ClassCastException here.
      CircularProgressIndicator downloadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadingProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_downloading_progress;
      ImageView ivDownloadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadingProgress == null) {
        break missingId;
      }

      return new CircleDownloadingProgressBarBinding((ConstraintLayout) rootView,
          downloadingProgressBar, ivDownloadingProgress);
    }
    // The ring is looked up first, so a layout missing both views names downloading_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

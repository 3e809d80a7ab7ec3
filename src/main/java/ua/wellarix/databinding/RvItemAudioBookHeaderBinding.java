/*
 * Binds the rv_item_audio_book_header layout, rooted in a ConstraintLayout, to typed fields for
 * its action flow, book card and cover, sample view, title block and text views. inflate builds
 * the tree and hands it to bind. bind searches the descendants for nine ids in a fixed order and
 * stops at the first absent one, throwing with its resource name. Because of this, a binding that
 * is returned never holds a null field. Callers then read the public final fields directly.
 */
package ua.wellarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ua.wellarix.R;

public final class RvItemAudioBookHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Flow actionsFlow;

  @NonNull
  public final CardView cvBook;

  @NonNull
  public final ShapeableImageView ivBook;

  /**
   * Declared as a plain View, so a widget of any type under iv_book_sample satisfies the lookup,
   * and callers get only View methods on it.
   */
  @NonNull
  public final View ivBookSample;

  @NonNull
  public final ConstraintLayout titlesWrapper;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvListen;

  @NonNull
  public final TextView tvRead;

  private RvItemAudioBookHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow actionsFlow, @NonNull CardView cvBook, @NonNull ShapeableImageView ivBook,
      @NonNull View ivBookSample, @NonNull ConstraintLayout titlesWrapper,
      @NonNull TextView tvAuthor, @NonNull TextView tvBookName, @NonNull TextView tvListen,
      @NonNull TextView tvRead) {
    this.rootView = rootView;
    this.actionsFlow = actionsFlow;
    this.cvBook = cvBook;
    this.ivBook = ivBook;
    this.ivBookSample = ivBookSample;
    this.titlesWrapper = titlesWrapper;
    this.tvAuthor = tvAuthor;
    this.tvBookName = tvBookName;
    this.tvListen = tvListen;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAudioBookHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAudioBookHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to build layout params, because attachToRoot is false. The
    // manual addView runs only when attachToParent is true, and in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.rv_item_audio_book_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAudioBookHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in declaration order. If two views are missing, only the earlier one, such as
    // actions_flow before tv_read, is reported. Views already found are discarded on a break.
    missingId: {
      id = R.id.actions_flow;
      // findChildViewById returns the requested type. A view with this id but of another class
      // throws ClassCastException at the assignment instead of reaching the missing-id path.
      Flow actionsFlow = ViewBindings.findChildViewById(rootView, id);
      if (actionsFlow == null) {
        break missingId;
      }

      id = R.id.cv_book;
      CardView cvBook = ViewBindings.findChildViewById(rootView, id);
      if (cvBook == null) {
        break missingId;
      }

      id = R.id.iv_book;
      ShapeableImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.iv_book_sample;
      View ivBookSample = ViewBindings.findChildViewById(rootView, id);
      if (ivBookSample == null) {
        break missingId;
      }

      id = R.id.titles_wrapper;
      ConstraintLayout titlesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (titlesWrapper == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_listen;
      TextView tvListen = ViewBindings.findChildViewById(rootView, id);
      if (tvListen == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout runs only after all nine children were found, and
      // throws ClassCastException for any other root type.
      return new RvItemAudioBookHeaderBinding((ConstraintLayout) rootView, actionsFlow, cvBook,
          ivBook, ivBookSample, titlesWrapper, tvAuthor, tvBookName, tvListen, tvRead);
    }
    // For example, a layout without tv_listen leaves id at R.id.tv_listen, and the message ends
    // with a name such as ua.wellarix:id/tv_listen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

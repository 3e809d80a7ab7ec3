/*
 * Binds the rv_item_book_header layout, rooted in a ConstraintLayout, to typed fields for its
 * action flow, book card and cover, title block and text views. inflate builds the tree and hands
 * it to bind. bind searches the descendants for eight ids in a fixed order. At the first absent
 * one it stops and throws NullPointerException with that id's resource name. A binding that is
 * returned therefore has every field set, and callers use the public final fields directly.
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

public final class RvItemBookHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper, looked up by id like a visible child, so the layout must give it
   * the actions_flow id.
   */
  @NonNull
  public final Flow actionsFlow;

  @NonNull
  public final CardView cvBook;

  @NonNull
  public final ShapeableImageView ivBook;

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

  private RvItemBookHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Flow actionsFlow,
      @NonNull CardView cvBook, @NonNull ShapeableImageView ivBook,
      @NonNull ConstraintLayout titlesWrapper, @NonNull TextView tvAuthor,
      @NonNull TextView tvBookName, @NonNull TextView tvListen, @NonNull TextView tvRead) {
    this.rootView = rootView;
    this.actionsFlow = actionsFlow;
    this.cvBook = cvBook;
    this.ivBook = ivBook;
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
  public static RvItemBookHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemBookHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the layout params. The view is added to the
    // parent only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.rv_item_book_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemBookHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups follow declaration order. If several views are missing, only the earliest is
    // reported; for example, a missing cv_book hides a missing tv_read.
    missingId: {
      id = R.id.actions_flow;
      // The found view is cast to the declared type. A view with this id but of another class
      // throws ClassCastException here instead of reaching the missing-id path.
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

      // The root cast runs only after all eight children were found, and throws ClassCastException
      // for a root that is not a ConstraintLayout.
      return new RvItemBookHeaderBinding((ConstraintLayout) rootView, actionsFlow, cvBook, ivBook,
          titlesWrapper, tvAuthor, tvBookName, tvListen, tvRead);
    }
    // For example, a layout without tv_author leaves id at R.id.tv_author, so the message ends in
    // a name such as ua.wellarix:id/tv_author.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one note row, the rv_item_note layout, to typed references: helpful and share buttons, a
 * helpful count, the note text, a divider and an inner ConstraintLayout. inflate creates the row
 * and forwards it to bind. bind resolves each child by id in a fixed order and stops at the first
 * absent one, so the exception names only that view. The root ConstraintLayout is returned by
 * getRoot and is separate from clNote.
 */
package ua.wellarix.mobile.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.wellarix.mobile.note.R;

public final class RvItemNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnHelpful;

  @NonNull
  public final ImageButton btnShare;

  /**
   * Inner container found through R.id.cl_note; it is a different view from the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout clNote;

  @NonNull
  public final View noteDivider;

  @NonNull
  public final TextView tvHelpfulCount;

  @NonNull
  public final TextView tvNote;

  private RvItemNoteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnHelpful,
      @NonNull ImageButton btnShare, @NonNull ConstraintLayout clNote, @NonNull View noteDivider,
      @NonNull TextView tvHelpfulCount, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.btnHelpful = btnHelpful;
    this.btnShare = btnShare;
    this.clNote = clNote;
    this.noteDivider = noteDivider;
    this.tvHelpfulCount = tvHelpfulCount;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the row is added to it below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemNoteBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed one reports which view is missing.
    int id;
    // Lookups run in field order. If both btn_helpful and tv_note are missing, only btn_helpful is
    // reported, because the first break leaves id set to it.
    missingId: {
      id = R.id.btn_helpful;
      ImageButton btnHelpful = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpful == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cl_note;
      ConstraintLayout clNote = ViewBindings.findChildViewById(rootView, id);
      if (clNote == null) {
        break missingId;
      }

      id = R.id.note_divider;
      View noteDivider = ViewBindings.findChildViewById(rootView, id);
      if (noteDivider == null) {
        break missingId;
      }

      id = R.id.tv_helpful_count;
      TextView tvHelpfulCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpfulCount == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. A different root fails
      // here with ClassCastException, even after all six children were found.
      return new RvItemNoteBinding((ConstraintLayout) rootView, btnHelpful, btnShare, clNote,
          noteDivider, tvHelpfulCount, tvNote);
    }
    // With tv_share missing, for example, id is R.id.btn_share and its resource name follows the
    // fixed prefix in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_player layout to typed fields: a ConstraintLayout holding play and rewind
 * buttons, four speed labels, a seek bar, an illustration and several text views. inflate creates
 * the view tree and passes it to bind. bind looks up each required child by id in a fixed order
 * and builds the binding only if all sixteen are found. The first missing id ends the lookup with
 * a NullPointerException naming that id, so callers get either a complete binding or none.
 */
package ua.wellarix.mobile.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ua.wellarix.mobile.player.R;

public final class FragmentPlayerBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once in the constructor, so a binding never points at a
   * different view after bind returns.
   */
  @NonNull
  public final ConstraintLayout actionsWrapper;

  @NonNull
  public final TextView firstSpeed;

  @NonNull
  public final TextView fourthSpeed;

  @NonNull
  public final ImageButton ibPlay;

  @NonNull
  public final ImageButton ibRewindBackward;

  @NonNull
  public final ImageButton ibRewindForward;

  @NonNull
  public final View indicator;

  @NonNull
  public final ShapeableImageView ivIllustration;

  @NonNull
  public final ConstraintLayout progressWrapper;

  @NonNull
  public final AppCompatSeekBar sbProgress;

  @NonNull
  public final TextView secondSpeed;

  @NonNull
  public final TextView thirdSpeed;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCurrentProgress;

  @NonNull
  public final TextView tvOverallProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and every child view argument has already
   * been null-checked there.
   */
  private FragmentPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionsWrapper, @NonNull TextView firstSpeed,
      @NonNull TextView fourthSpeed, @NonNull ImageButton ibPlay,
      @NonNull ImageButton ibRewindBackward, @NonNull ImageButton ibRewindForward,
      @NonNull View indicator, @NonNull ShapeableImageView ivIllustration,
      @NonNull ConstraintLayout progressWrapper, @NonNull AppCompatSeekBar sbProgress,
      @NonNull TextView secondSpeed, @NonNull TextView thirdSpeed, @NonNull TextView tvAuthor,
      @NonNull TextView tvCurrentProgress, @NonNull TextView tvOverallProgress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionsWrapper = actionsWrapper;
    this.firstSpeed = firstSpeed;
    this.fourthSpeed = fourthSpeed;
    this.ibPlay = ibPlay;
    this.ibRewindBackward = ibRewindBackward;
    this.ibRewindForward = ibRewindForward;
    this.indicator = indicator;
    this.ivIllustration = ivIllustration;
    this.progressWrapper = progressWrapper;
    this.sbProgress = sbProgress;
    this.secondSpeed = secondSpeed;
    this.thirdSpeed = thirdSpeed;
    this.tvAuthor = tvAuthor;
    this.tvCurrentProgress = tvCurrentProgress;
    this.tvOverallProgress = tvOverallProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout root gets no parent-derived layout params.
   */
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Any attaching happens by hand below, so the same
    // root view reaches bind either way.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    // The @Nullable on parent holds only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept, so the error can name it.
    int id;
    missingId: {
      id = R.id.actions_wrapper;
      // findChildViewById returns null when no view with this id is found under rootView. Its
      // generic result is assigned to the declared type, so a view of another class fails with
      // ClassCastException.
      ConstraintLayout actionsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (actionsWrapper == null) {
        break missingId;
      }

      id = R.id.first_speed;
      TextView firstSpeed = ViewBindings.findChildViewById(rootView, id);
      if (firstSpeed == null) {
        break missingId;
      }

      id = R.id.fourth_speed;
      TextView fourthSpeed = ViewBindings.findChildViewById(rootView, id);
      if (fourthSpeed == null) {
        break missingId;
      }

      id = R.id.ib_play;
      ImageButton ibPlay = ViewBindings.findChildViewById(rootView, id);
      if (ibPlay == null) {
        break missingId;
      }

      id = R.id.ib_rewind_backward;
      ImageButton ibRewindBackward = ViewBindings.findChildViewById(rootView, id);
      if (ibRewindBackward == null) {
        break missingId;
      }

      id = R.id.ib_rewind_forward;
      ImageButton ibRewindForward = ViewBindings.findChildViewById(rootView, id);
      if (ibRewindForward == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_illustration;
      ShapeableImageView ivIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustration == null) {
        break missingId;
      }

      id = R.id.progress_wrapper;
      ConstraintLayout progressWrapper = ViewBindings.findChildViewById(rootView, id);
      if (progressWrapper == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      AppCompatSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.second_speed;
      TextView secondSpeed = ViewBindings.findChildViewById(rootView, id);
      if (secondSpeed == null) {
        break missingId;
      }

      id = R.id.third_speed;
      TextView thirdSpeed = ViewBindings.findChildViewById(rootView, id);
      if (thirdSpeed == null) {
        break missingId;
      }

      // For example, if tv_author is absent, the checks for the twelve earlier views pass and id
      // is left at R.id.tv_author when the block is exited. The error message then ends with the
      // resource name for that id, in the form package:id/tv_author.
      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_current_progress;
      TextView tvCurrentProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProgress == null) {
        break missingId;
      }

      id = R.id.tv_overall_progress;
      TextView tvOverallProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; bind on another root passes all
      // lookups and then throws ClassCastException here.
      return new FragmentPlayerBinding((ConstraintLayout) rootView, actionsWrapper, firstSpeed,
          fourthSpeed, ibPlay, ibRewindBackward, ibRewindForward, indicator, ivIllustration,
          progressWrapper, sbProgress, secondSpeed, thirdSpeed, tvAuthor, tvCurrentProgress,
          tvOverallProgress, tvTitle);
    }
    // Reached only through a break, since the block otherwise returns. getResourceName gives the
    // full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

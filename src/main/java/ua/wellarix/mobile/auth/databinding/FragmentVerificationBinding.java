/*
 * Binds the verification screen's layout to typed view references. The inflate methods build the
 * view tree from the layout resource, and bind looks up each required child by id. If every lookup
 * succeeds, bind returns a binding holding all the views; otherwise it throws, naming the first id
 * it could not find. Callers reach the six EditText fields, the button, the progress bar, the
 * logo, the scroll view and the text views through public final fields, and reach the tree's top
 * view through getRoot. The object keeps no state beyond these references, which the constructor
 * sets once.
 */
package ua.wellarix.mobile.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.wellarix.mobile.auth.R;

public final class FragmentVerificationBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind passes the same cast view for both this
   * and the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSignIn;

  @NonNull
  public final EditText etFifthField;

  @NonNull
  public final EditText etFirstField;

  @NonNull
  public final EditText etFourthField;

  @NonNull
  public final EditText etSecondField;

  @NonNull
  public final EditText etSixthField;

  @NonNull
  public final EditText etThirdField;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressSignIn;

  /**
   * Refers to the same ConstraintLayout object as rootView, not to a separately looked-up child.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no field is ever null.
   */
  private FragmentVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSignIn, @NonNull EditText etFifthField, @NonNull EditText etFirstField,
      @NonNull EditText etFourthField, @NonNull EditText etSecondField,
      @NonNull EditText etSixthField, @NonNull EditText etThirdField, @NonNull ImageView ivLogo,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressSignIn,
      @NonNull ConstraintLayout root, @NonNull TextView tvError, @NonNull TextView tvResend,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonSignIn = buttonSignIn;
    this.etFifthField = etFifthField;
    this.etFirstField = etFirstField;
    this.etFourthField = etFourthField;
    this.etSecondField = etSecondField;
    this.etSixthField = etSixthField;
    this.etThirdField = etThirdField;
    this.ivLogo = ivLogo;
    this.nestedScrollView = nestedScrollView;
    this.progressSignIn = progressSignIn;
    this.root = root;
    this.tvError = tvError;
    this.tvResend = tvResend;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout parameters have no container to be resolved
    // against, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that parent only supplies layout parameters; attaching is
    // done by the addView below. Calling with attachToParent true and a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw at its end; the block's only
    // normal exit is the return.
    missingId: {
      id = R.id.button_sign_in;
      // Searches the descendants of rootView for the id and returns null when none matches, which
      // ends the binding.
      Button buttonSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignIn == null) {
        break missingId;
      }

      id = R.id.et_fifth_field;
      EditText etFifthField = ViewBindings.findChildViewById(rootView, id);
      if (etFifthField == null) {
        break missingId;
      }

      id = R.id.et_first_field;
      EditText etFirstField = ViewBindings.findChildViewById(rootView, id);
      if (etFirstField == null) {
        break missingId;
      }

      id = R.id.et_fourth_field;
      EditText etFourthField = ViewBindings.findChildViewById(rootView, id);
      if (etFourthField == null) {
        break missingId;
      }

      id = R.id.et_second_field;
      EditText etSecondField = ViewBindings.findChildViewById(rootView, id);
      if (etSecondField == null) {
        break missingId;
      }

      id = R.id.et_sixth_field;
      EditText etSixthField = ViewBindings.findChildViewById(rootView, id);
      if (etSixthField == null) {
        break missingId;
      }

      id = R.id.et_third_field;
      EditText etThirdField = ViewBindings.findChildViewById(rootView, id);
      if (etThirdField == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress_sign_in;
      ProgressBar progressSignIn = ViewBindings.findChildViewById(rootView, id);
      if (progressSignIn == null) {
        break missingId;
      }

      // The root is not looked up by id; it is the passed view itself, and the cast throws
      // ClassCastException if that view is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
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

      return new FragmentVerificationBinding((ConstraintLayout) rootView, buttonSignIn,
          etFifthField, etFirstField, etFourthField, etSecondField, etSixthField, etThirdField,
          ivLogo, nestedScrollView, progressSignIn, root, tvError, tvResend, tvSubtitle, tvTitle);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

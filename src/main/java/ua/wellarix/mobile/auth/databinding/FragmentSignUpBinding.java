/*
 * Gives typed access to the views of the fragment_sign_up layout, including the name and number
 * fields, the terms-of-use checkbox and a progress bar. Both inflate overloads create the view
 * tree and hand it to bind, which finds twelve required children by id. A binding exists only if
 * all of them are present; otherwise bind throws, naming the first one missing. The final fields
 * are filled once by the private constructor, so a binding is tied to the tree it was built from.
 */
package ua.wellarix.mobile.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ua.wellarix.mobile.auth.R;

public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot(). bind fills it with the same object it stores
   * in root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSignUp;

  @NonNull
  public final AppCompatCheckBox cbTermsOfUse;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout noticeWrapper;

  @NonNull
  public final ProgressBar progressSignUp;

  /**
   * Same object as rootView. It comes from a cast in bind, not a lookup, so it can never be the
   * missing view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilNumber;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTitle;

  private FragmentSignUpBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSignUp,
      @NonNull AppCompatCheckBox cbTermsOfUse, @NonNull EditText etName, @NonNull EditText etNumber,
      @NonNull ImageView ivLogo, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout noticeWrapper, @NonNull ProgressBar progressSignUp,
      @NonNull ConstraintLayout root, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilNumber, @NonNull TextView tvNotice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonSignUp = buttonSignUp;
    this.cbTermsOfUse = cbTermsOfUse;
    this.etName = etName;
    this.etNumber = etNumber;
    this.ivLogo = ivLogo;
    this.nestedScrollView = nestedScrollView;
    this.noticeWrapper = noticeWrapper;
    this.progressSignUp = progressSignUp;
    this.root = root;
    this.tilName = tilName;
    this.tilNumber = tilNumber;
    this.tvNotice = tvNotice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and must be placed by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root rather than the
    // parent, which bind requires. Attaching happens afterwards by hand, so attachToParent true
    // needs a non-null parent for addView to be called on.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    // Lookups go in field order and the first miss wins. If both et_name and tv_title are absent,
    // the break after et_name leaves id equal to R.id.et_name, and tv_title is never checked, so
    // the error names only et_name.
    missingId: {
      id = R.id.button_sign_up;
      Button buttonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.cb_terms_of_use;
      AppCompatCheckBox cbTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsOfUse == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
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

      id = R.id.notice_wrapper;
      LinearLayout noticeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (noticeWrapper == null) {
        break missingId;
      }

      id = R.id.progress_sign_up;
      ProgressBar progressSignUp = ViewBindings.findChildViewById(rootView, id);
      if (progressSignUp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException. It is reached
      // only after the first eight lookups succeed.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_number;
      TextInputLayout tilNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilNumber == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the private field, so root and getRoot() refer to the same
      // ConstraintLayout.
      return new FragmentSignUpBinding((ConstraintLayout) rootView, buttonSignUp, cbTermsOfUse,
          etName, etNumber, ivLogo, nestedScrollView, noticeWrapper, progressSignUp, root, tilName,
          tilNumber, tvNotice, tvTitle);
    }
    // This is reached only by a break, so id is the first required child that findChildViewById
    // could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

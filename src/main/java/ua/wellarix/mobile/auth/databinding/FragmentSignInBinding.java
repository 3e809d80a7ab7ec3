/*
 * Holds typed references to the views of the fragment_sign_in layout so that callers avoid
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind, which looks up
 * nine required children by id and either constructs the binding or throws, naming the first
 * missing view. All fields are final and set once in the private constructor, so a binding belongs
 * to the one view tree it was made from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ua.wellarix.mobile.auth.R;

public final class FragmentSignInBinding implements ViewBinding {
  /**
   * The inflated layout root. getRoot() returns it, and bind stores the same object here and in
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSignIn;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout noticeWrapper;

  @NonNull
  public final ProgressBar progressSignIn;

  /**
   * Same object as rootView. bind gets it by casting rootView instead of searching for it, so it
   * is never reported as missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextInputLayout tilNumber;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTitle;

  private FragmentSignInBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSignIn,
      @NonNull EditText etNumber, @NonNull ImageView ivLogo,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout noticeWrapper,
      @NonNull ProgressBar progressSignIn, @NonNull ConstraintLayout root,
      @NonNull TextInputLayout tilNumber, @NonNull TextView tvNotice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonSignIn = buttonSignIn;
    this.etNumber = etNumber;
    this.ivLogo = ivLogo;
    this.nestedScrollView = nestedScrollView;
    this.noticeWrapper = noticeWrapper;
    this.progressSignIn = progressSignIn;
    this.root = root;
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
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the view comes back detached and the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, and
    // bind needs that root. Attaching is then done by hand, so attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if et_number is absent,
    // the break leaves id equal to R.id.et_number, and the message names that resource, ending in
    // id/et_number, even if later views are missing too.
    missingId: {
      id = R.id.button_sign_in;
      Button buttonSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignIn == null) {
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

      id = R.id.progress_sign_in;
      ProgressBar progressSignIn = ViewBindings.findChildViewById(rootView, id);
      if (progressSignIn == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or a ClassCastException is
      // thrown. It runs only after the first six lookups succeed.
      ConstraintLayout root = (ConstraintLayout) rootView;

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

      return new FragmentSignInBinding((ConstraintLayout) rootView, buttonSignIn, etNumber, ivLogo,
          nestedScrollView, noticeWrapper, progressSignIn, root, tilNumber, tvNotice, tvTitle);
    }
    // This is reached only through a break, so id holds the first child view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_settings layout, whose root is a NestedScrollView, and exposes twenty-two
 * views: five ConstraintLayout wrappers, three divider Views, two seek bars, five ImageViews, two
 * TextViews, three theme Views, an indicator, and the root itself again. inflate creates the tree
 * detached and hands it to bind; bind walks the ids alphabetically by field name, casts the root
 * midway, and either returns a binding with every field set or throws on the first absent id.
 */
package ua.wellarix.mobile.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.wellarix.mobile.reader.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a NestedScrollView, so getRoot returns that type
   * and bind casts to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The three theme entries are bare Views; bind checks only that each exists, so any View
   * subclass under these ids is accepted.
   */
  @NonNull
  public final View blackTheme;

  @NonNull
  public final View brightnessDivider;

  @NonNull
  public final ConstraintLayout brightnessWrapper;

  @NonNull
  public final ConstraintLayout contentWrapper;

  @NonNull
  public final View fontDivider;

  @NonNull
  public final View fontSizeDivider;

  @NonNull
  public final ConstraintLayout fontSizeWrapper;

  @NonNull
  public final ConstraintLayout fontWrapper;

  @NonNull
  public final View indicator;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBrightnessBig;

  @NonNull
  public final ImageView ivBrightnessSmall;

  @NonNull
  public final ImageView ivLetterBig;

  @NonNull
  public final ImageView ivLetterSmall;

  /**
   * Refers to the same object as rootView; it is obtained by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatSeekBar sbBrightness;

  @NonNull
  public final AppCompatSeekBar sbFontSize;

  @NonNull
  public final ConstraintLayout themeWrapper;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final View whiteTheme;

  @NonNull
  public final View yellowTheme;

  /**
   * Twenty-three parameters, many sharing a type (seven plain Views, five ImageViews, five
   * ConstraintLayouts), so the compiler cannot catch a reordered argument in bind's final call.
   */
  private FragmentSettingsBinding(@NonNull NestedScrollView rootView, @NonNull View blackTheme,
      @NonNull View brightnessDivider, @NonNull ConstraintLayout brightnessWrapper,
      @NonNull ConstraintLayout contentWrapper, @NonNull View fontDivider,
      @NonNull View fontSizeDivider, @NonNull ConstraintLayout fontSizeWrapper,
      @NonNull ConstraintLayout fontWrapper, @NonNull View indicator, @NonNull ImageView ivArrow,
      @NonNull ImageView ivBrightnessBig, @NonNull ImageView ivBrightnessSmall,
      @NonNull ImageView ivLetterBig, @NonNull ImageView ivLetterSmall,
      @NonNull NestedScrollView nestedScrollView, @NonNull AppCompatSeekBar sbBrightness,
      @NonNull AppCompatSeekBar sbFontSize, @NonNull ConstraintLayout themeWrapper,
      @NonNull TextView tvFont, @NonNull TextView tvTheme, @NonNull View whiteTheme,
      @NonNull View yellowTheme) {
    this.rootView = rootView;
    this.blackTheme = blackTheme;
    this.brightnessDivider = brightnessDivider;
    this.brightnessWrapper = brightnessWrapper;
    this.contentWrapper = contentWrapper;
    this.fontDivider = fontDivider;
    this.fontSizeDivider = fontSizeDivider;
    this.fontSizeWrapper = fontSizeWrapper;
    this.fontWrapper = fontWrapper;
    this.indicator = indicator;
    this.ivArrow = ivArrow;
    this.ivBrightnessBig = ivBrightnessBig;
    this.ivBrightnessSmall = ivBrightnessSmall;
    this.ivLetterBig = ivLetterBig;
    this.ivLetterSmall = ivLetterSmall;
    this.nestedScrollView = nestedScrollView;
    this.sbBrightness = sbBrightness;
    this.sbFontSize = sbFontSize;
    this.themeWrapper = themeWrapper;
    this.tvFont = tvFont;
    this.tvTheme = tvTheme;
    this.whiteTheme = whiteTheme;
    this.yellowTheme = yellowTheme;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater hands back this layout's NestedScrollView, which bind requires; attaching is
    // done separately so the same root is returned whether or not it is attached.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If rootView is not a ViewGroup every lookup returns null, so black_theme, the first id, is
      // the one reported.
      id = R.id.black_theme;
      View blackTheme = ViewBindings.findChildViewById(rootView, id);
      if (blackTheme == null) {
        break missingId;
      }

      id = R.id.brightness_divider;
      View brightnessDivider = ViewBindings.findChildViewById(rootView, id);
      if (brightnessDivider == null) {
        break missingId;
      }

      id = R.id.brightness_wrapper;
      ConstraintLayout brightnessWrapper = ViewBindings.findChildViewById(rootView, id);
      if (brightnessWrapper == null) {
        break missingId;
      }

      id = R.id.content_wrapper;
      ConstraintLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.font_divider;
      View fontDivider = ViewBindings.findChildViewById(rootView, id);
      if (fontDivider == null) {
        break missingId;
      }

      id = R.id.font_size_divider;
      View fontSizeDivider = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeDivider == null) {
        break missingId;
      }

      id = R.id.font_size_wrapper;
      ConstraintLayout fontSizeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeWrapper == null) {
        break missingId;
      }

      id = R.id.font_wrapper;
      ConstraintLayout fontWrapper = ViewBindings.findChildViewById(rootView, id);
      if (fontWrapper == null) {
        break missingId;
      }

      // This id is also used by the font layout; the search is limited to rootView's descendants,
      // so the two never collide within one bind call.
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_brightness_big;
      ImageView ivBrightnessBig = ViewBindings.findChildViewById(rootView, id);
      if (ivBrightnessBig == null) {
        break missingId;
      }

      id = R.id.iv_brightness_small;
      ImageView ivBrightnessSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivBrightnessSmall == null) {
        break missingId;
      }

      id = R.id.iv_letter_big;
      ImageView ivLetterBig = ViewBindings.findChildViewById(rootView, id);
      if (ivLetterBig == null) {
        break missingId;
      }

      id = R.id.iv_letter_small;
      ImageView ivLetterSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivLetterSmall == null) {
        break missingId;
      }

      // Because findChildViewById skips the view it is given, the root is taken by cast here. The
      // cast sits after fourteen successful lookups, so a root of another type throws
      // ClassCastException only once black_theme through iv_letter_small are all present, and
      // before sb_brightness is checked.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.sb_brightness;
      AppCompatSeekBar sbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sbBrightness == null) {
        break missingId;
      }

      id = R.id.sb_font_size;
      AppCompatSeekBar sbFontSize = ViewBindings.findChildViewById(rootView, id);
      if (sbFontSize == null) {
        break missingId;
      }

      id = R.id.theme_wrapper;
      ConstraintLayout themeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (themeWrapper == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.white_theme;
      View whiteTheme = ViewBindings.findChildViewById(rootView, id);
      if (whiteTheme == null) {
        break missingId;
      }

      // yellow_theme is checked last; only when it is found does bind reach the constructor, so a
      // returned binding always has all twenty-two references set.
      id = R.id.yellow_theme;
      View yellowTheme = ViewBindings.findChildViewById(rootView, id);
      if (yellowTheme == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot and once as nestedScrollView for
      // the public field; this second cast cannot fail because the earlier one already succeeded.
      return new FragmentSettingsBinding((NestedScrollView) rootView, blackTheme, brightnessDivider,
          brightnessWrapper, contentWrapper, fontDivider, fontSizeDivider, fontSizeWrapper,
          fontWrapper, indicator, ivArrow, ivBrightnessBig, ivBrightnessSmall, ivLetterBig,
          ivLetterSmall, nestedScrollView, sbBrightness, sbFontSize, themeWrapper, tvFont, tvTheme,
          whiteTheme, yellowTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the resolved id name; for example a layout
    // without sb_font_size produces a message ending in id/sb_font_size.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_reader layout, exposing fifteen views under a ConstraintLayout root: a custom
 * text widget, an info view, a seek bar, progress and title texts, a footer wrapper, and two
 * FrameLayout panels, one with three ImageViews and one with four. The single-argument inflate
 * delegates to the three-argument one, which inflates detached, optionally attaches, and then
 * calls bind. bind looks each id up in turn and stops at the first one that is absent, so a layout
 * missing several views reports only the earliest in the sequence.
 */
package ua.wellarix.mobile.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.wellarix.mobile.base.widget.WellarixInfoView;
import ua.wellarix.mobile.reader.R;
import ua.wellarix.mobile.reader.widget.WellarixTextWidget;

public final class FragmentReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout footerWrapper;

  @NonNull
  public final WellarixInfoView infoView;

  @NonNull
  public final WellarixTextWidget reader;

  @NonNull
  public final AppCompatSeekBar sbProgress;

  /**
   * The search panel and its close, next and previous buttons are each found from rootView, so
   * bind does not check that the buttons actually sit inside this panel.
   */
  @NonNull
  public final FrameLayout searchPanel;

  @NonNull
  public final ImageView searchPanelClose;

  @NonNull
  public final ImageView searchPanelNext;

  @NonNull
  public final ImageView searchPanelPrevious;

  /**
   * Like the search panel, its four buttons are looked up from rootView, not from this
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout selectionPanel;

  @NonNull
  public final ImageView selectionPanelBookmark;

  @NonNull
  public final ImageView selectionPanelBrowse;

  @NonNull
  public final ImageView selectionPanelCopy;

  @NonNull
  public final ImageView selectionPanelShare;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the argument list at the end of bind; several neighbours share a
   * type, so swapping two ImageView or TextView arguments would still compile and bind the wrong
   * views.
   */
  private FragmentReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout footerWrapper, @NonNull WellarixInfoView infoView,
      @NonNull WellarixTextWidget reader, @NonNull AppCompatSeekBar sbProgress,
      @NonNull FrameLayout searchPanel, @NonNull ImageView searchPanelClose,
      @NonNull ImageView searchPanelNext, @NonNull ImageView searchPanelPrevious,
      @NonNull FrameLayout selectionPanel, @NonNull ImageView selectionPanelBookmark,
      @NonNull ImageView selectionPanelBrowse, @NonNull ImageView selectionPanelCopy,
      @NonNull ImageView selectionPanelShare, @NonNull TextView tvProgress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.footerWrapper = footerWrapper;
    this.infoView = infoView;
    this.reader = reader;
    this.sbProgress = sbProgress;
    this.searchPanel = searchPanel;
    this.searchPanelClose = searchPanelClose;
    this.searchPanelNext = searchPanelNext;
    this.searchPanelPrevious = searchPanelPrevious;
    this.selectionPanel = selectionPanel;
    this.selectionPanelBookmark = selectionPanelBookmark;
    this.selectionPanelBrowse = selectionPanelBrowse;
    this.selectionPanelCopy = selectionPanelCopy;
    this.selectionPanelShare = selectionPanelShare;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout rather than View, so callers can use layout-specific APIs on the
    // root without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's own top view; inflating with true
    // would return the parent instead, which the ConstraintLayout cast in bind could reject.
    View root = inflater.inflate(R.layout.fragment_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in field order; for example, if both sb_progress and tv_title were absent,
      // the exception would name sb_progress because the block is left at the first failure.
      id = R.id.footer_wrapper;
      ConstraintLayout footerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (footerWrapper == null) {
        break missingId;
      }

      // Only presence and type of the info view are checked here, nothing about its state.
      id = R.id.info_view;
      WellarixInfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.reader;
      // The lookup is cast to WellarixTextWidget by type inference. A view of another type carrying
      // this id throws ClassCastException here, not the missing-view NullPointerException.
      WellarixTextWidget reader = ViewBindings.findChildViewById(rootView, id);
      if (reader == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      AppCompatSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.search_panel;
      FrameLayout searchPanel = ViewBindings.findChildViewById(rootView, id);
      if (searchPanel == null) {
        break missingId;
      }

      id = R.id.search_panel_close;
      ImageView searchPanelClose = ViewBindings.findChildViewById(rootView, id);
      if (searchPanelClose == null) {
        break missingId;
      }

      id = R.id.search_panel_next;
      ImageView searchPanelNext = ViewBindings.findChildViewById(rootView, id);
      if (searchPanelNext == null) {
        break missingId;
      }

      id = R.id.search_panel_previous;
      ImageView searchPanelPrevious = ViewBindings.findChildViewById(rootView, id);
      if (searchPanelPrevious == null) {
        break missingId;
      }

      id = R.id.selection_panel;
      FrameLayout selectionPanel = ViewBindings.findChildViewById(rootView, id);
      if (selectionPanel == null) {
        break missingId;
      }

      id = R.id.selection_panel_bookmark;
      ImageView selectionPanelBookmark = ViewBindings.findChildViewById(rootView, id);
      if (selectionPanelBookmark == null) {
        break missingId;
      }

      id = R.id.selection_panel_browse;
      ImageView selectionPanelBrowse = ViewBindings.findChildViewById(rootView, id);
      if (selectionPanelBrowse == null) {
        break missingId;
      }

      id = R.id.selection_panel_copy;
      ImageView selectionPanelCopy = ViewBindings.findChildViewById(rootView, id);
      if (selectionPanelCopy == null) {
        break missingId;
      }

      id = R.id.selection_panel_share;
      ImageView selectionPanelShare = ViewBindings.findChildViewById(rootView, id);
      if (selectionPanelShare == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a missing child is reported before
      // a root of the wrong type is detected.
      return new FragmentReaderBinding((ConstraintLayout) rootView, footerWrapper, infoView, reader,
          sbProgress, searchPanel, searchPanelClose, searchPanelNext, searchPanelPrevious,
          selectionPanel, selectionPanelBookmark, selectionPanelBrowse, selectionPanelCopy,
          selectionPanelShare, tvProgress, tvTitle);
    }
    // getResourceName turns the numeric id back into its package, type and entry name for the
    // message, so the report shows the layout-level id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

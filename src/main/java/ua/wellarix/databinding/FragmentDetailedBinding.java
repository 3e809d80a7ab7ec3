/*
 * Builds typed references to the views of the fragment_detailed layout so callers reach them as
 * fields instead of looking them up by id. inflate creates the view tree from the layout resource
 * and hands its root to bind, which looks up each required descendant by id in a fixed order and
 * passes them all to a private constructor. The resulting object only holds those references and
 * returns the root through getRoot. The root must be a CoordinatorLayout and every listed id must
 * be present among its descendants, or bind throws before any instance exists. The view at
 * btn_buy_with_google is stored as its own nested binding object rather than as a plain view.
 */
package ua.wellarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.skydoves.androidveil.VeilLayout;

import ua.wellarix.R;
import ua.wellarix.mobile.base.databinding.BuyWithGooglepayButtonBinding;
import ua.wellarix.view.CircleDownloadingProgressBar;

/**
 * Instances come only from the static inflate and bind methods because the constructor is private,
 * so every instance has passed the full set of id checks in bind.
 */
public final class FragmentDetailedBinding implements ViewBinding {
  /**
   * Same object as clRoot; kept private and exposed through getRoot so the class satisfies the
   * ViewBinding contract.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field from here on is final and set once by the constructor from a lookup in bind
   * that must return a non-null view, so callers can use any field without a null check for as
   * long as the instance lives.
   */
  @NonNull
  public final ConstraintLayout bookImageWrapper;

  @NonNull
  public final Button btnAction;

  /**
   * Unlike the other fields this is a nested binding built from the view found at
   * btn_buy_with_google, so callers reach that view's own children through this object's fields.
   */
  @NonNull
  public final BuyWithGooglepayButtonBinding btnBuyWithGoogle;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final ExtendedFloatingActionButton btnShare;

  @NonNull
  public final Button btnWishlist;

  @NonNull
  public final ProgressBar buyProgressAction;

  @NonNull
  public final CircleDownloadingProgressBar cdDownloading;

  /**
   * Refers to the very same view as rootView and getRoot, because bind obtains it by casting the
   * root rather than by an id lookup; changing one of them changes the other.
   */
  @NonNull
  public final CoordinatorLayout clRoot;

  @NonNull
  public final ConstraintLayout contentWrapper;

  @NonNull
  public final ConstraintLayout headerWrapper;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ShapeableImageView ivAudioBook;

  @NonNull
  public final ImageView ivAudioVisa;

  @NonNull
  public final ShapeableImageView ivBook;

  @NonNull
  public final ImageView ivBookVisa;

  @NonNull
  public final ImageView ivPurchase;

  @NonNull
  public final ConstraintLayout mainContentActionsWrapper;

  @NonNull
  public final ConstraintLayout mainContentWrapper;

  @NonNull
  public final ConstraintLayout mainWrapper;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout notesWrapper;

  @NonNull
  public final ProgressBar previewProgressAction;

  @NonNull
  public final ProgressBar progressAction;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressWrapper;

  @NonNull
  public final ConstraintLayout purchaseWrapper;

  @NonNull
  public final ConstraintLayout ratingWrapper;

  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final ConstraintLayout reviewsWrapper;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvNotes;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final RecyclerView rvUserReview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAllReviews;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvCrossProduct;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFreeTrial;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvPages;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvPublishing;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvRatingsCount;

  @NonNull
  public final TextView tvReviews;

  @NonNull
  public final TextView tvUserReview;

  @NonNull
  public final ConstraintLayout userReviewWrapper;

  @NonNull
  public final VeilLayout veil;

  /**
   * Stores the arguments one to one in the fields of the same name; it does no checks of its own
   * and relies on bind having rejected nulls before calling it.
   */
  private FragmentDetailedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bookImageWrapper, @NonNull Button btnAction,
      @NonNull BuyWithGooglepayButtonBinding btnBuyWithGoogle, @NonNull Button btnPreview,
      @NonNull ExtendedFloatingActionButton btnShare, @NonNull Button btnWishlist,
      @NonNull ProgressBar buyProgressAction, @NonNull CircleDownloadingProgressBar cdDownloading,
      @NonNull CoordinatorLayout clRoot, @NonNull ConstraintLayout contentWrapper,
      @NonNull ConstraintLayout headerWrapper, @NonNull ImageView ivAudio,
      @NonNull ShapeableImageView ivAudioBook, @NonNull ImageView ivAudioVisa,
      @NonNull ShapeableImageView ivBook, @NonNull ImageView ivBookVisa,
      @NonNull ImageView ivPurchase, @NonNull ConstraintLayout mainContentActionsWrapper,
      @NonNull ConstraintLayout mainContentWrapper, @NonNull ConstraintLayout mainWrapper,
      @NonNull NestedScrollView nestedScrollView, @NonNull ConstraintLayout notesWrapper,
      @NonNull ProgressBar previewProgressAction, @NonNull ProgressBar progressAction,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout progressWrapper,
      @NonNull ConstraintLayout purchaseWrapper, @NonNull ConstraintLayout ratingWrapper,
      @NonNull RatingBar rbRating, @NonNull ConstraintLayout reviewsWrapper,
      @NonNull RecyclerView rvCategories, @NonNull RecyclerView rvNotes,
      @NonNull RecyclerView rvReviews, @NonNull RecyclerView rvUserReview,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvAbout,
      @NonNull TextView tvAllReviews, @NonNull TextView tvAuthor, @NonNull TextView tvBookName,
      @NonNull TextView tvCrossProduct, @NonNull TextView tvDescription,
      @NonNull TextView tvFreeTrial, @NonNull TextView tvLanguage, @NonNull TextView tvNotes,
      @NonNull TextView tvPages, @NonNull TextView tvPrice, @NonNull TextView tvProgress,
      @NonNull TextView tvPublishing, @NonNull TextView tvRating, @NonNull TextView tvRatingsCount,
      @NonNull TextView tvReviews, @NonNull TextView tvUserReview,
      @NonNull ConstraintLayout userReviewWrapper, @NonNull VeilLayout veil) {
    this.rootView = rootView;
    this.bookImageWrapper = bookImageWrapper;
    this.btnAction = btnAction;
    this.btnBuyWithGoogle = btnBuyWithGoogle;
    this.btnPreview = btnPreview;
    this.btnShare = btnShare;
    this.btnWishlist = btnWishlist;
    this.buyProgressAction = buyProgressAction;
    this.cdDownloading = cdDownloading;
    this.clRoot = clRoot;
    this.contentWrapper = contentWrapper;
    this.headerWrapper = headerWrapper;
    this.ivAudio = ivAudio;
    this.ivAudioBook = ivAudioBook;
    this.ivAudioVisa = ivAudioVisa;
    this.ivBook = ivBook;
    this.ivBookVisa = ivBookVisa;
    this.ivPurchase = ivPurchase;
    this.mainContentActionsWrapper = mainContentActionsWrapper;
    this.mainContentWrapper = mainContentWrapper;
    this.mainWrapper = mainWrapper;
    this.nestedScrollView = nestedScrollView;
    this.notesWrapper = notesWrapper;
    this.previewProgressAction = previewProgressAction;
    this.progressAction = progressAction;
    this.progressBar = progressBar;
    this.progressWrapper = progressWrapper;
    this.purchaseWrapper = purchaseWrapper;
    this.ratingWrapper = ratingWrapper;
    this.rbRating = rbRating;
    this.reviewsWrapper = reviewsWrapper;
    this.rvCategories = rvCategories;
    this.rvNotes = rvNotes;
    this.rvReviews = rvReviews;
    this.rvUserReview = rvUserReview;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAbout = tvAbout;
    this.tvAllReviews = tvAllReviews;
    this.tvAuthor = tvAuthor;
    this.tvBookName = tvBookName;
    this.tvCrossProduct = tvCrossProduct;
    this.tvDescription = tvDescription;
    this.tvFreeTrial = tvFreeTrial;
    this.tvLanguage = tvLanguage;
    this.tvNotes = tvNotes;
    this.tvPages = tvPages;
    this.tvPrice = tvPrice;
    this.tvProgress = tvProgress;
    this.tvPublishing = tvPublishing;
    this.tvRating = tvRating;
    this.tvRatingsCount = tvRatingsCount;
    this.tvReviews = tvReviews;
    this.tvUserReview = tvUserReview;
    this.userReviewWrapper = userReviewWrapper;
    this.veil = veil;
  }

  /**
   * Required by ViewBinding; the returned CoordinatorLayout is the top of the inflated tree, the
   * view a fragment would return as its content.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with no parent and no attaching, so the returned root
   * has no parent and no layout params from a container until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, because attaching calls addView on
   * it.
   */
  @NonNull
  public static FragmentDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply the layout params for
    // the root, while keeping the choice of attaching in this method instead of the inflater.
    View root = inflater.inflate(R.layout.fragment_detailed, parent, false);
    // Attaching after inflation, and only on request, keeps root as the inflated layout's own top
    // view; had the inflater attached it, inflate would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so a missing id throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Looks up each required view among the descendants of rootView, stopping at the first id that
   * finds nothing. The lookups run in the fixed order below, so the error names only the first
   * missing view: if tv_price were absent, the message would name tv_price and the views after it
   * would never be searched. rootView itself must be a CoordinatorLayout; otherwise the cast
   * further down throws a ClassCastException, not the missing-view error.
   */
  @NonNull
  public static FragmentDetailedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Any of the fifty-three null checks below can jump out through this label; reaching the end
    // of the block means every lookup succeeded and the method returns from inside it.
    missingId: {
      // The id is written to the shared variable before each lookup so that, on a break, it still
      // names the view that was not found.
      id = R.id.book_image_wrapper;
      ConstraintLayout bookImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bookImageWrapper == null) {
        break missingId;
      }

      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_buy_with_google;
      // Typed as a plain View because it only has to exist here; its concrete type is handled by
      // the nested binding built from it just below.
      View btnBuyWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyWithGoogle == null) {
        break missingId;
      }
      // Built only after the null check passes, so the nested binding never receives a null view;
      // any check it makes on its own children happens inside its own bind, not through this
      // method's label.
      BuyWithGooglepayButtonBinding binding_btnBuyWithGoogle = BuyWithGooglepayButtonBinding.bind(btnBuyWithGoogle);

      id = R.id.btn_preview;
      Button btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ExtendedFloatingActionButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_wishlist;
      Button btnWishlist = ViewBindings.findChildViewById(rootView, id);
      if (btnWishlist == null) {
        break missingId;
      }

      id = R.id.buy_progress_action;
      ProgressBar buyProgressAction = ViewBindings.findChildViewById(rootView, id);
      if (buyProgressAction == null) {
        break missingId;
      }

      id = R.id.cd_downloading;
      CircleDownloadingProgressBar cdDownloading = ViewBindings.findChildViewById(rootView, id);
      if (cdDownloading == null) {
        break missingId;
      }

      // findChildViewById searches only the children of rootView and never matches rootView
      // itself, so the root is taken by a cast instead of a lookup and has no null check; the same
      // cast is repeated for the constructor's first argument.
      CoordinatorLayout clRoot = (CoordinatorLayout) rootView;

      id = R.id.content_wrapper;
      ConstraintLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.header_wrapper;
      ConstraintLayout headerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (headerWrapper == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_audio_book;
      ShapeableImageView ivAudioBook = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioBook == null) {
        break missingId;
      }

      id = R.id.iv_audio_visa;
      ImageView ivAudioVisa = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioVisa == null) {
        break missingId;
      }

      id = R.id.iv_book;
      ShapeableImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.iv_book_visa;
      ImageView ivBookVisa = ViewBindings.findChildViewById(rootView, id);
      if (ivBookVisa == null) {
        break missingId;
      }

      id = R.id.iv_purchase;
      ImageView ivPurchase = ViewBindings.findChildViewById(rootView, id);
      if (ivPurchase == null) {
        break missingId;
      }

      id = R.id.main_content_actions_wrapper;
      ConstraintLayout mainContentActionsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mainContentActionsWrapper == null) {
        break missingId;
      }

      id = R.id.main_content_wrapper;
      ConstraintLayout mainContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mainContentWrapper == null) {
        break missingId;
      }

      id = R.id.main_wrapper;
      ConstraintLayout mainWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mainWrapper == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.notes_wrapper;
      ConstraintLayout notesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (notesWrapper == null) {
        break missingId;
      }

      id = R.id.preview_progress_action;
      ProgressBar previewProgressAction = ViewBindings.findChildViewById(rootView, id);
      if (previewProgressAction == null) {
        break missingId;
      }

      id = R.id.progress_action;
      ProgressBar progressAction = ViewBindings.findChildViewById(rootView, id);
      if (progressAction == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_wrapper;
      ConstraintLayout progressWrapper = ViewBindings.findChildViewById(rootView, id);
      if (progressWrapper == null) {
        break missingId;
      }

      id = R.id.purchase_wrapper;
      ConstraintLayout purchaseWrapper = ViewBindings.findChildViewById(rootView, id);
      if (purchaseWrapper == null) {
        break missingId;
      }

      id = R.id.rating_wrapper;
      ConstraintLayout ratingWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ratingWrapper == null) {
        break missingId;
      }

      id = R.id.rb_rating;
      RatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.reviews_wrapper;
      ConstraintLayout reviewsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (reviewsWrapper == null) {
        break missingId;
      }

      id = R.id.rv_categories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.rv_notes;
      RecyclerView rvNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvNotes == null) {
        break missingId;
      }

      id = R.id.rv_reviews;
      RecyclerView rvReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }

      id = R.id.rv_user_review;
      RecyclerView rvUserReview = ViewBindings.findChildViewById(rootView, id);
      if (rvUserReview == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_all_reviews;
      TextView tvAllReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvAllReviews == null) {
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

      id = R.id.tv_cross_product;
      TextView tvCrossProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvCrossProduct == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_free_trial;
      TextView tvFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrial == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_pages;
      TextView tvPages = ViewBindings.findChildViewById(rootView, id);
      if (tvPages == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_publishing;
      TextView tvPublishing = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishing == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_ratings_count;
      TextView tvRatingsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingsCount == null) {
        break missingId;
      }

      id = R.id.tv_reviews;
      TextView tvReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvReviews == null) {
        break missingId;
      }

      id = R.id.tv_user_review;
      TextView tvUserReview = ViewBindings.findChildViewById(rootView, id);
      if (tvUserReview == null) {
        break missingId;
      }

      id = R.id.user_review_wrapper;
      ConstraintLayout userReviewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (userReviewWrapper == null) {
        break missingId;
      }

      // This is the last lookup; only when it succeeds does the block reach the return below.
      id = R.id.veil;
      VeilLayout veil = ViewBindings.findChildViewById(rootView, id);
      if (veil == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, because adjacent
      // parameters share types such as ConstraintLayout or TextView and a swap would compile yet
      // wire the wrong view to a field.
      return new FragmentDetailedBinding((CoordinatorLayout) rootView, bookImageWrapper, btnAction,
          binding_btnBuyWithGoogle, btnPreview, btnShare, btnWishlist, buyProgressAction,
          cdDownloading, clRoot, contentWrapper, headerWrapper, ivAudio, ivAudioBook, ivAudioVisa,
          ivBook, ivBookVisa, ivPurchase, mainContentActionsWrapper, mainContentWrapper, mainWrapper,
          nestedScrollView, notesWrapper, previewProgressAction, progressAction, progressBar,
          progressWrapper, purchaseWrapper, ratingWrapper, rbRating, reviewsWrapper, rvCategories,
          rvNotes, rvReviews, rvUserReview, swipeRefreshLayout, tvAbout, tvAllReviews, tvAuthor,
          tvBookName, tvCrossProduct, tvDescription, tvFreeTrial, tvLanguage, tvNotes, tvPages,
          tvPrice, tvProgress, tvPublishing, tvRating, tvRatingsCount, tvReviews, tvUserReview,
          userReviewWrapper, veil);
    }
    // Reached only through a break, with id holding the lookup that returned null. The resource
    // name, in the package:type/entry form such as ua.wellarix:id/veil, makes the failing view
    // identifiable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown exception is a NullPointerException carrying the resource name, so callers see
    // which id failed rather than a later null dereference somewhere in the fragment code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

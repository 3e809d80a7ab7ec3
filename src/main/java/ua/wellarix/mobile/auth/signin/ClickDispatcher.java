/*
 * Routes a click to a handler on one of several screens, chosen by the kind fixed at construction.
 * Most kinds call a no-argument presenter method on the target fragment. Kinds 4 and 5 first
 * rebind the fragment's current view and pass its pager's current page index. Kind 3 hands the
 * popup and the clicked view to a static MainActivity method. Any kind outside 0 to 10 falls to
 * the default branch.
 */
package ua.wellarix.mobile.auth.signin;

import android.view.View;
import android.widget.PopupWindow;

import ua.wellarix.databinding.FragmentLibraryPagerBinding;
import ua.wellarix.databinding.FragmentPopularBinding;

import ua.wellarix.mobile.auth.signup.SignUpFragment;
import ua.wellarix.mobile.review.update.ReviewUpdateFragment;
import ua.wellarix.ui.main.MainActivity;
import ua.wellarix.ui.main.library.pager.LibraryPagerFragment;
import ua.wellarix.ui.main.popular.lister.PopularFragment;
import ua.wellarix.ui.main.profile.edit.EditProfileFragment;
import ua.wellarix.ui.main.profile.subscription.SubscriptionListerFragment;
import ua.wellarix.ui.main.profile.support.SupportFragment;
import ua.wellarix.ui.main.userbooks.lister.readinglist.UserBooksListerFragment;
import ua.wellarix.ui.main.userbooks.lister.wishlist.UserWishlistBooksListerFragment;
import ua.wellarix.ui.main.userbooks.pager.readinglist.UserBooksPagerFragment;

/**
 * A single listener type serves many screens. The kind value selects which screen's handler runs.
 * The target must be the type that kind expects, or the cast throws ClassCastException when
 * clicked.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Kept as Object and cast on every click; nothing checks it against kind when the dispatcher
     * is built.
     */
    public final Object target;

    /**
     * Values 0 to 10 select the explicit cases; every other value, such as 11 or -1, runs the
     * default branch.
     */
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((SignInFragment) target).getPresenter().signInBtnClicked();
                break;
            case 1:
                ((SignUpFragment) target).getPresenter().signUpBtnClicked();
                break;
            case 2:
                ((ReviewUpdateFragment) target).getPresenter().sendBtnClicked();
                break;
            case 3:
                // The only branch that passes the clicked view on.
                MainActivity.dismissPopupClicked((PopupWindow) target, view);
                break;
            case 4:
                ((LibraryPagerFragment) target).getPresenter().searchBtnClicked(FragmentLibraryPagerBinding.bind(((LibraryPagerFragment) target).requireView()).viewPager.getCurrentItem());
                break;
            case 5:
                ((PopularFragment) target).getPresenter().searchBtnClicked(FragmentPopularBinding.bind(((PopularFragment) target).requireView()).libraryViewPager.getCurrentItem());
                break;
            case 6:
                ((EditProfileFragment) target).getPresenter().saveBtnClicked();
                break;
            case 7:
                ((SubscriptionListerFragment) target).getPresenter().signInBtnClicked();
                break;
            case 8:
                ((SupportFragment) target).getPresenter().sendBtnClicked();
                break;
            case 9:
                ((UserBooksListerFragment) target).getPresenter().bookDeletionCancelled();
                break;
            case 10:
                ((UserWishlistBooksListerFragment) target).getPresenter().bookDeletionCancelled();
                break;
            default:
                ((UserBooksPagerFragment) target).getPresenter().signInBtnClicked();
        }
    }
}

/*
 * Routes a compound button's checked-state change to a presenter chosen by the id given at
 * construction, and passes the new checked value straight through.
 */
package ua.wellarix.mobile.auth.signup;

import android.widget.CompoundButton;

import ua.wellarix.mobile.base.mvp.BaseMvpFragment;
import ua.wellarix.mobile.review.update.ReviewUpdateFragment;

/** Shared checked-change listener; listenerId 0 targets SignUpFragment, any other ReviewUpdateFragment. */
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int listenerId;
    public final Object fragment;

    public CheckedChangeDispatcher(BaseMvpFragment fragment, int listenerId) {
        this.listenerId = listenerId;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The cast runs on every toggle, so an id that does not match the stored fragment's type
        // fails with ClassCastException only when the button changes, not when the listener is
        // built.
        switch (this.listenerId) {
            case 0:
                ((SignUpFragment) this.fragment).getPresenter().termsOfUseFieldAcceptanceStateChanged(z);
                return;
            default:
                ((ReviewUpdateFragment) this.fragment).getPresenter().hasSpoilersStateChanged(z);
                return;
        }
    }
}

/*
 * Forwards a focus change to a numberFieldFocusChanged presenter method, passing whether the view
 * gained focus. Kind 0 routes to the sign-in fragment's presenter, and any other kind routes to
 * the sign-up fragment's presenter. The target's concrete type must match kind for the cast to
 * succeed.
 */
package ua.wellarix.mobile.auth.signin;

import android.view.View;

import ua.wellarix.mobile.auth.signup.SignUpFragment;
import ua.wellarix.mobile.base.mvp.BaseMvpFragment;

public final class FocusDispatcher implements View.OnFocusChangeListener {
    public final Object target;

    public final int kind;

    public FocusDispatcher(BaseMvpFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                ((SignInFragment) target).getPresenter().numberFieldFocusChanged(hasFocus);
                break;
            default:
                ((SignUpFragment) target).getPresenter().numberFieldFocusChanged(hasFocus);
        }
    }
}

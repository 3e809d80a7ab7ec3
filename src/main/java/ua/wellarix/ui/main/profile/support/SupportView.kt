/*
 * Extends the base view with a replayed send-button alpha and an unreplayed back navigation.
 */
package ua.wellarix.ui.main.profile.support

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

import ua.wellarix.mobile.base.mvp.BaseMvpView

interface SupportView : BaseMvpView {
    @AddToEndSingle
    fun setSendBtnAlpha(alpha: Float)

    @Skip
    fun navigateBack()
}

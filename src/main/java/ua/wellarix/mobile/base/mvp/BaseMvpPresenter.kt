/*
 * Base presenter that is itself a CoroutineScope backed by Moxy's presenterScope, so coroutines
 * launched in subclasses share that scope's lifetime.
 */
package ua.wellarix.mobile.base.mvp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import moxy.MvpPresenter
import moxy.MvpView
import moxy.presenterScope
import kotlin.coroutines.CoroutineContext

abstract class BaseMvpPresenter<View : MvpView> : MvpPresenter<View>(), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = presenterScope.coroutineContext

    /**
     * Cancels the coroutines previously launched in the presenter scope, then runs [block].
     */
    fun <T> cancelPreviousThenRun(block: () -> T): T {
        // cancelChildren cancels running child jobs but leaves the parent job active, so `block`
        // can still launch new coroutines.
        presenterScope.coroutineContext.cancelChildren()
        return block()
    }
}

/*
 * Buffers and forwards CategoriesView calls for Moxy. Each override wraps its arguments in a
 * ViewCommand, lets the command queue apply that command's strategy, calls the same method on
 * every attached view, and finally runs the strategy's after-step. The inner command classes carry
 * the arguments, a tag and a strategy class, and their apply replays the call on a view.
 * AddToEndSingleStrategy commands stay in the queue, replacing an earlier one of their kind, so a
 * view that attaches later gets them replayed in order. SkipStrategy commands are never stored and
 * reach only views attached at call time.
 */
package ua.wellarix.ui.main.library.category

import android.view.View
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ua.wellarix.ui.main.detailed.entity.DetailedCategoryEntity

/**
 * This is what the presenter talks to as a CategoriesView; MvpViewState holds the attached views
 * and the viewCommands queue that each override below feeds.
 */
class `CategoriesView$$State` : MvpViewState<CategoriesView>(), CategoriesView {
    /**
     * shareText comes from BaseMvpView; its command is Skip, so a share requested while no view is
     * attached is dropped and never happens later.
     */
    override fun shareText(text: String, subject: String) {
        val command = ShareTextCommand(text, subject)
        // beforeApply runs first so the strategy can record or discard the command even when no
        // view is attached; putting it after the hasNotView check would lose the replayable
        // commands.
        viewCommands.beforeApply(command)

        // With no attached view the method stops here, afterApply is not called, and only what
        // beforeApply stored survives for replay.
        if (hasNotView()) {
            return
        }

        // The ?. call skips forwarding if the view set is null; otherwise every attached view gets
        // the call, so with two attached views both share the text.
        views?.forEach {
            it.shareText(text, subject)
        }

        // afterApply lets the strategy adjust the queue once the call has reached the views.
        viewCommands.afterApply(command)
    }

    /**
     * tag may be null and is passed through unchanged along with id; as a Skip command it is never
     * kept for replay.
     */
    override fun cancelNotification(tag: String?, id: Int) {
        val command = CancelNotificationCommand(tag, id)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views?.forEach {
            it.cancelNotification(tag, id)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Even commands without arguments get a new instance per call, because the queue and its
     * strategies work on command objects.
     */
    override fun startPlayerService() {
        val command = StartPlayerServiceCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views?.forEach {
            it.startPlayerService()
        }

        viewCommands.afterApply(command)
    }

    override fun openPlayStore() {
        val command = OpenPlayStoreCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views?.forEach {
            it.openPlayStore()
        }

        viewCommands.afterApply(command)
    }

    override fun stopCurrentlyPlayingMedia() {
        val command = StopCurrentlyPlayingMediaCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views?.forEach {
            it.stopCurrentlyPlayingMedia()
        }

        viewCommands.afterApply(command)
    }

    override fun vibrate() {
        val command = VibrateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views?.forEach {
            it.vibrate()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This String overload and the Int overload below use separate command classes,
     * ShowInfoMessage1Command and ShowInfoMessageCommand, which share the tag showInfoMessage.
     */
    override fun showInfoMessage(message: String, anchor: View, gravity: Int, offset: Int) {
        // The anchor View is captured in the command, but because the strategy is Skip, the queue
        // does not hold it after this call.
        val command = ShowInfoMessage1Command(message, anchor, gravity, offset)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views?.forEach {
            it.showInfoMessage(message, anchor, gravity, offset)
        }

        viewCommands.afterApply(command)
    }

    override fun showInfoMessage(
        messageRes: Int,
        anchor: View,
        gravity: Int,
        offset: Int
    ) {
        val command = ShowInfoMessageCommand(messageRes, anchor, gravity, offset)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views?.forEach {
            it.showInfoMessage(messageRes, anchor, gravity, offset)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Bottom bar visibility commands use AddToEndSingleStrategy. For example, hide, show, hide
     * while detached drops the first hide, so the queue holds show then hide, and the re-attached
     * view ends with the bar hidden.
     */
    override fun hideBottomBar() {
        val command = HideBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views?.forEach {
            it.hideBottomBar()
        }

        viewCommands.afterApply(command)
    }

    override fun showBottomBar() {
        val command = ShowBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views?.forEach {
            it.showBottomBar()
        }

        viewCommands.afterApply(command)
    }

    override fun showToolbar() {
        val command = ShowToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views?.forEach {
            it.showToolbar()
        }

        viewCommands.afterApply(command)
    }

    override fun hideToolbar() {
        val command = HideToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views?.forEach {
            it.hideToolbar()
        }

        viewCommands.afterApply(command)
    }

    override fun openMain() {
        val command = OpenMainCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views?.forEach {
            it.openMain()
        }

        viewCommands.afterApply(command)
    }

    override fun signOutUser() {
        val command = SignOutUserCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views?.forEach {
            it.signOutUser()
        }

        viewCommands.afterApply(command)
    }

    /**
     * drawFragmentsBelowStatusBar and drawFragmentsBelowToolbar are separate AddToEndSingle
     * commands, so both can sit in the queue and replay in the order they were last called.
     */
    override fun drawFragmentsBelowStatusBar() {
        val command = DrawFragmentsBelowStatusBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views?.forEach {
            it.drawFragmentsBelowStatusBar()
        }

        viewCommands.afterApply(command)
    }

    override fun drawFragmentsBelowToolbar() {
        val command = DrawFragmentsBelowToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views?.forEach {
            it.drawFragmentsBelowToolbar()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest colour stays in the queue: calling this with 1 and then 2 while detached
     * replays just 2 on attach.
     */
    override fun setToolbarColor(color: Int) {
        val command = SetToolbarColorCommand(color)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views?.forEach {
            it.setToolbarColor(color)
        }

        viewCommands.afterApply(command)
    }

    override fun setToolbarTheme(theme: Int) {
        val command = SetToolbarThemeCommand(theme)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views?.forEach {
            it.setToolbarTheme(theme)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Titles by String and by resource id use different command classes under the same tag
     * setToolbarTitle, both with AddToEndSingleStrategy.
     */
    override fun setToolbarTitle(title: String) {
        val command = SetToolbarTitle1Command(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views?.forEach {
            it.setToolbarTitle(title)
        }

        viewCommands.afterApply(command)
    }

    override fun setToolbarTitle(titleRes: Int) {
        val command = SetToolbarTitleCommand(titleRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views?.forEach {
            it.setToolbarTitle(titleRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Progress example while detached: showProgress, hideProgress, showProgress leaves the queue
     * as hideProgress then showProgress, because the second show drops the first, so the attached
     * view ends up showing progress.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views?.forEach {
            it.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views?.forEach {
            it.showProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * target is handed over as is; because this is a Skip command, a keyboard request made while
     * no view is attached is lost.
     */
    override fun showKeyboard(target: View) {
        val command = ShowKeyboardCommand(target)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views?.forEach {
            it.showKeyboard(target)
        }

        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views?.forEach {
            it.hideKeyboard()
        }

        viewCommands.afterApply(command)
    }

    /**
     * iconId is nullable and passed through untouched; how null is rendered is left to the view.
     */
    override fun showSuccessMessage(messageId: Int, iconId: Int?) {
        val command = ShowSuccessMessageCommand(messageId, iconId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views?.forEach {
            it.showSuccessMessage(messageId, iconId)
        }

        viewCommands.afterApply(command)
    }

    override fun showSuccessMessage(message: String, iconId: Int?) {
        val command = ShowSuccessMessage1Command(message, iconId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views?.forEach {
            it.showSuccessMessage(message, iconId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each showMessage and showError overload (Int id or String) has its own command class, and
     * all are Skip, so messages raised while no view is attached are never shown.
     */
    override fun showMessage(messageId: Int) {
        val command = ShowMessage1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views?.forEach {
            it.showMessage(messageId)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views?.forEach {
            it.showMessage(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(messageId: Int) {
        val command = ShowError1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views?.forEach {
            it.showError(messageId)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views?.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * openCategory is Skip, so a navigation request made while detached is not replayed later, and
     * a re-attaching view does not reopen the category.
     */
    override fun openCategory(
        categoryId: String,
        categoryTitle: String,
        pagerType: Int,
        libraryId: String
    ) {
        // The four values are stored in the command in the same order as the
        // CategoriesView.openCategory parameters, and pagerType passes through unchanged.
        val command = OpenCategoryCommand(categoryId, categoryTitle, pagerType, libraryId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views?.forEach {
            it.openCategory(categoryId, categoryTitle, pagerType, libraryId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * setCategories is the only command in this view's own contract that keeps screen data. The
     * queue holds just the latest list, so a re-attached view gets the most recent categories
     * once, even after several updates while it was detached.
     */
    override fun setCategories(categories: List<DetailedCategoryEntity>) {
        val command = SetCategoriesCommand(categories)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views?.forEach {
            it.setCategories(categories)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The openCategory tag with SkipStrategy means this command reaches only views attached at
     * call time; apply repeats the call with the stored arguments.
     */
    inner class OpenCategoryCommand(val categoryId: String, val categoryTitle: String, val pagerType: Int, val libraryId: String) :
        ViewCommand<CategoriesView>("openCategory", SkipStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.openCategory(categoryId, categoryTitle, pagerType, libraryId)
        }
    }

    /**
     * AddToEndSingleStrategy puts this command at the end of the queue after removing an earlier
     * one of its kind, so replay delivers only the newest list.
     */
    inner class SetCategoriesCommand(val categories: List<DetailedCategoryEntity>) :
        ViewCommand<CategoriesView>("setCategories", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.setCategories(categories)
        }
    }

    inner class VibrateCommand : ViewCommand<CategoriesView>("vibrate", SkipStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.vibrate()
        }
    }

    /**
     * ShowErrorCommand and ShowError1Command share the tag showError but differ in argument type:
     * a String here and an Int id in the next class.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<CategoriesView>("showError", SkipStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.showError(message)
        }
    }

    inner class ShowError1Command(val messageId: Int) : ViewCommand<CategoriesView>("showError", SkipStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.showError(messageId)
        }
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<CategoriesView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.showMessage(message)
        }
    }

    inner class ShowMessage1Command(val messageId: Int) : ViewCommand<CategoriesView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.showMessage(messageId)
        }
    }

    inner class ShowSuccessMessage1Command(val message: String, val iconId: Int?) : ViewCommand<CategoriesView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.showSuccessMessage(message, iconId)
        }
    }

    inner class ShowSuccessMessageCommand(val messageId: Int, val iconId: Int?) : ViewCommand<CategoriesView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.showSuccessMessage(messageId, iconId)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<CategoriesView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.hideKeyboard()
        }
    }

    /**
     * The property named view holds the keyboard target; inside apply the parameter view shadows
     * it, which is why the target is read through this.view.
     */
    inner class ShowKeyboardCommand(val view: View) : ViewCommand<CategoriesView>("showKeyboard", SkipStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.showKeyboard(this.view)
        }
    }

    /**
     * ShowProgressCommand and HideProgressCommand are separate AddToEndSingle commands, so the
     * queue can hold one of each and replays them in call order.
     */
    inner class ShowProgressCommand : ViewCommand<CategoriesView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand : ViewCommand<CategoriesView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.hideProgress()
        }
    }

    /**
     * The property is named titleId while the caller's parameter is titleRes; both carry the same
     * Int.
     */
    inner class SetToolbarTitleCommand(val titleId: Int) : ViewCommand<CategoriesView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.setToolbarTitle(titleId)
        }
    }

    inner class SetToolbarTitle1Command(val title: String) : ViewCommand<CategoriesView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.setToolbarTitle(title)
        }
    }

    inner class SetToolbarThemeCommand(val theme: Int) : ViewCommand<CategoriesView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.setToolbarTheme(theme)
        }
    }

    inner class SetToolbarColorCommand(val color: Int) : ViewCommand<CategoriesView>("setToolbarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.setToolbarColor(color)
        }
    }

    inner class DrawFragmentsBelowToolbarCommand : ViewCommand<CategoriesView>("drawFragmentsBelowToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.drawFragmentsBelowToolbar()
        }
    }

    inner class DrawFragmentsBelowStatusBarCommand : ViewCommand<CategoriesView>("drawFragmentsBelowStatusBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.drawFragmentsBelowStatusBar()
        }
    }

    /**
     * signOutUser and openMain are Skip, so they act only on views attached when called and are
     * not repeated when a view re-attaches.
     */
    inner class SignOutUserCommand : ViewCommand<CategoriesView>("signOutUser", SkipStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.signOutUser()
        }
    }

    inner class OpenMainCommand : ViewCommand<CategoriesView>("openMain", SkipStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.openMain()
        }
    }

    inner class HideToolbarCommand : ViewCommand<CategoriesView>("hideToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.hideToolbar()
        }
    }

    inner class ShowToolbarCommand : ViewCommand<CategoriesView>("showToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.showToolbar()
        }
    }

    inner class ShowBottomBarCommand : ViewCommand<CategoriesView>("showBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.showBottomBar()
        }
    }

    inner class HideBottomBarCommand : ViewCommand<CategoriesView>("hideBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.hideBottomBar()
        }
    }

    /**
     * As in ShowKeyboardCommand, this.view is the anchor View, while the parameter view is the
     * CategoriesView being replayed to.
     */
    inner class ShowInfoMessageCommand(val messageId: Int, val view: View, val gravity: Int, val offset: Int) : ViewCommand<CategoriesView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.showInfoMessage(messageId, this.view, gravity, offset)
        }
    }

    inner class ShowInfoMessage1Command(val message: String, val view: View, val gravity: Int, val offset: Int) : ViewCommand<CategoriesView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.showInfoMessage(message, this.view, gravity, offset)
        }
    }

    inner class StopCurrentlyPlayingMediaCommand : ViewCommand<CategoriesView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.stopCurrentlyPlayingMedia()
        }
    }

    inner class OpenPlayStoreCommand : ViewCommand<CategoriesView>("openPlayStore", SkipStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.openPlayStore()
        }
    }

    inner class StartPlayerServiceCommand : ViewCommand<CategoriesView>("startPlayerService", SkipStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.startPlayerService()
        }
    }

    inner class CancelNotificationCommand(private val tag: String?, val id: Int) : ViewCommand<CategoriesView>("cancelNotification", SkipStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.cancelNotification(tag, id)
        }
    }

    /**
     * apply repeats shareText with the stored text and subject, in that order.
     */
    inner class ShareTextCommand(val text: String, val subject: String) : ViewCommand<CategoriesView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.shareText(text, subject)
        }
    }

}

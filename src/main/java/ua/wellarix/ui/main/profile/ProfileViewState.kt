/*
 * Stands in for ProfileView on the presenter side under Moxy: each override wraps its arguments in
 * an inner ViewCommand, passes it to viewCommands.beforeApply, delivers the call to every view in
 * the attached set, then calls afterApply. The strategy class named in each command decides what
 * is kept: AddToEndSingle removes any earlier command of the same class and appends the new one,
 * so restoring a reattached view replays the latest of each through the command's apply, while
 * Skip keeps nothing. beforeApply comes before the hasNotView check so that state is recorded even
 * when no view is attached.
 */
package ua.wellarix.ui.main.profile

import android.view.View
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

import ua.wellarix.ui.main.profile.entity.UserEntity

/**
 * Extends MvpViewState, which supplies the views set, hasNotView and the viewCommands queue used
 * by every override, and implements ProfileView so a presenter can call it exactly as it would
 * call a real view.
 */
class `ProfileView$$State` : MvpViewState<ProfileView>(), ProfileView {
    /**
     * Skip-strategy call: the nullable tag and the id are passed through unchanged, and nothing is
     * queued, so a call made while detached never reaches a view.
     */
    override fun cancelNotification(tag: String?, id: Int) {
        val command = CancelNotificationCommand(tag, id)
        viewCommands.beforeApply(command)

        // The early return also skips afterApply; for both strategies used in this class
        // afterApply leaves the queue untouched, so the result is the same either way.
        if (hasNotView()) return

        // views can hold more than one attached view, and each receives the identical tag and id
        // in turn.
        for (profileView in views) { profileView.cancelNotification(tag, id) }
        viewCommands.afterApply(command)
    }

    /**
     * The string passed to ViewCommand is the command's tag and the class reference picks its
     * strategy; apply below is what a replay of a queued command would invoke.
     */
    inner class CancelNotificationCommand(private val tag: String?, val id: Int) :
        ViewCommand<ProfileView>("cancelNotification", SkipStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.cancelNotification(tag, id)
        }
    }
    /**
     * AddToEndSingle: two calls in a row leave a single DrawFragmentsBelowStatusBarCommand queued,
     * so a reattached view receives it once, not twice.
     */
    override fun drawFragmentsBelowStatusBar() {
        val command = DrawFragmentsBelowStatusBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) { profileView.drawFragmentsBelowStatusBar() }
        viewCommands.afterApply(command)
    }

    /**
     * A separate class from DrawFragmentsBelowToolbarCommand, so the strategy can keep one of each
     * queued; on replay whichever was called last is applied last.
     */
    inner class DrawFragmentsBelowStatusBarCommand :
        ViewCommand<ProfileView>("drawFragmentsBelowStatusBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.drawFragmentsBelowStatusBar()
        }
    }
    override fun drawFragmentsBelowToolbar() {
        val command = DrawFragmentsBelowToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) { profileView.drawFragmentsBelowToolbar() }
        viewCommands.afterApply(command)
    }

    inner class DrawFragmentsBelowToolbarCommand :
        ViewCommand<ProfileView>("drawFragmentsBelowToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.drawFragmentsBelowToolbar()
        }
    }
    /**
     * Pairs with showBottomBar as two command classes: the calls show, hide, show leave the queue
     * as hide then show, since the second show removes the first and is appended, so a reattached
     * view is told to show the bar last.
     */
    override fun hideBottomBar() {
        val command = HideBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) { profileView.hideBottomBar() }
        viewCommands.afterApply(command)
    }

    inner class HideBottomBarCommand :
        ViewCommand<ProfileView>("hideBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.hideBottomBar()
        }
    }
    /**
     * Skip: hiding the keyboard only affects views attached now and is never replayed on reattach.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) { profileView.hideKeyboard() }
        viewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand :
        ViewCommand<ProfileView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.hideKeyboard()
        }
    }
    /**
     * Progress uses the same pairing as the bottom bar: showProgress then hideProgress leaves both
     * queued in that order, so replay ends hidden; calling showProgress again moves it behind the
     * hide.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) { profileView.hideProgress() }
        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand :
        ViewCommand<ProfileView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.hideProgress()
        }
    }
    /**
     * Toolbar visibility, like progress, keeps at most one show and one hide command, and their
     * order in the queue follows the most recent call of each.
     */
    override fun hideToolbar() {
        val command = HideToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) { profileView.hideToolbar() }
        viewCommands.afterApply(command)
    }

    inner class HideToolbarCommand :
        ViewCommand<ProfileView>("hideToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.hideToolbar()
        }
    }
    /**
     * Navigation to the main screen fires once for attached views; because it is Skip, recreating
     * the view never navigates a second time.
     */
    override fun openMain() {
        val command = OpenMainCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) { profileView.openMain() }
        viewCommands.afterApply(command)
    }

    inner class OpenMainCommand :
        ViewCommand<ProfileView>("openMain", SkipStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.openMain()
        }
    }
    /**
     * Skip, like openMain: a detached screen does not open the store later.
     */
    override fun openPlayStore() {
        val command = OpenPlayStoreCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) { profileView.openPlayStore() }
        viewCommands.afterApply(command)
    }

    inner class OpenPlayStoreCommand :
        ViewCommand<ProfileView>("openPlayStore", SkipStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.openPlayStore()
        }
    }
    /**
     * Only the latest color survives: setToolbarColor(a) followed by setToolbarColor(b) leaves one
     * SetToolbarColorCommand holding b, which a reattached view receives.
     */
    override fun setToolbarColor(color: Int) {
        val command = SetToolbarColorCommand(color)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) { profileView.setToolbarColor(color) }
        viewCommands.afterApply(command)
    }

    inner class SetToolbarColorCommand(val color: Int) :
        ViewCommand<ProfileView>("setToolbarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.setToolbarColor(color)
        }
    }
    /**
     * Same single-entry rule as the color: the last theme id passed is the only one replayed.
     */
    override fun setToolbarTheme(theme: Int) {
        val command = SetToolbarThemeCommand(theme)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) { profileView.setToolbarTheme(theme) }
        viewCommands.afterApply(command)
    }

    inner class SetToolbarThemeCommand(val theme: Int) :
        ViewCommand<ProfileView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.setToolbarTheme(theme)
        }
    }
    /**
     * The String overload builds SetToolbarTitle1Command while the Int overload builds
     * SetToolbarTitleCommand; the two share the tag setToolbarTitle, but since they are distinct
     * classes AddToEndSingle can keep one of each, and replay applies both in call order.
     */
    override fun setToolbarTitle(title: String) {
        val command = SetToolbarTitle1Command(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) { profileView.setToolbarTitle(title) }
        viewCommands.afterApply(command)
    }

    inner class SetToolbarTitle1Command(val title: String) :
        ViewCommand<ProfileView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.setToolbarTitle(title)
        }
    }
    /**
     * Example: setToolbarTitle("A") then setToolbarTitle(titleId) queues both commands, so a
     * reattached view gets the text A and then the resource title, ending on the resource.
     */
    override fun setToolbarTitle(titleId: Int) {
        val command = SetToolbarTitleCommand(titleId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) { profileView.setToolbarTitle(titleId) }
        viewCommands.afterApply(command)
    }

    inner class SetToolbarTitleCommand(val titleId: Int) :
        ViewCommand<ProfileView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.setToolbarTitle(titleId)
        }
    }
    /**
     * Skip: a share requested while nothing is attached is not deferred until a view returns.
     */
    override fun shareText(text: String, subject: String) {
        val command = ShareTextCommand(text, subject)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) { profileView.shareText(text, subject) }
        viewCommands.afterApply(command)
    }

    inner class ShareTextCommand(val text: String, val subject: String) :
        ViewCommand<ProfileView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.shareText(text, subject)
        }
    }
    override fun showBottomBar() {
        val command = ShowBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) { profileView.showBottomBar() }
        viewCommands.afterApply(command)
    }

    inner class ShowBottomBarCommand :
        ViewCommand<ProfileView>("showBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showBottomBar()
        }
    }
    /**
     * Both showError overloads use Skip, so an error raised while detached is not shown later, and
     * a recreated view does not show an old error again.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) { profileView.showError(message) }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: String) :
        ViewCommand<ProfileView>("showError", SkipStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showError(message)
        }
    }
    /**
     * Resource-id variant of showError, mapped to ShowError1Command; it shares its tag with the
     * String variant.
     */
    override fun showError(messageId: Int) {
        val command = ShowError1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) { profileView.showError(messageId) }
        viewCommands.afterApply(command)
    }

    inner class ShowError1Command(val messageId: Int) :
        ViewCommand<ProfileView>("showError", SkipStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showError(messageId)
        }
    }
    /**
     * The anchor View lives only in the short-lived command because Skip stores nothing, so the
     * queue never keeps a reference to it.
     */
    override fun showInfoMessage(message: String, anchor: View, gravity: Int, offset: Int) {
        val command = ShowInfoMessage1Command(message, anchor, gravity, offset)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) { profileView.showInfoMessage(message, anchor, gravity, offset) }
        viewCommands.afterApply(command)
    }

    inner class ShowInfoMessage1Command(val message: String, val anchor: View, val gravity: Int, val offset: Int) :
        ViewCommand<ProfileView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showInfoMessage(message, anchor, gravity, offset)
        }
    }
    /**
     * Resource-id variant; gravity and offset are forwarded untouched and interpreted by the view.
     */
    override fun showInfoMessage(messageId: Int, anchor: View, gravity: Int, offset: Int) {
        val command = ShowInfoMessageCommand(messageId, anchor, gravity, offset)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) { profileView.showInfoMessage(messageId, anchor, gravity, offset) }
        viewCommands.afterApply(command)
    }

    inner class ShowInfoMessageCommand(val messageId: Int, val anchor: View, val gravity: Int, val offset: Int) :
        ViewCommand<ProfileView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showInfoMessage(messageId, anchor, gravity, offset)
        }
    }
    /**
     * The parameter named view is an Android View, passed to every attached ProfileView.
     */
    override fun showKeyboard(view: View) {
        val command = ShowKeyboardCommand(view)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) { profileView.showKeyboard(view) }
        viewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(val view: View) :
        ViewCommand<ProfileView>("showKeyboard", SkipStrategy::class.java) {
        /**
         * apply's parameter shadows the field, so this.view is needed to pass the stored Android
         * View; without it the ProfileView argument would be passed, which is not a View and would
         * not compile.
         */
        override fun apply(view: ProfileView) {
            view.showKeyboard(this.view)
        }
    }
    /**
     * Plain messages are Skip, so, like errors, they appear only on views attached at the moment
     * of the call.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) { profileView.showMessage(message) }
        viewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<ProfileView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showMessage(message)
        }
    }
    override fun showMessage(messageId: Int) {
        val command = ShowMessage1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) { profileView.showMessage(messageId) }
        viewCommands.afterApply(command)
    }

    inner class ShowMessage1Command(val messageId: Int) :
        ViewCommand<ProfileView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showMessage(messageId)
        }
    }
    /**
     * Any earlier ShowProgressCommand is removed and this one appended; the command class, not the
     * tag, decides which earlier entry goes, so a queued HideProgressCommand is left in place.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) { profileView.showProgress() }
        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand :
        ViewCommand<ProfileView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showProgress()
        }
    }
    /**
     * iconRes may be null and is forwarded as null; what a missing icon means is up to the view.
     */
    override fun showSuccessMessage(message: String, iconRes: Int?) {
        val command = ShowSuccessMessage1Command(message, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) { profileView.showSuccessMessage(message, iconRes) }
        viewCommands.afterApply(command)
    }

    inner class ShowSuccessMessage1Command(val message: String, val iconRes: Int?) :
        ViewCommand<ProfileView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showSuccessMessage(message, iconRes)
        }
    }
    /**
     * Same Skip behaviour as the String variant; only the message source differs.
     */
    override fun showSuccessMessage(messageId: Int, iconRes: Int?) {
        val command = ShowSuccessMessageCommand(messageId, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) { profileView.showSuccessMessage(messageId, iconRes) }
        viewCommands.afterApply(command)
    }

    inner class ShowSuccessMessageCommand(val messageId: Int, val iconRes: Int?) :
        ViewCommand<ProfileView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showSuccessMessage(messageId, iconRes)
        }
    }
    /**
     * Paired with hideToolbar through separate command classes, as for the bottom bar.
     */
    override fun showToolbar() {
        val command = ShowToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) { profileView.showToolbar() }
        viewCommands.afterApply(command)
    }

    inner class ShowToolbarCommand :
        ViewCommand<ProfileView>("showToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showToolbar()
        }
    }
    /**
     * The only method declared in ProfileView itself that is replayed: showUserName("A") then
     * showUserName("B") leaves one command holding B, so a recreated view shows B.
     */
    override fun showUserName(name: String) {
        val command = ShowUserNameCommand(name)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) { profileView.showUserName(name) }
        viewCommands.afterApply(command)
    }

    inner class ShowUserNameCommand(val name: String) :
        ViewCommand<ProfileView>("showUserName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showUserName(name)
        }
    }
    /**
     * Sign-out is Skip, so it runs once on the views present, and a view that attaches afterwards
     * is not signed out again.
     */
    override fun signOutUser() {
        val command = SignOutUserCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) { profileView.signOutUser() }
        viewCommands.afterApply(command)
    }

    inner class SignOutUserCommand :
        ViewCommand<ProfileView>("signOutUser", SkipStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.signOutUser()
        }
    }
    /**
     * Starting the player service is a one-off action and is not repeated on reattach.
     */
    override fun startPlayerService() {
        val command = StartPlayerServiceCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) { profileView.startPlayerService() }
        viewCommands.afterApply(command)
    }

    inner class StartPlayerServiceCommand :
        ViewCommand<ProfileView>("startPlayerService", SkipStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.startPlayerService()
        }
    }
    /**
     * Same one-off handling as starting the service; there is no queued pairing between the two.
     */
    override fun stopCurrentlyPlayingMedia() {
        val command = StopCurrentlyPlayingMediaCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) { profileView.stopCurrentlyPlayingMedia() }
        viewCommands.afterApply(command)
    }

    inner class StopCurrentlyPlayingMediaCommand :
        ViewCommand<ProfileView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.stopCurrentlyPlayingMedia()
        }
    }
    /**
     * Vibration happens only on views attached at call time.
     */
    override fun vibrate() {
        val command = VibrateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) { profileView.vibrate() }
        viewCommands.afterApply(command)
    }

    inner class VibrateCommand :
        ViewCommand<ProfileView>("vibrate", SkipStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.vibrate()
        }
    }
    /**
     * From here on the overrides cover methods ProfileView declares itself, and all of them are
     * Skip, so each fires once.
     */
    override fun openSupport() {
        val command = OpenSupportCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (profileView in views) {
            profileView.openSupport()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenSupportCommand :
        ViewCommand<ProfileView>("openSupport", SkipStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.openSupport()
        }
    }

    /**
     * Opening the promo code editor is never replayed, so a recreated view does not reopen it.
     */
    override fun openPromoCodeEditor() {
        val command = OpenPromoCodeEditorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (profileView in views) {
            profileView.openPromoCodeEditor()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenPromoCodeEditorCommand :
        ViewCommand<ProfileView>("openPromoCodeEditor", SkipStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.openPromoCodeEditor()
        }
    }


    /**
     * The link string is forwarded unchanged to each attached view and is not kept afterwards.
     */
    override fun openWeb(link: String) {
        val command = OpenWebCommand(link)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) {
            profileView.openWeb(link)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenWebCommand(val link: String) :
        ViewCommand<ProfileView>("openWeb", SkipStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.openWeb(link)
        }
    }

    /**
     * Navigates to notifications once per call; nothing is stored for later delivery.
     */
    override fun openUserNotifications() {
        val command = OpenUserNotificationsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) {
            profileView.openUserNotifications()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenUserNotificationsCommand :
        ViewCommand<ProfileView>("openUserNotifications", SkipStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.openUserNotifications()
        }
    }

    /**
     * Same one-shot navigation as notifications, for subscriptions.
     */
    override fun openUserSubscriptions() {
        val command = OpenUserSubscriptionsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) {
            profileView.openUserSubscriptions()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenUserSubscriptionsCommand :
        ViewCommand<ProfileView>("openUserSubscriptions", SkipStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.openUserSubscriptions()
        }
    }

    /**
     * The UserEntity reference is passed as given to each attached view; since Skip queues
     * nothing, this class holds it only during the call.
     */
    override fun openUserProfileEdit(profile: UserEntity) {
        val command = OpenUserProfileEditCommand(profile)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (profileView in views) {
            profileView.openUserProfileEdit(profile)
        }

        viewCommands.afterApply(command)
    }

    /**
     * profile is public like the other command fields but is read only by apply.
     */
    inner class OpenUserProfileEditCommand(val profile: UserEntity) :
        ViewCommand<ProfileView>("openUserProfileEdit", SkipStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.openUserProfileEdit(profile)
        }
    }
}

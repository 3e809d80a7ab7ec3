/*
 * Records each call made on the web screen's view and forwards it to every view that is currently
 * attached. Each method wraps its arguments in an inner ViewCommand and hands it to
 * viewCommands.beforeApply, so the command's strategy can update the stored queue. It then returns
 * early if no view is attached, and otherwise calls the same method on each attached view before
 * afterApply. AddToEndSingleStrategy commands stay queued and are replayed through apply when a
 * view attaches. SkipStrategy commands are never stored, so they reach only the views attached at
 * the moment of the call.
 */
package ua.wellarix.mobile.web

import android.view.View
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Extends Moxy's MvpViewState, whose viewCommands queue and views collection are shared by every
 * method below, and implements WebView so it can be used wherever a WebView is expected.
 */
class `WebView$$State` : MvpViewState<WebView>(), WebView {

	/**
	 * SkipStrategy call: if no view is attached, the cancel request is dropped rather than queued.
	 */
	override fun cancelNotification(tag: String?, id: Int) {
		val command = CancelNotificationCommand(tag, id)
		// beforeApply runs before the attached-view check so that a storing strategy records the
		// command even when no view is present; SkipStrategy leaves the queue unchanged here.
		viewCommands.beforeApply(command)

		// With no view attached the method stops here, afterApply is not called, and only what
		// beforeApply stored survives for later replay.
		if (hasNotView()) return

		// Live views get a direct call, while replay goes through the command's apply, so both
		// paths must call the same view method with the same arguments.
		views.forEach { view -> view.cancelNotification(tag, id) }
		viewCommands.afterApply(command)
	}

	/**
	 * AddToEndSingleStrategy drops any earlier command of the same class and appends this one, so
	 * repeated calls leave a single entry at the end of the queue.
	 */
	override fun drawFragmentsBelowStatusBar() {
		val command = DrawFragmentsBelowStatusBarCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view -> view.drawFragmentsBelowStatusBar() }
		viewCommands.afterApply(command)
	}

	override fun drawFragmentsBelowToolbar() {
		val command = DrawFragmentsBelowToolbarCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view -> view.drawFragmentsBelowToolbar() }
		viewCommands.afterApply(command)
	}

	/**
	 * Hide and show are separate command classes, so the queue keeps one of each, ordered by last
	 * call. For example, hide, show, hide gives [Show, Hide], and replay ends with the bar hidden.
	 */
	override fun hideBottomBar() {
		val command = HideBottomBarCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view -> view.hideBottomBar() }
		viewCommands.afterApply(command)
	}

	override fun hideKeyboard() {
		val command = HideKeyboardCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view -> view.hideKeyboard() }
		viewCommands.afterApply(command)
	}

	/**
	 * Progress follows the same rule: calling show then hide while detached queues [Show, Hide],
	 * so a newly attached view briefly shows and then hides the progress, ending hidden.
	 */
	override fun hideProgress() {
		val command = HideProgressCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view -> view.hideProgress() }
		viewCommands.afterApply(command)
	}

	override fun hideToolbar() {
		val command = HideToolbarCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view -> view.hideToolbar() }
		viewCommands.afterApply(command)
	}

	/**
	 * Only the latest URL survives: loadUrl("a") then loadUrl("b") while detached leaves just the
	 * "b" command, and that is the only URL applied on attach.
	 */
	override fun loadUrl(linkUrl: String) {
		val command = LoadUrlCommand(linkUrl)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view -> view.loadUrl(linkUrl) }
		viewCommands.afterApply(command)
	}

	override fun openMain() {
		val command = OpenMainCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view -> view.openMain() }
		viewCommands.afterApply(command)
	}

	override fun openPlayStore() {
		val command = OpenPlayStoreCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view -> view.openPlayStore() }
		viewCommands.afterApply(command)
	}

	/**
	 * Calling setToolbarColor(1) and then setToolbarColor(2) before a view attaches replays only
	 * 2.
	 */
	override fun setToolbarColor(color: Int) {
		val command = SetToolbarColorCommand(color)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view -> view.setToolbarColor(color) }
		viewCommands.afterApply(command)
	}

	override fun setToolbarTheme(theme: Int) {
		val command = SetToolbarThemeCommand(theme)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view -> view.setToolbarTheme(theme) }
		viewCommands.afterApply(command)
	}

	override fun setToolbarTitle(title: Int) {
		val command = SetToolbarTitleCommand(title)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view -> view.setToolbarTitle(title) }
		viewCommands.afterApply(command)
	}

	/**
	 * The String overload uses SetToolbarTitle1Command and the Int overload uses
	 * SetToolbarTitleCommand. Because replacement is by class, each keeps its own latest entry,
	 * and the one called last is replayed last and therefore wins.
	 */
	override fun setToolbarTitle(title: String) {
		val command = SetToolbarTitle1Command(title)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view -> view.setToolbarTitle(title) }
		viewCommands.afterApply(command)
	}

	/**
	 * Declared with SkipStrategy, so a share requested while no view is attached is lost rather
	 * than repeated later.
	 */
	inner class ShareTextCommand(val text: String, val subject: String) : ViewCommand<WebView>("shareText", SkipStrategy::class.java) {
		override fun apply(view: WebView) = view.shareText(text, subject)
	}

	override fun shareText(text: String, subject: String) {
		val command = ShareTextCommand(text, subject)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view -> view.shareText(text, subject) }
		viewCommands.afterApply(command)
	}

	override fun showBottomBar() {
		val command = ShowBottomBarCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view -> view.showBottomBar() }
		viewCommands.afterApply(command)
	}

	/**
	 * Resource-id variant of showError; it shares the "showError" tag with ShowErrorCommand but is
	 * a separate class.
	 */
	inner class ShowError1Command(val errorRes: Int) : ViewCommand<WebView>("showError", SkipStrategy::class.java) {
		override fun apply(view: WebView) = view.showError(errorRes)
	}

	override fun showError(errorRes: Int) {
		val command = ShowError1Command(errorRes)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view -> view.showError(errorRes) }
		viewCommands.afterApply(command)
	}

	/**
	 * String variant of showError; like the Int variant it is skipped, so errors raised while
	 * detached are never shown.
	 */
	inner class ShowErrorCommand(val error: String) : ViewCommand<WebView>("showError", SkipStrategy::class.java) {
		override fun apply(view: WebView) = view.showError(error)
	}

	override fun showError(error: String) {
		val command = ShowErrorCommand(error)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view -> view.showError(error) }
		viewCommands.afterApply(command)
	}

	/**
	 * Because of SkipStrategy, this command and the anchor View it references are never kept in
	 * the queue.
	 */
	inner class ShowInfoMessage1Command(val message: String,
										val anchor: View,
										val x: Int,
										val y: Int) : ViewCommand<WebView>("showInfoMessage", SkipStrategy::class.java) {
		override fun apply(view: WebView) = view.showInfoMessage(message, anchor, x, y)
	}

	inner class ShowInfoMessageCommand(val messageRes: Int,
									   val anchor: View,
									   val x: Int,
									   val y: Int) : ViewCommand<WebView>("showInfoMessage", SkipStrategy::class.java) {
		override fun apply(view: WebView) = view.showInfoMessage(messageRes, anchor, x, y)
	}

	/**
	 * Here the String overload builds ShowInfoMessage1Command and the Int overload builds
	 * ShowInfoMessageCommand, which is the reverse of the suffix pairing used for showError.
	 */
	override fun showInfoMessage(message: String, anchor: View, x: Int, y: Int) {
		val command = ShowInfoMessage1Command(message, anchor, x, y)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view -> view.showInfoMessage(message, anchor, x, y) }
		viewCommands.afterApply(command)
	}

	override fun showInfoMessage(messageRes: Int, anchor: View, x: Int, y: Int) {
		val command = ShowInfoMessageCommand(messageRes, anchor, x, y)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view -> view.showInfoMessage(messageRes, anchor, x, y) }
		viewCommands.afterApply(command)
	}

	/**
	 * The View argument is forwarded unchanged to each attached WebView.
	 */
	override fun showKeyboard(view: View) {
		val command = ShowKeyboardCommand(view)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		// The lambda parameter is named webView because naming it view would shadow the View
		// argument inside the call.
		views.forEach { webView -> webView.showKeyboard(view) }
		viewCommands.afterApply(command)
	}

	inner class ShowMessage1Command(val messageRes: Int) : ViewCommand<WebView>("showMessage", SkipStrategy::class.java) {
		override fun apply(view: WebView) = view.showMessage(messageRes)
	}

	override fun showMessage(messageRes: Int) {
		val command = ShowMessage1Command(messageRes)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view -> view.showMessage(messageRes) }
		viewCommands.afterApply(command)
	}

	inner class ShowMessageCommand(val message: String) : ViewCommand<WebView>("showMessage", SkipStrategy::class.java) {
		override fun apply(view: WebView) = view.showMessage(message)
	}

	override fun showMessage(message: String) {
		val command = ShowMessageCommand(message)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view -> view.showMessage(message) }
		viewCommands.afterApply(command)
	}

	override fun showProgress() {
		val command = ShowProgressCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view -> view.showProgress() }
		viewCommands.afterApply(command)
	}

	inner class ShowSuccessMessageCommand(val messageRes: Int, val duration: Int?) : ViewCommand<WebView>("showSuccessMessage", SkipStrategy::class.java) {
		override fun apply(view: WebView) = view.showSuccessMessage(messageRes, duration)
	}

	/**
	 * duration is nullable and passed through as is, so a null reaches the view unchanged.
	 */
	override fun showSuccessMessage(messageRes: Int, duration: Int?) {
		val command = ShowSuccessMessageCommand(messageRes, duration)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view -> view.showSuccessMessage(messageRes, duration) }
		viewCommands.afterApply(command)
	}

	inner class ShowSuccessMessage1Command(val message: String, val duration: Int?) : ViewCommand<WebView>("showSuccessMessage", SkipStrategy::class.java) {
		override fun apply(view: WebView) = view.showSuccessMessage(message, duration)
	}

	override fun showSuccessMessage(message: String, duration: Int?) {
		val command = ShowSuccessMessage1Command(message, duration)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view -> view.showSuccessMessage(message, duration) }
		viewCommands.afterApply(command)
	}

	override fun showToolbar() {
		val command = ShowToolbarCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view -> view.showToolbar() }
		viewCommands.afterApply(command)
	}

	/**
	 * Skipped, so a sign-out issued while detached never reaches a view and is not replayed when a
	 * view re-attaches.
	 */
	override fun signOutUser() {
		val command = SignOutUserCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view -> view.signOutUser() }
		viewCommands.afterApply(command)
	}

	/**
	 * Skipped like the other one-shot actions, so the service is started only through a view
	 * attached at call time.
	 */
	override fun startPlayerService() {
		val command = StartPlayerServiceCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view -> view.startPlayerService() }
		viewCommands.afterApply(command)
	}

	override fun stopCurrentlyPlayingMedia() {
		val command = StopCurrentlyPlayingMediaCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view -> view.stopCurrentlyPlayingMedia() }
		viewCommands.afterApply(command)
	}

	/**
	 * Skipped; a vibration requested with no attached view simply does nothing.
	 */
	override fun vibrate() {
		val command = VibrateCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view -> view.vibrate() }
		viewCommands.afterApply(command)
	}


	/**
	 * tag may be null and is forwarded to the view as given.
	 */
	inner class CancelNotificationCommand(private val tag: String?,
										  val id: Int) : ViewCommand<WebView>("cancelNotification", SkipStrategy::class.java) {
		override fun apply(view: WebView) = view.cancelNotification(tag, id)
	}

	/**
	 * Every command class from here on is the replay path: Moxy invokes apply on a newly attached
	 * view for whatever the strategy kept queued.
	 */
	inner class DrawFragmentsBelowStatusBarCommand : ViewCommand<WebView>("drawFragmentsBelowStatusBar", AddToEndSingleStrategy::class.java) {
		override fun apply(view: WebView) = view.drawFragmentsBelowStatusBar()
	}

	inner class DrawFragmentsBelowToolbarCommand : ViewCommand<WebView>("drawFragmentsBelowToolbar", AddToEndSingleStrategy::class.java) {
		override fun apply(view: WebView) = view.drawFragmentsBelowToolbar()
	}

	inner class HideBottomBarCommand : ViewCommand<WebView>("hideBottomBar", AddToEndSingleStrategy::class.java) {
		override fun apply(view: WebView) = view.hideBottomBar()
	}

	inner class HideKeyboardCommand : ViewCommand<WebView>("hideKeyboard", SkipStrategy::class.java) {
		override fun apply(view: WebView) = view.hideKeyboard()
	}

	inner class HideProgressCommand : ViewCommand<WebView>("hideProgress", AddToEndSingleStrategy::class.java) {
		override fun apply(view: WebView) = view.hideProgress()
	}

	inner class HideToolbarCommand : ViewCommand<WebView>("hideToolbar", AddToEndSingleStrategy::class.java) {
		override fun apply(view: WebView) = view.hideToolbar()
	}

	inner class LoadUrlCommand(val linkUrl: String) : ViewCommand<WebView>("loadUrl", AddToEndSingleStrategy::class.java) {
		override fun apply(view: WebView) = view.loadUrl(linkUrl)
	}

	inner class OpenMainCommand : ViewCommand<WebView>("openMain", SkipStrategy::class.java) {
		override fun apply(view: WebView) = view.openMain()
	}

	inner class OpenPlayStoreCommand : ViewCommand<WebView>("openPlayStore", SkipStrategy::class.java) {
		override fun apply(view: WebView) = view.openPlayStore()
	}

	inner class SetToolbarColorCommand(val color: Int) : ViewCommand<WebView>("setToolbarColor", AddToEndSingleStrategy::class.java) {
		override fun apply(view: WebView) = view.setToolbarColor(color)
	}

	inner class SetToolbarThemeCommand(val theme: Int) : ViewCommand<WebView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {
		override fun apply(view: WebView) = view.setToolbarTheme(theme)
	}

	inner class SetToolbarTitle1Command(val title: String) : ViewCommand<WebView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
		override fun apply(view: WebView) = view.setToolbarTitle(title)
	}

	/**
	 * The field is named titleRes, while the calling method's parameter is named title.
	 */
	inner class SetToolbarTitleCommand(val titleRes: Int) : ViewCommand<WebView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
		override fun apply(view: WebView) = view.setToolbarTitle(titleRes)
	}

	inner class ShowBottomBarCommand : ViewCommand<WebView>("showBottomBar", AddToEndSingleStrategy::class.java) {
		override fun apply(view: WebView) = view.showBottomBar()
	}

	/**
	 * The field view holds the View to focus and is distinct from the WebView receiving the
	 * command.
	 */
	inner class ShowKeyboardCommand(val view: View) : ViewCommand<WebView>("showKeyboard", SkipStrategy::class.java) {
		/**
		 * The this@ShowKeyboardCommand qualifier is required because the apply parameter is also
		 * called view and would otherwise shadow the stored field.
		 */
		override fun apply(view: WebView) = view.showKeyboard(this@ShowKeyboardCommand.view)
	}

	inner class ShowProgressCommand : ViewCommand<WebView>("showProgress", AddToEndSingleStrategy::class.java) {
		override fun apply(view: WebView) = view.showProgress()
	}

	inner class ShowToolbarCommand : ViewCommand<WebView>("showToolbar", AddToEndSingleStrategy::class.java) {
		override fun apply(view: WebView) = view.showToolbar()
	}

	/**
	 * The SkipStrategy commands below run only on views attached at call time.
	 */
	inner class SignOutUserCommand : ViewCommand<WebView>("signOutUser", SkipStrategy::class.java) {
		override fun apply(view: WebView) = view.signOutUser()
	}

	inner class StartPlayerServiceCommand : ViewCommand<WebView>("startPlayerService", SkipStrategy::class.java) {
		override fun apply(view: WebView) = view.startPlayerService()
	}

	inner class StopCurrentlyPlayingMediaCommand : ViewCommand<WebView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {
		override fun apply(view: WebView) = view.stopCurrentlyPlayingMedia()
	}

	inner class VibrateCommand : ViewCommand<WebView>("vibrate", SkipStrategy::class.java) {
		override fun apply(view: WebView) = view.vibrate()
	}
}

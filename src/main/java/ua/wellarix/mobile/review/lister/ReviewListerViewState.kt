/*
 * Implements ReviewListerView by wrapping each call in a Moxy ViewCommand and forwarding it to
 * every attached view, so a presenter can call the view whether or not a screen is attached. Every
 * method takes the same steps in the same order: it builds the command, lets
 * viewCommands.beforeApply run the command's strategy on the queue, returns if no view is
 * attached, calls each view, and then runs afterApply. The strategy class named in each inner
 * command decides replay. AddToEndSingleStrategy commands stay queued and run again on views that
 * attach later. SkipStrategy commands are never queued, so they are lost when no view is attached.
 */
package ua.wellarix.mobile.review.lister

import android.view.View
import androidx.paging.PagingData
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ua.wellarix.mobile.review.entity.FeaturedBookReviewEntity

// Moxy locates the view state by the "$$State" class name
class `ReviewListerView$$State` : MvpViewState<ReviewListerView>(), ReviewListerView {

	/**
	 * A share request uses SkipStrategy, so when no view is attached the subject and text are
	 * dropped rather than delivered later.
	 */
	override fun shareText(subject: String, text: String) {
		val command = ShareTextCommand(subject, text)
		// beforeApply has to come before the hasNotView check: for AddToEndSingle commands this is
		// the step that stores the command, so the queue is updated even when the method returns
		// early.
		viewCommands.beforeApply(command)

		// Returning here also skips afterApply, so the queue stays as beforeApply left it.
		if (hasNotView()) {
			return
		}

		// views may hold more than one attached view, and each one receives the same arguments in
		// turn.
		for (view in views) {
			view.shareText(subject, text)
		}

		// afterApply runs only after every attached view has handled the call.
		viewCommands.afterApply(command)
	}

	/**
	 * The nullable tag is passed on unchanged to each view and to the command.
	 */
	override fun cancelNotification(tag: String?, id: Int) {
		val command = CancelNotificationCommand(tag, id)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.cancelNotification(tag, id)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Like the other SkipStrategy calls, this only reaches views attached at this moment and is
	 * never repeated for a view that attaches later.
	 */
	override fun startPlayerService() {
		val command = StartPlayerServiceCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.startPlayerService()
		}

		viewCommands.afterApply(command)
	}

	override fun openPlayStore() {
		val command = OpenPlayStoreCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.openPlayStore()
		}

		viewCommands.afterApply(command)
	}

	override fun stopCurrentlyPlayingMedia() {
		val command = StopCurrentlyPlayingMediaCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.stopCurrentlyPlayingMedia()
		}

		viewCommands.afterApply(command)
	}

	override fun vibrate() {
		val command = VibrateCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.vibrate()
		}

		viewCommands.afterApply(command)
	}

	/**
	 * showInfoMessage has two overloads, one taking text and one taking a resource id, and each
	 * builds its own command class.
	 */
	override fun showInfoMessage(message: String, view: View, xOffset: Int, yOffset: Int) {
		val command = ShowInfoMessage1Command(message, view, xOffset, yOffset)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		// The loop variable is named view1 because the parameter view already holds the Android
		// View that the message is positioned against.
		for (view1 in views) {
			view1.showInfoMessage(message, view, xOffset, yOffset)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * This overload keeps the argument order of the text overload; only the type of the first
	 * parameter differs.
	 */
	override fun showInfoMessage(messageRes: Int, view: View, xOffset: Int, yOffset: Int) {
		val command = ShowInfoMessageCommand(messageRes, view, xOffset, yOffset)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view1 in views) {
			view1.showInfoMessage(messageRes, view, xOffset, yOffset)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * HideBottomBarCommand and ShowBottomBarCommand are separate classes, so
	 * AddToEndSingleStrategy keeps the latest entry of each in the queue. A view that attaches
	 * later replays both in the order of their most recent calls. For example, after hide, show,
	 * hide, the queue holds show and then hide, so hide runs last.
	 */
	override fun hideBottomBar() {
		val command = HideBottomBarCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.hideBottomBar()
		}

		viewCommands.afterApply(command)
	}

	override fun showBottomBar() {
		val command = ShowBottomBarCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showBottomBar()
		}

		viewCommands.afterApply(command)
	}

	/**
	 * The toolbar show and hide calls pair up the same way as the bottom bar: each keeps one
	 * queued entry, and the queue order follows their last calls.
	 */
	override fun showToolbar() {
		val command = ShowToolbarCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showToolbar()
		}

		viewCommands.afterApply(command)
	}

	override fun hideToolbar() {
		val command = HideToolbarCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.hideToolbar()
		}

		viewCommands.afterApply(command)
	}

	/**
	 * openMain and signOutUser are one-off actions under SkipStrategy, so a view that attaches
	 * later never runs them again.
	 */
	override fun openMain() {
		val command = OpenMainCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.openMain()
		}

		viewCommands.afterApply(command)
	}

	override fun signOutUser() {
		val command = SignOutUserCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.signOutUser()
		}

		viewCommands.afterApply(command)
	}

	/**
	 * The two drawFragments commands are separate classes, so both can sit in the queue at once,
	 * and replay follows the order of their most recent calls.
	 */
	override fun drawFragmentsBelowStatusBar() {
		val command = DrawFragmentsBelowStatusBarCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.drawFragmentsBelowStatusBar()
		}

		viewCommands.afterApply(command)
	}

	override fun drawFragmentsBelowToolbar() {
		val command = DrawFragmentsBelowToolbarCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.drawFragmentsBelowToolbar()
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Only the newest colour id stays queued: AddToEndSingleStrategy removes an earlier
	 * SetToolbarColorCommand before it adds this one. For example, calls with colours A and then B
	 * leave only B for a view that attaches later.
	 */
	override fun setToolbarColor(colorRes: Int) {
		val command = SetToolbarColorCommand(colorRes)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.setToolbarColor(colorRes)
		}

		viewCommands.afterApply(command)
	}

	override fun setToolbarTheme(themeRes: Int) {
		val command = SetToolbarThemeCommand(themeRes)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.setToolbarTheme(themeRes)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * The string title and the resource title use different command classes. Setting a string
	 * title therefore does not remove a queued resource title; both replay, in the order of their
	 * latest calls.
	 */
	override fun setToolbarTitle(title: String) {
		val command = SetToolbarTitle1Command(title)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.setToolbarTitle(title)
		}

		viewCommands.afterApply(command)
	}

	override fun setToolbarTitle(titleRes: Int) {
		val command = SetToolbarTitleCommand(titleRes)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.setToolbarTitle(titleRes)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Progress visibility is queued, so a view that attaches while loading still receives the last
	 * show or hide.
	 */
	override fun hideProgress() {
		val command = HideProgressCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.hideProgress()
		}

		viewCommands.afterApply(command)
	}

	override fun showProgress() {
		val command = ShowProgressCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showProgress()
		}

		viewCommands.afterApply(command)
	}

	/**
	 * SkipStrategy keeps ShowKeyboardCommand out of the queue, so the Android View passed in is
	 * not held for replay.
	 */
	override fun showKeyboard(view: View) {
		val command = ShowKeyboardCommand(view)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view1 in views) {
			view1.showKeyboard(view)
		}

		viewCommands.afterApply(command)
	}

	override fun hideKeyboard() {
		val command = HideKeyboardCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.hideKeyboard()
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Success, plain and error messages are all Skip commands, so a message sent while no view is
	 * attached is never shown later.
	 */
	override fun showSuccessMessage(message: String, iconRes: Int?) {
		val command = ShowSuccessMessage1Command(message, iconRes)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showSuccessMessage(message, iconRes)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * iconRes may be null and is forwarded to each view as given.
	 */
	override fun showSuccessMessage(messageRes: Int, iconRes: Int?) {
		val command = ShowSuccessMessageCommand(messageRes, iconRes)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showSuccessMessage(messageRes, iconRes)
		}

		viewCommands.afterApply(command)
	}

	override fun showMessage(message: String) {
		val command = ShowMessageCommand(message)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showMessage(message)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * The suffix 1 marks the string overload for showInfoMessage and showSuccessMessage, but the
	 * resource overload here and in showError. Check the constructor argument, not the suffix,
	 * when matching a command to its overload.
	 */
	override fun showMessage(messageRes: Int) {
		val command = ShowMessage1Command(messageRes)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showMessage(messageRes)
		}

		viewCommands.afterApply(command)
	}

	override fun showError(error: String) {
		val command = ShowErrorCommand(error)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showError(error)
		}

		viewCommands.afterApply(command)
	}

	override fun showError(errorRes: Int) {
		val command = ShowError1Command(errorRes)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showError(errorRes)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * refreshReviews is a Skip command, so a refresh requested while no view is attached is
	 * dropped, not deferred.
	 */
	override fun refreshReviews() {
		val command = RefreshReviewsCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.refreshReviews()
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Of the calls declared in ReviewListerView, this is the only one that is queued.
	 * AddToEndSingleStrategy keeps just the latest PagingData, so a view that attaches later
	 * receives that value again.
	 */
	override fun showReviews(reviews: PagingData<FeaturedBookReviewEntity>) {
		val command = ShowReviewsCommand(reviews)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showReviews(reviews)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Opening the details screen passes the review id together with the product id and title. As a
	 * Skip command it never runs again on reattach, so the screen is not opened a second time.
	 */
	override fun openReviewDetails(reviewId: String, productId: String, productTitle: String) {
		val command = OpenReviewDetailsCommand(reviewId, productId, productTitle)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.openReviewDetails(reviewId, productId, productTitle)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * This gets the same one-time handling as openReviewDetails, but without a review id.
	 */
	override fun openReviewUpdate(productId: String, productTitle: String) {
		val command = OpenReviewUpdateCommand(productId, productTitle)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.openReviewUpdate(productId, productTitle)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Each of the four helpful and not-helpful worker launches is a Skip command that takes a
	 * reviewId, so a launch asked for with no attached view does not happen later.
	 */
	override fun launchRemoveReviewAsNotHelpfulWorker(reviewId: String) {
		val command = LaunchRemoveReviewAsNotHelpfulWorkerCommand(reviewId)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.launchRemoveReviewAsNotHelpfulWorker(reviewId)
		}

		viewCommands.afterApply(command)
	}

	override fun launchAddReviewAsNotHelpfulWorker(reviewId: String) {
		val command = LaunchAddReviewAsNotHelpfulWorkerCommand(reviewId)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.launchAddReviewAsNotHelpfulWorker(reviewId)
		}

		viewCommands.afterApply(command)
	}

	override fun launchRemoveReviewAsHelpfulWorker(reviewId: String) {
		val command = LaunchRemoveReviewAsHelpfulWorkerCommand(reviewId)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.launchRemoveReviewAsHelpfulWorker(reviewId)
		}

		viewCommands.afterApply(command)
	}

	override fun launchAddReviewAsHelpfulWorker(reviewId: String) {
		val command = LaunchAddReviewAsHelpfulWorkerCommand(reviewId)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.launchAddReviewAsHelpfulWorker(reviewId)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * The string passed to ViewCommand is the command's tag, and the class passed with it is the
	 * strategy that Moxy applies in beforeApply and afterApply.
	 */
	inner class ShareTextCommand(val subject: String, val text: String) :
		ViewCommand<ReviewListerView>("shareText", SkipStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.shareText(subject, text)
		}
	}

	/**
	 * The nullable tag parameter of cancelNotification is stored as notificationTag, a name
	 * separate from the command's own ViewCommand tag string.
	 */
	inner class CancelNotificationCommand(val notificationTag: String?, val id: Int) :
		ViewCommand<ReviewListerView>("cancelNotification", SkipStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.cancelNotification(notificationTag, id)
		}
	}

	inner class StartPlayerServiceCommand :
		ViewCommand<ReviewListerView>("startPlayerService", SkipStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.startPlayerService()
		}
	}

	inner class OpenPlayStoreCommand :
		ViewCommand<ReviewListerView>("openPlayStore", SkipStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.openPlayStore()
		}
	}

	inner class StopCurrentlyPlayingMediaCommand :
		ViewCommand<ReviewListerView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.stopCurrentlyPlayingMedia()
		}
	}

	inner class VibrateCommand : ViewCommand<ReviewListerView>("vibrate", SkipStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.vibrate()
		}
	}

	/**
	 * This holds the text variant of showInfoMessage. Both info message commands share the tag
	 * showInfoMessage but are different classes.
	 */
	inner class ShowInfoMessage1Command(val message: String,  val view: View, val xOffset: Int, val yOffset: Int) :
		ViewCommand<ReviewListerView>("showInfoMessage", SkipStrategy::class.java) {
		/**
		 * The property view, which is the Android View the message is positioned against, shadows
		 * the parameter, so this.view is the position and the method is called on the parameter.
		 */
		override fun apply(view: ReviewListerView) {
			view.showInfoMessage(message, this.view, xOffset, yOffset)
		}
	}

	inner class ShowInfoMessageCommand(val messageRes: Int,  val view: View, val xOffset: Int, val yOffset: Int) :
		ViewCommand<ReviewListerView>("showInfoMessage", SkipStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.showInfoMessage(messageRes, this.view, xOffset, yOffset)
		}
	}

	/**
	 * When AddToEndSingleStrategy decides which queued entry to replace, it compares command
	 * classes, not tags.
	 */
	inner class HideBottomBarCommand :
		ViewCommand<ReviewListerView>("hideBottomBar", AddToEndSingleStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.hideBottomBar()
		}
	}

	inner class ShowBottomBarCommand :
		ViewCommand<ReviewListerView>("showBottomBar", AddToEndSingleStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.showBottomBar()
		}
	}

	inner class ShowToolbarCommand :
		ViewCommand<ReviewListerView>("showToolbar", AddToEndSingleStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.showToolbar()
		}
	}

	inner class HideToolbarCommand :
		ViewCommand<ReviewListerView>("hideToolbar", AddToEndSingleStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.hideToolbar()
		}
	}

	inner class OpenMainCommand : ViewCommand<ReviewListerView>("openMain", SkipStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.openMain()
		}
	}

	inner class SignOutUserCommand :
		ViewCommand<ReviewListerView>("signOutUser", SkipStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.signOutUser()
		}
	}

	/**
	 * This is queued, so a view that attaches later receives the same drawFragmentsBelowStatusBar
	 * call again.
	 */
	inner class DrawFragmentsBelowStatusBarCommand :
		ViewCommand<ReviewListerView>("drawFragmentsBelowStatusBar", AddToEndSingleStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.drawFragmentsBelowStatusBar()
		}
	}

	inner class DrawFragmentsBelowToolbarCommand :
		ViewCommand<ReviewListerView>("drawFragmentsBelowToolbar", AddToEndSingleStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.drawFragmentsBelowToolbar()
		}
	}

	/**
	 * colorRes is stored so that replay passes the same id that was last queued.
	 */
	inner class SetToolbarColorCommand(val colorRes: Int) :
		ViewCommand<ReviewListerView>("setToolbarColor", AddToEndSingleStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.setToolbarColor(colorRes)
		}
	}

	inner class SetToolbarThemeCommand(val themeRes: Int) :
		ViewCommand<ReviewListerView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.setToolbarTheme(themeRes)
		}
	}

	inner class SetToolbarTitle1Command(val title: String) :
		ViewCommand<ReviewListerView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.setToolbarTitle(title)
		}
	}

	/**
	 * This shares the tag setToolbarTitle with SetToolbarTitle1Command, but replacement goes by
	 * class, so neither one removes the other.
	 */
	inner class SetToolbarTitleCommand(val titleRes: Int) :
		ViewCommand<ReviewListerView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.setToolbarTitle(titleRes)
		}
	}

	/**
	 * Show and hide progress are separate classes, so each keeps its own latest entry in the
	 * queue.
	 */
	inner class HideProgressCommand :
		ViewCommand<ReviewListerView>("hideProgress", AddToEndSingleStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.hideProgress()
		}
	}

	inner class ShowProgressCommand :
		ViewCommand<ReviewListerView>("showProgress", AddToEndSingleStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.showProgress()
		}
	}

	/**
	 * Here view is the Android View that should take focus, while the apply parameter of the same
	 * name is the screen, hence this.view below.
	 */
	inner class ShowKeyboardCommand(val view: View) :
		ViewCommand<ReviewListerView>("showKeyboard", SkipStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.showKeyboard(this.view)
		}
	}

	inner class HideKeyboardCommand :
		ViewCommand<ReviewListerView>("hideKeyboard", SkipStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.hideKeyboard()
		}
	}

	inner class ShowSuccessMessage1Command(val message: String, val iconRes: Int?) :
		ViewCommand<ReviewListerView>("showSuccessMessage", SkipStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.showSuccessMessage(message, iconRes)
		}
	}

	/**
	 * The nullable iconRes is kept as given and passed through on apply.
	 */
	inner class ShowSuccessMessageCommand(val messageRes: Int, val iconRes: Int?) :
		ViewCommand<ReviewListerView>("showSuccessMessage", SkipStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.showSuccessMessage(messageRes, iconRes)
		}
	}

	inner class ShowMessage1Command(val messageRes: Int) :
		ViewCommand<ReviewListerView>("showMessage", SkipStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.showMessage(messageRes)
		}
	}

	inner class ShowMessageCommand(val message: String) :
		ViewCommand<ReviewListerView>("showMessage", SkipStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.showMessage(message)
		}
	}

	inner class ShowError1Command(val errorRes: Int) :
		ViewCommand<ReviewListerView>("showError", SkipStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.showError(errorRes)
		}
	}

	inner class ShowErrorCommand(val error: String) :
		ViewCommand<ReviewListerView>("showError", SkipStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.showError(error)
		}
	}

	/**
	 * This carries no data; it only forwards refreshReviews to the view it is applied to.
	 */
	inner class RefreshReviewsCommand :
		ViewCommand<ReviewListerView>("refreshReviews", SkipStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.refreshReviews()
		}
	}

	/**
	 * The command keeps a reference to the PagingData it was given, so the queued entry replays
	 * that same object rather than a fresh stream.
	 */
	inner class ShowReviewsCommand(val reviews: PagingData<FeaturedBookReviewEntity>) :
		ViewCommand<ReviewListerView>("showReviews", AddToEndSingleStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.showReviews(reviews)
		}
	}

	/**
	 * All three identifiers are stored so that apply passes them on in the order the caller
	 * supplied.
	 */
	inner class OpenReviewDetailsCommand(val reviewId: String, val productId: String,  val productTitle: String) :
		ViewCommand<ReviewListerView>("openReviewDetails", SkipStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.openReviewDetails(reviewId, productId, productTitle)
		}
	}

	inner class OpenReviewUpdateCommand(val productId: String, val productTitle: String) :
		ViewCommand<ReviewListerView>("openReviewUpdate", SkipStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.openReviewUpdate(productId, productTitle)
		}
	}

	/**
	 * The four worker commands differ only in which view method apply calls; each stores the
	 * reviewId alone.
	 */
	inner class LaunchRemoveReviewAsNotHelpfulWorkerCommand(val reviewId: String) :
		ViewCommand<ReviewListerView>("launchRemoveReviewAsNotHelpfulWorker", SkipStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.launchRemoveReviewAsNotHelpfulWorker(reviewId)
		}
	}

	inner class LaunchAddReviewAsNotHelpfulWorkerCommand(val reviewId: String) :
		ViewCommand<ReviewListerView>("launchAddReviewAsNotHelpfulWorker", SkipStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.launchAddReviewAsNotHelpfulWorker(reviewId)
		}
	}

	inner class LaunchRemoveReviewAsHelpfulWorkerCommand(val reviewId: String) :
		ViewCommand<ReviewListerView>("launchRemoveReviewAsHelpfulWorker", SkipStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.launchRemoveReviewAsHelpfulWorker(reviewId)
		}
	}

	/**
	 * Like its three siblings, this command uses SkipStrategy and is never queued for replay.
	 */
	inner class LaunchAddReviewAsHelpfulWorkerCommand(val reviewId: String) :
		ViewCommand<ReviewListerView>("launchAddReviewAsHelpfulWorker", SkipStrategy::class.java) {
		override fun apply(view: ReviewListerView) {
			view.launchAddReviewAsHelpfulWorker(reviewId)
		}
	}
}

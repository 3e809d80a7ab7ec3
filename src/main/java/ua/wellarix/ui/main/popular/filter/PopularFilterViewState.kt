/*
 * Implements PopularFilterView for the presenter side: it records each view call as a Moxy command
 * and then forwards it to every attached view. Each override follows the same path: it builds a
 * command holding the arguments and hands it to viewCommands.beforeApply so the strategy can
 * update the replay queue. It then returns early if no view is attached, calls the method directly
 * on each view, and finally calls afterApply. Commands under AddToEndSingleStrategy stay queued
 * and are replayed through apply when a view attaches, while SkipStrategy commands are not queued
 * and reach only views attached at call time. The nested command classes exist to capture
 * arguments for that replay.
 */
package ua.wellarix.ui.main.popular.filter

import android.view.View
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ua.wellarix.ui.main.popular.entity.FeaturedFilterEntity

/**
 * Every method declared in PopularFilterView or inherited from BaseMvpView is overridden here, so
 * a presenter can call any of them whether or not a view is attached; views and viewCommands come
 * from MvpViewState.
 */
class `PopularFilterView$$State` : MvpViewState<PopularFilterView>(), PopularFilterView
{
	// Skip strategy: with no view attached, the cancellation is dropped rather than saved for
	// later.
	override fun cancelNotification(tag: String?, id: Int)
	{
		val command = CancelNotificationCommand(tag, id)
		// beforeApply runs ahead of the view check so the strategy sees every call, including
		// calls made while detached; for queued strategies this is what lets a later view receive
		// it.
		viewCommands.beforeApply(command)
		// With zero attached views nothing is forwarded and afterApply is not reached.
		if (hasNotView())
		{
			return
		}
		// Views receive the direct call, not command.apply, so each attached view gets the same
		// arguments in iteration order.
		for (view in views)
		{
			view.cancelNotification(tag, id)
		}
		// Reached only after every attached view has handled the call.
		viewCommands.afterApply(command)
	}

	// Captures the arguments so apply can repeat the call later; tag may be null and is passed
	// through unchanged.
	inner class CancelNotificationCommand(private val tag: String?, val id: Int) :
		ViewCommand<PopularFilterView>("cancelNotification", SkipStrategy::class.java)
	{
		/**
		 * Used when the queue replays commands; the override above calls the view directly
		 * instead.
		 */
		override fun apply(mvpView: PopularFilterView)
		{
			mvpView.cancelNotification(tag, id)
		}
	}

	// AddToEndSingle strategy: the command stays queued, so a view that attaches after this call
	// still receives it.
	override fun drawFragmentsBelowStatusBar()
	{
		val command = DrawFragmentsBelowStatusBarCommand()
		viewCommands.beforeApply(command)
		if (hasNotView())
		{
			return
		}
		for (view in views)
		{
			view.drawFragmentsBelowStatusBar()
		}
		viewCommands.afterApply(command)
	}

	// Takes no arguments, so the queued command only records that the call happened; repeated
	// calls keep a single queued entry of this class.
	inner class DrawFragmentsBelowStatusBarCommand :
		ViewCommand<PopularFilterView>("drawFragmentsBelowStatusBar", AddToEndSingleStrategy::class.java)
	{
		override fun apply(mvpView: PopularFilterView)
		{
			mvpView.drawFragmentsBelowStatusBar()
		}
	}

	override fun drawFragmentsBelowToolbar()
	{
		val command = DrawFragmentsBelowToolbarCommand()
		viewCommands.beforeApply(command)
		if (hasNotView())
		{
			return
		}
		for (view in views)
		{
			view.drawFragmentsBelowToolbar()
		}
		viewCommands.afterApply(command)
	}

	inner class DrawFragmentsBelowToolbarCommand :
		ViewCommand<PopularFilterView>("drawFragmentsBelowToolbar", AddToEndSingleStrategy::class.java)
	{
		override fun apply(mvpView: PopularFilterView)
		{
			mvpView.drawFragmentsBelowToolbar()
		}
	}

	override fun hideBottomBar()
	{
		val command = HideBottomBarCommand()
		viewCommands.beforeApply(command)
		if (hasNotView())
		{
			return
		}
		for (view in views)
		{
			view.hideBottomBar()
		}
		viewCommands.afterApply(command)
	}

	inner class HideBottomBarCommand :
		ViewCommand<PopularFilterView>("hideBottomBar", AddToEndSingleStrategy::class.java)
	{
		override fun apply(mvpView: PopularFilterView)
		{
			mvpView.hideBottomBar()
		}
	}

	// Skip strategy: hiding the keyboard affects only views attached at the moment of the call.
	override fun hideKeyboard()
	{
		val command = HideKeyboardCommand()
		viewCommands.beforeApply(command)
		if (hasNotView())
		{
			return
		}
		for (view in views)
		{
			view.hideKeyboard()
		}
		viewCommands.afterApply(command)
	}

	inner class HideKeyboardCommand :
		ViewCommand<PopularFilterView>("hideKeyboard", SkipStrategy::class.java)
	{
		override fun apply(mvpView: PopularFilterView)
		{
			mvpView.hideKeyboard()
		}
	}

	// Queued like showProgress, so the order of the two in the queue decides the state a
	// reattaching view ends in.
	override fun hideProgress()
	{
		val command = HideProgressCommand()
		viewCommands.beforeApply(command)
		if (hasNotView())
		{
			return
		}
		for (view in views)
		{
			view.hideProgress()
		}
		viewCommands.afterApply(command)
	}

	inner class HideProgressCommand :
		ViewCommand<PopularFilterView>("hideProgress", AddToEndSingleStrategy::class.java)
	{
		override fun apply(mvpView: PopularFilterView)
		{
			mvpView.hideProgress()
		}
	}

	override fun hideToolbar()
	{
		val command = HideToolbarCommand()
		viewCommands.beforeApply(command)
		if (hasNotView())
		{
			return
		}
		for (view in views)
		{
			view.hideToolbar()
		}
		viewCommands.afterApply(command)
	}

	inner class HideToolbarCommand :
		ViewCommand<PopularFilterView>("hideToolbar", AddToEndSingleStrategy::class.java)
	{
		override fun apply(mvpView: PopularFilterView)
		{
			mvpView.hideToolbar()
		}
	}

	// Navigation uses the Skip strategy, so a call made while detached is lost, not delayed.
	override fun openMain()
	{
		val command = OpenMainCommand()
		viewCommands.beforeApply(command)
		if (hasNotView())
		{
			return
		}
		for (view in views)
		{
			view.openMain()
		}
		viewCommands.afterApply(command)
	}

	inner class OpenMainCommand : ViewCommand<PopularFilterView>("openMain", SkipStrategy::class.java)
	{
		override fun apply(mvpView: PopularFilterView)
		{
			mvpView.openMain()
		}
	}

	override fun openPlayStore()
	{
		val command = OpenPlayStoreCommand()
		viewCommands.beforeApply(command)
		if (hasNotView())
		{
			return
		}
		for (view in views)
		{
			view.openPlayStore()
		}
		viewCommands.afterApply(command)
	}

	inner class OpenPlayStoreCommand : ViewCommand<PopularFilterView>("openPlayStore", SkipStrategy::class.java)
	{
		override fun apply(mvpView: PopularFilterView)
		{
			mvpView.openPlayStore()
		}
	}

	// Declared AddToEndSingle in PopularFilterView, so the latest list is kept and handed again to
	// any view that attaches later.
	override fun setFilterItems(list: List<FeaturedFilterEntity>)
	{
		// The command keeps the list reference it was given; no copy is made here.
		val command = SetFilterItemsCommand(list)
		viewCommands.beforeApply(command)
		if (hasNotView())
		{
			return
		}
		for (view in views)
		{
			view.setFilterItems(list)
		}
		viewCommands.afterApply(command)
	}

	// The list field gives replay the exact list passed to the most recent call.
	inner class SetFilterItemsCommand(val list: List<FeaturedFilterEntity>) :
		ViewCommand<PopularFilterView>("setFilterItems", AddToEndSingleStrategy::class.java)
	{
		override fun apply(mvpView: PopularFilterView)
		{
			mvpView.setFilterItems(list)
		}
	}

	// Declared @Skip: the filters-changed signal goes once to the currently attached views and is
	// never replayed, so a view attaching later does not report the change again.
	override fun setFiltersChangedResult()
	{
		val command = SetFiltersChangedResultCommand()
		viewCommands.beforeApply(command)
		if (hasNotView())
		{
			return
		}
		for (view in views)
		{
			view.setFiltersChangedResult()
		}
		viewCommands.afterApply(command)
	}

	// No arguments to capture; the command exists only to satisfy the ViewCommand contract for a
	// call that is not queued.
	inner class SetFiltersChangedResultCommand :
		ViewCommand<PopularFilterView>("setFiltersChangedResult", SkipStrategy::class.java)
	{
		override fun apply(mvpView: PopularFilterView)
		{
			mvpView.setFiltersChangedResult()
		}
	}

	// Color and theme are separate command classes, so each keeps only its own latest value for
	// replay.
	override fun setToolbarColor(colorRes: Int)
	{
		val command = SetToolbarColorCommand(colorRes)
		viewCommands.beforeApply(command)
		if (hasNotView())
		{
			return
		}
		for (view in views)
		{
			view.setToolbarColor(colorRes)
		}
		viewCommands.afterApply(command)
	}

	inner class SetToolbarColorCommand(val colorRes: Int) :
		ViewCommand<PopularFilterView>("setToolbarColor", AddToEndSingleStrategy::class.java)
	{
		override fun apply(mvpView: PopularFilterView)
		{
			mvpView.setToolbarColor(colorRes)
		}
	}

	override fun setToolbarTheme(themeRes: Int)
	{
		val command = SetToolbarThemeCommand(themeRes)
		viewCommands.beforeApply(command)
		if (hasNotView())
		{
			return
		}
		for (view in views)
		{
			view.setToolbarTheme(themeRes)
		}
		viewCommands.afterApply(command)
	}

	inner class SetToolbarThemeCommand(val themeRes: Int) :
		ViewCommand<PopularFilterView>("setToolbarTheme", AddToEndSingleStrategy::class.java)
	{
		override fun apply(mvpView: PopularFilterView)
		{
			mvpView.setToolbarTheme(themeRes)
		}
	}

	// The two setToolbarTitle overloads share the tag string but use different command classes:
	// SetToolbarTitle1Command for text and SetToolbarTitleCommand for a resource id.
	override fun setToolbarTitle(title: String)
	{
		val command = SetToolbarTitle1Command(title)
		viewCommands.beforeApply(command)
		if (hasNotView())
		{
			return
		}
		for (view in views)
		{
			view.setToolbarTitle(title)
		}
		viewCommands.afterApply(command)
	}

	// Holds the title text so a reattaching view gets the same string.
	inner class SetToolbarTitle1Command(val title: String) :
		ViewCommand<PopularFilterView>("setToolbarTitle", AddToEndSingleStrategy::class.java)
	{
		override fun apply(mvpView: PopularFilterView)
		{
			mvpView.setToolbarTitle(title)
		}
	}

	override fun setToolbarTitle(titleRes: Int)
	{
		val command = SetToolbarTitleCommand(titleRes)
		viewCommands.beforeApply(command)
		if (hasNotView())
		{
			return
		}
		for (view in views)
		{
			view.setToolbarTitle(titleRes)
		}
		viewCommands.afterApply(command)
	}

	// Holds the resource id rather than resolved text, so the view resolves it when the command is
	// applied.
	inner class SetToolbarTitleCommand(val titleRes: Int) :
		ViewCommand<PopularFilterView>("setToolbarTitle", AddToEndSingleStrategy::class.java)
	{
		override fun apply(mvpView: PopularFilterView)
		{
			mvpView.setToolbarTitle(titleRes)
		}
	}

	// Skip strategy: text and subject go straight to the attached views and are not kept.
	override fun shareText(text: String, subject: String)
	{
		val command = ShareTextCommand(text, subject)
		viewCommands.beforeApply(command)
		if (hasNotView())
		{
			return
		}
		for (view in views)
		{
			view.shareText(text, subject)
		}
		viewCommands.afterApply(command)
	}

	inner class ShareTextCommand(val text: String, val subject: String) :
		ViewCommand<PopularFilterView>("shareText", SkipStrategy::class.java)
	{
		override fun apply(mvpView: PopularFilterView)
		{
			mvpView.shareText(text, subject)
		}
	}

	// hideBottomBar and showBottomBar are separate queued classes, so both can sit in the queue;
	// after hide, show, hide the queue holds show then hide, and a reattaching view ends with the
	// bar hidden.
	override fun showBottomBar()
	{
		val command = ShowBottomBarCommand()
		viewCommands.beforeApply(command)
		if (hasNotView())
		{
			return
		}
		for (view in views)
		{
			view.showBottomBar()
		}
		viewCommands.afterApply(command)
	}

	inner class ShowBottomBarCommand :
		ViewCommand<PopularFilterView>("showBottomBar", AddToEndSingleStrategy::class.java)
	{
		override fun apply(mvpView: PopularFilterView)
		{
			mvpView.showBottomBar()
		}
	}

	// The resource-id and String overloads of showError both use the showError tag and
	// SkipStrategy, so errors raised while detached are never shown later.
	override fun showError(messageId: Int)
	{
		val command = ShowError1Command(messageId)
		viewCommands.beforeApply(command)
		if (hasNotView())
		{
			return
		}
		for (view in views)
		{
			view.showError(messageId)
		}
		viewCommands.afterApply(command)
	}

	inner class ShowError1Command(val messageId: Int) :
		ViewCommand<PopularFilterView>("showError", SkipStrategy::class.java)
	{
		override fun apply(mvpView: PopularFilterView)
		{
			mvpView.showError(messageId)
		}
	}

	override fun showError(message: String)
	{
		val command = ShowErrorCommand(message)
		viewCommands.beforeApply(command)
		if (hasNotView())
		{
			return
		}
		for (view in views)
		{
			view.showError(message)
		}
		viewCommands.afterApply(command)
	}

	inner class ShowErrorCommand(val message: String) :
		ViewCommand<PopularFilterView>("showError", SkipStrategy::class.java)
	{
		override fun apply(mvpView: PopularFilterView)
		{
			mvpView.showError(message)
		}
	}

	// Skip strategy: the anchor View and the offsets are passed only to views attached at call
	// time.
	override fun showInfoMessage(messageId: Int, anchor: View, offsetX: Int, offsetY: Int)
	{
		val command = ShowInfoMessageCommand(messageId, anchor, offsetX, offsetY)
		viewCommands.beforeApply(command)
		if (hasNotView())
		{
			return
		}
		for (view in views)
		{
			view.showInfoMessage(messageId, anchor, offsetX, offsetY)
		}
		viewCommands.afterApply(command)
	}

	// Holds the anchor View reference together with the message id and both offsets.
	inner class ShowInfoMessageCommand(val messageId: Int, val anchor: View, val offsetX: Int, val offsetY: Int) :
		ViewCommand<PopularFilterView>("showInfoMessage", SkipStrategy::class.java)
	{
		override fun apply(mvpView: PopularFilterView)
		{
			mvpView.showInfoMessage(messageId, anchor, offsetX, offsetY)
		}
	}

	override fun showInfoMessage(message: String, anchor: View, offsetX: Int, offsetY: Int)
	{
		val command = ShowInfoMessage1Command(message, anchor, offsetX, offsetY)
		viewCommands.beforeApply(command)
		if (hasNotView())
		{
			return
		}
		for (view in views)
		{
			view.showInfoMessage(message, anchor, offsetX, offsetY)
		}
		viewCommands.afterApply(command)
	}

	inner class ShowInfoMessage1Command(val message: String, val anchor: View, val offsetX: Int, val offsetY: Int) :
		ViewCommand<PopularFilterView>("showInfoMessage", SkipStrategy::class.java)
	{
		override fun apply(mvpView: PopularFilterView)
		{
			mvpView.showInfoMessage(message, anchor, offsetX, offsetY)
		}
	}

	// The parameter view is the widget to focus, not one of the attached MVP views.
	override fun showKeyboard(view: View)
	{
		val command = ShowKeyboardCommand(view)
		viewCommands.beforeApply(command)
		if (hasNotView())
		{
			return
		}
		// The loop variable is view1 because the parameter already uses the name view.
		for (view1 in views)
		{
			view1.showKeyboard(view)
		}
		viewCommands.afterApply(command)
	}

	inner class ShowKeyboardCommand(val view: View) :
		ViewCommand<PopularFilterView>("showKeyboard", SkipStrategy::class.java)
	{
		override fun apply(mvpView: PopularFilterView)
		{
			mvpView.showKeyboard(view)
		}
	}

	// Message overloads mirror showError: the Int and String versions use separate command classes
	// under the same tag.
	override fun showMessage(messageId: Int)
	{
		val command = ShowMessage1Command(messageId)
		viewCommands.beforeApply(command)
		if (hasNotView())
		{
			return
		}
		for (view in views)
		{
			view.showMessage(messageId)
		}
		viewCommands.afterApply(command)
	}

	inner class ShowMessage1Command(val messageId: Int) :
		ViewCommand<PopularFilterView>("showMessage", SkipStrategy::class.java)
	{
		override fun apply(mvpView: PopularFilterView)
		{
			mvpView.showMessage(messageId)
		}
	}

	override fun showMessage(message: String)
	{
		val command = ShowMessageCommand(message)
		viewCommands.beforeApply(command)
		if (hasNotView())
		{
			return
		}
		for (view in views)
		{
			view.showMessage(message)
		}
		viewCommands.afterApply(command)
	}

	inner class ShowMessageCommand(val message: String) :
		ViewCommand<PopularFilterView>("showMessage", SkipStrategy::class.java)
	{
		override fun apply(mvpView: PopularFilterView)
		{
			mvpView.showMessage(message)
		}
	}

	// Paired with hideProgress; both use AddToEndSingle, so after showProgress, hideProgress,
	// showProgress the queue holds hideProgress then showProgress, and a reattaching view ends
	// with progress shown.
	override fun showProgress()
	{
		val command = ShowProgressCommand()
		viewCommands.beforeApply(command)
		if (hasNotView())
		{
			return
		}
		for (view in views)
		{
			view.showProgress()
		}
		viewCommands.afterApply(command)
	}

	inner class ShowProgressCommand :
		ViewCommand<PopularFilterView>("showProgress", AddToEndSingleStrategy::class.java)
	{
		override fun apply(mvpView: PopularFilterView)
		{
			mvpView.showProgress()
		}
	}

	// icon is nullable and is forwarded unchanged, null included, to each view.
	override fun showSuccessMessage(messageId: Int, icon: Int?)
	{
		val command = ShowSuccessMessageCommand(messageId, icon)
		viewCommands.beforeApply(command)
		if (hasNotView())
		{
			return
		}
		for (view in views)
		{
			view.showSuccessMessage(messageId, icon)
		}
		viewCommands.afterApply(command)
	}

	inner class ShowSuccessMessageCommand(val messageId: Int, val icon: Int?) :
		ViewCommand<PopularFilterView>("showSuccessMessage", SkipStrategy::class.java)
	{
		override fun apply(mvpView: PopularFilterView)
		{
			mvpView.showSuccessMessage(messageId, icon)
		}
	}

	override fun showSuccessMessage(message: String, icon: Int?)
	{
		val command = ShowSuccessMessage1Command(message, icon)
		viewCommands.beforeApply(command)
		if (hasNotView())
		{
			return
		}
		for (view in views)
		{
			view.showSuccessMessage(message, icon)
		}
		viewCommands.afterApply(command)
	}

	inner class ShowSuccessMessage1Command(val message: String, val icon: Int?) :
		ViewCommand<PopularFilterView>("showSuccessMessage", SkipStrategy::class.java)
	{
		override fun apply(mvpView: PopularFilterView)
		{
			mvpView.showSuccessMessage(message, icon)
		}
	}

	// Toolbar visibility works like the bottom bar: showToolbar and hideToolbar are queued
	// separately, and the later of the two in the queue wins on replay.
	override fun showToolbar()
	{
		val command = ShowToolbarCommand()
		viewCommands.beforeApply(command)
		if (hasNotView())
		{
			return
		}
		for (view in views)
		{
			view.showToolbar()
		}
		viewCommands.afterApply(command)
	}

	inner class ShowToolbarCommand :
		ViewCommand<PopularFilterView>("showToolbar", AddToEndSingleStrategy::class.java)
	{
		override fun apply(mvpView: PopularFilterView)
		{
			mvpView.showToolbar()
		}
	}

	// Skip strategy: a sign-out requested while no view is attached is never carried out by a view
	// attaching later.
	override fun signOutUser()
	{
		val command = SignOutUserCommand()
		viewCommands.beforeApply(command)
		if (hasNotView())
		{
			return
		}
		for (view in views)
		{
			view.signOutUser()
		}
		viewCommands.afterApply(command)
	}

	inner class SignOutUserCommand : ViewCommand<PopularFilterView>("signOutUser", SkipStrategy::class.java)
	{
		override fun apply(mvpView: PopularFilterView)
		{
			mvpView.signOutUser()
		}
	}

	// startPlayerService and stopCurrentlyPlayingMedia both use the Skip strategy, so they act
	// only on views attached at the call.
	override fun startPlayerService()
	{
		val command = StartPlayerServiceCommand()
		viewCommands.beforeApply(command)
		if (hasNotView())
		{
			return
		}
		for (view in views)
		{
			view.startPlayerService()
		}
		viewCommands.afterApply(command)
	}

	inner class StartPlayerServiceCommand :
		ViewCommand<PopularFilterView>("startPlayerService", SkipStrategy::class.java)
	{
		override fun apply(mvpView: PopularFilterView)
		{
			mvpView.startPlayerService()
		}
	}

	override fun stopCurrentlyPlayingMedia()
	{
		val command = StopCurrentlyPlayingMediaCommand()
		viewCommands.beforeApply(command)
		if (hasNotView())
		{
			return
		}
		for (view in views)
		{
			view.stopCurrentlyPlayingMedia()
		}
		viewCommands.afterApply(command)
	}

	inner class StopCurrentlyPlayingMediaCommand :
		ViewCommand<PopularFilterView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java)
	{
		override fun apply(mvpView: PopularFilterView)
		{
			mvpView.stopCurrentlyPlayingMedia()
		}
	}

	// Skip strategy: a vibration requested with no view attached is discarded.
	override fun vibrate()
	{
		val command = VibrateCommand()
		viewCommands.beforeApply(command)
		if (hasNotView())
		{
			return
		}
		for (view in views)
		{
			view.vibrate()
		}
		viewCommands.afterApply(command)
	}

	inner class VibrateCommand : ViewCommand<PopularFilterView>("vibrate", SkipStrategy::class.java)
	{
		override fun apply(mvpView: PopularFilterView)
		{
			mvpView.vibrate()
		}
	}
}

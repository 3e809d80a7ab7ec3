/*
 * Builds and sends broadcast intents that carry player commands from screens to the playback
 * service and player events back from the service. Activity extensions turn user input (play,
 * play/pause, speed, rewind, stop, seek) into messages. Service extensions report state changes
 * (play, pause, stop, buffering, completion, duration, position). Every intent uses one shared set
 * of extra keys: the book link under File and a PlayerAction code under Action, plus the book
 * object, a position or a duration where relevant. Each function builds a fresh intent and sends
 * it at once, so nothing is kept between calls.
 */
package ua.wellarix.mobile.player.util

import android.app.Activity
import android.app.Service
import android.content.Intent
import ua.wellarix.mobile.player.service.PlayerAction
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity

/**
 * Activity-side senders use the action "ua.wellarix.PlayerControl", while the Service-side senders
 * below use "ua.wellarix.PlayerController". A receiver registered for one action never gets the
 * other's messages. setPackage limits delivery to receivers in this app's own package.
 */
internal fun Activity.sendStartPlayingBroadcast(book: AudioBookEntity, progress: Int) {
    // Starting playback is the only Activity message that carries the whole book. Progress goes
    // under the SeekTo.Position key, the same key sendSeekToBroadcast uses for its target. Passing
    // the book through putExtra requires AudioBookEntity to be Parcelable or Serializable.
    val intent = Intent("ua.wellarix.PlayerControl").setPackage(packageName)
    intent.putExtra("ua.wellarix.PlayerControl.File", book.bookLink)
    intent.putExtra("ua.wellarix.PlayerControl.FileBook", book)
    intent.putExtra("ua.wellarix.PlayerControl.SeekTo.Position", progress)
    intent.putExtra("ua.wellarix.PlayerControl.Action", PlayerAction.ACTION_PLAY.type)
    sendBroadcast(intent)
}

/**
 * Carries just the link and an action code. As with the speed, rewind and stop senders below, no
 * book or position travels with it.
 */
internal fun Activity.sendPlayPauseBroadcast(bookLink: String) {
    val intent = Intent("ua.wellarix.PlayerControl").setPackage(packageName)
    intent.putExtra("ua.wellarix.PlayerControl.File", bookLink)
    intent.putExtra("ua.wellarix.PlayerControl.Action", PlayerAction.ACTION_ACTIVE.type)
    sendBroadcast(intent)
}

internal fun Activity.sendSpeedChangedBroadcast(bookLink: String) {
    val intent = Intent("ua.wellarix.PlayerControl").setPackage(packageName)
    intent.putExtra("ua.wellarix.PlayerControl.File", bookLink)
    intent.putExtra("ua.wellarix.PlayerControl.Action", PlayerAction.ACTION_PLAYER_SPEED_CHANGED.type)
    sendBroadcast(intent)
}

/**
 * Every Service-side sender attaches the full book next to its link, so a listener gets the book
 * data with each event, not only its link.
 */
internal fun Service.sendReviewBroadcast(book: AudioBookEntity) {
    val intent = Intent("ua.wellarix.PlayerController").setPackage(packageName)
    intent.putExtra("ua.wellarix.PlayerControl.File", book.bookLink)
    intent.putExtra("ua.wellarix.PlayerControl.FileBook", book)
    intent.putExtra("ua.wellarix.PlayerControl.Action", PlayerAction.ACTION_REVIEW.type)
    sendBroadcast(intent)
}

internal fun Activity.sendRewindForwardBroadcast(bookLink: String) {
    val intent = Intent("ua.wellarix.PlayerControl").setPackage(packageName)
    intent.putExtra("ua.wellarix.PlayerControl.File", bookLink)
    intent.putExtra("ua.wellarix.PlayerControl.Action", PlayerAction.ACTION_REWIND_FORWARD.type)
    sendBroadcast(intent)
}

internal fun Activity.sendRewindBackwardsBroadcast(bookLink: String) {
    val intent = Intent("ua.wellarix.PlayerControl").setPackage(packageName)
    intent.putExtra("ua.wellarix.PlayerControl.File", bookLink)
    intent.putExtra("ua.wellarix.PlayerControl.Action", PlayerAction.ACTION_REWIND_BACK.type)
    sendBroadcast(intent)
}

/**
 * Shares its name with Service.sendStopBroadcast. Kotlin picks between the two by receiver type
 * and by whether a String or an AudioBookEntity is passed, and they go out under different
 * actions.
 */
internal fun Activity.sendStopBroadcast(bookLink: String) {
    val intent = Intent("ua.wellarix.PlayerControl").setPackage(packageName)
    intent.putExtra("ua.wellarix.PlayerControl.File", bookLink)
    intent.putExtra("ua.wellarix.PlayerControl.Action", PlayerAction.ACTION_STOP.type)
    sendBroadcast(intent)
}

/**
 * Sends only the target position. The Service-side seek message below adds a duration as well.
 */
internal fun Activity.sendSeekToBroadcast(bookLink: String, seekToPosition: Int) {
    val intent = Intent("ua.wellarix.PlayerControl").setPackage(packageName)
    intent.putExtra("ua.wellarix.PlayerControl.File", bookLink)
    intent.putExtra("ua.wellarix.PlayerControl.SeekTo.Position", seekToPosition)
    intent.putExtra("ua.wellarix.PlayerControl.Action", PlayerAction.ACTION_SEEK_TO.type)
    sendBroadcast(intent)
}

internal fun Service.sendStopBroadcast(book: AudioBookEntity) {
    val intent = Intent("ua.wellarix.PlayerController").setPackage(packageName)
    intent.putExtra("ua.wellarix.PlayerControl.File", book.bookLink)
    intent.putExtra("ua.wellarix.PlayerControl.FileBook", book)
    intent.putExtra("ua.wellarix.PlayerControl.Action", PlayerAction.ACTION_STOP.type)
    sendBroadcast(intent)
}

internal fun Service.sendPlayBroadcast(book: AudioBookEntity) {
    val intent = Intent("ua.wellarix.PlayerController").setPackage(packageName)
    intent.putExtra("ua.wellarix.PlayerControl.File", book.bookLink)
    intent.putExtra("ua.wellarix.PlayerControl.FileBook", book)
    intent.putExtra("ua.wellarix.PlayerControl.Action", PlayerAction.ACTION_PLAY.type)
    sendBroadcast(intent)
}

internal fun Service.sendPauseBroadcast(book: AudioBookEntity) {
    val intent = Intent("ua.wellarix.PlayerController").setPackage(packageName)
    intent.putExtra("ua.wellarix.PlayerControl.File", book.bookLink)
    intent.putExtra("ua.wellarix.PlayerControl.FileBook", book)
    intent.putExtra("ua.wellarix.PlayerControl.Action", PlayerAction.ACTION_PAUSE.type)
    sendBroadcast(intent)
}

internal fun Service.sendCompletedBroadcast(book: AudioBookEntity) {
    val intent = Intent("ua.wellarix.PlayerController").setPackage(packageName)
    intent.putExtra("ua.wellarix.PlayerControl.File", book.bookLink)
    intent.putExtra("ua.wellarix.PlayerControl.FileBook", book)
    intent.putExtra("ua.wellarix.PlayerControl.Action", PlayerAction.ACTION_COMPLETED.type)
    sendBroadcast(intent)
}

internal fun Service.sendBufferingBroadcast(book: AudioBookEntity) {
    val intent = Intent("ua.wellarix.PlayerController").setPackage(packageName)
    intent.putExtra("ua.wellarix.PlayerControl.File", book.bookLink)
    intent.putExtra("ua.wellarix.PlayerControl.FileBook", book)
    intent.putExtra("ua.wellarix.PlayerControl.Action", PlayerAction.ACTION_BUFFERING.type)
    sendBroadcast(intent)
}

/**
 * Duration is an Int extra under the Duration key, which only this sender and
 * Service.sendSeekToBroadcast fill.
 */
internal fun Service.sendMaxDurationBroadcast(book: AudioBookEntity, duration: Int) {
    val intent = Intent("ua.wellarix.PlayerController").setPackage(packageName)
    intent.putExtra("ua.wellarix.PlayerControl.File", book.bookLink)
    intent.putExtra("ua.wellarix.PlayerControl.FileBook", book)
    intent.putExtra("ua.wellarix.PlayerControl.Duration", duration)
    intent.putExtra("ua.wellarix.PlayerControl.Action", PlayerAction.ACTION_SET_MAX.type)
    sendBroadcast(intent)
}

/**
 * Position and duration travel together, so a single message gives a listener both the point
 * reached and the total length.
 */
internal fun Service.sendSeekToBroadcast(book: AudioBookEntity, position: Int, duration: Int) {
    val intent = Intent("ua.wellarix.PlayerController").setPackage(packageName)
    intent.putExtra("ua.wellarix.PlayerControl.File", book.bookLink)
    intent.putExtra("ua.wellarix.PlayerControl.FileBook", book)
    intent.putExtra("ua.wellarix.PlayerControl.SeekTo.Position", position)
    intent.putExtra("ua.wellarix.PlayerControl.Duration", duration)
    intent.putExtra("ua.wellarix.PlayerControl.Action", PlayerAction.ACTION_SEEK_TO.type)
    sendBroadcast(intent)
}

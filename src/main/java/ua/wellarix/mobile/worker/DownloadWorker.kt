/*
 * Runs one book download as WorkManager work shown in a foreground progress notification, and
 * reports the outcome by broadcast. launchDownloadWorker enqueues unique work named after the book
 * id and passes the book fields as input data. doWork reads the fields back, promotes itself to
 * the foreground and listens for progress broadcasts while BookInteractor downloads the file. It
 * then broadcasts DOWNLOAD_BROADCAST with either the error message or the local path. The fields
 * are shared state that getBundleInfo must fill before a notification is built, so
 * formForegroundInfo calls it itself.
 */
package ua.wellarix.mobile.worker

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import ua.wellarix.mobile.domain.enums.BookLinkFormat
import ua.wellarix.mobile.domain.enums.NotificationType
import ua.wellarix.mobile.domain.interactor.BookInteractor
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.notification.util.createNotificationChannels
import ua.wellarix.mobile.notification.util.createNotificationId
import ua.wellarix.mobile.notification.util.formNavigationPendingIntent

@HiltWorker
class DownloadWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val bookInteractor: BookInteractor
) : CoroutineWorker(context, workerParams) {

    /**
     * Missing extras turn into an empty id and progress 0. Such a broadcast is dropped unless this
     * worker's own bookId is also empty.
     */
    private val downloadProgressBroadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            bookDownloadProgressResponse(
                downloadProgressBookId = intent?.getStringExtra("ua.wellarix.ProductDownloadingProgressBroadcast.Id") ?: String.EMPTY,
                progress = intent?.getIntExtra("ua.wellarix.ProductDownloadingProgressBroadcast.Progress", 0) ?: 0
            )
        }
    }

    /**
     * Percent of the download shown in the bar. It stays 0 until the first matching broadcast, and
     * 0 draws an indeterminate bar.
     */
    private var downloadProgress = 0

    /**
     * These fields are filled only from inputData by getBundleInfo. An empty string means the key
     * was absent.
     */
    private var bookId = String.EMPTY
    private var bookTitle = String.EMPTY
    private var bookLink = String.EMPTY
    private var bookFileType = String.EMPTY
    private var isPreview = false

    /**
     * Progress for any other book id is ignored, so several download workers can listen to the
     * same action at once. runCatching keeps a failed notification update from throwing out of
     * onReceive.
     */
    private fun bookDownloadProgressResponse(downloadProgressBookId: String, progress: Int) {
        if (bookId == downloadProgressBookId) {
            downloadProgress = progress
            runCatching { setForegroundAsync(formForegroundInfo()) }
        }
    }

    /**
     * Rereads the input first, so the notification is correct even when WorkManager asks for it
     * before doWork has run.
     */
    private fun formForegroundInfo(): ForegroundInfo {
        getBundleInfo()
        applicationContext.createNotificationChannels()
        // A numeric id such as "42" becomes notification id 42, so each progress update replaces
        // the same notification. A non-numeric id falls back to createNotificationId.
        return ForegroundInfo(
            bookId.toIntOrNull() ?: createNotificationId(),
            formProgressNotification(downloadProgress)
        )
    }

    private fun formProgressNotification(progress: Int): Notification =
        NotificationCompat
            .Builder(applicationContext, NotificationType.DOWNLOAD.channelId)
            .setContentTitle(bookTitle)
            .setSmallIcon(R.drawable.ic_small_notification_icon)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    applicationContext.resources,
                    R.drawable.ic_large_notification_icon
                )
            )
            .setProgress(100, progress, progress == 0)
            .setContentIntent(
                formNavigationPendingIntent(
                    applicationContext,
                    R.id.detailed,
                    mapOf(applicationContext.resources.getString(R.string.book_id) to bookId)
                )
            )
            .setOngoing(true)
            .build()

    private fun getBundleInfo() {
        bookId = inputData.getString(BOOK_ID) ?: String.EMPTY
        bookTitle = inputData.getString(BOOK_TITLE) ?: String.EMPTY
        bookLink = inputData.getString(BOOK_LINK) ?: String.EMPTY
        bookFileType = inputData.getString(BOOK_FILE_TYPE) ?: String.EMPTY
        isPreview = inputData.getBoolean(IS_PREVIEW, false)
    }

    override suspend fun doWork(): Result {
        getBundleInfo()
        // If promoting to the foreground throws, the download still runs as ordinary background
        // work.
        runCatching { setForeground(getForegroundInfo()) }

        // The receiver is registered before the download starts, so no progress broadcast sent
        // during it is missed.
        applicationContext.registerReceiver(
            downloadProgressBroadcast,
            IntentFilter("ua.wellarix.ProductDownloadingProgressBroadcast")
        )

        // The receiver goes on every outcome, a thrown download or cancelled work included.
        val bookDownloadResult = try {
            // bookLink is passed as the token. An unknown or empty file type falls back to EPUB.
            bookInteractor.downloadBookFile(
                bookId = bookId,
                isSample = isPreview,
                token = bookLink,
                format = BookLinkFormat.fromFormatValue(bookFileType) ?: BookLinkFormat.EPUB
            )
        } finally {
            applicationContext.unregisterReceiver(downloadProgressBroadcast)
        }
        when (bookDownloadResult) {
            is Either.Left -> {
                // Failure broadcast. The error extra is the throwable's message, which may be
                // null.
                val intent = Intent(DOWNLOAD_BROADCAST).apply {
                    putExtra(BOOK_ID, bookId)
                    putExtra(BOOK_TITLE, bookTitle)
                    putExtra(BOOK_ERROR, bookDownloadResult.a.throwable.message)
                    putExtra(IS_PREVIEW, isPreview)
                }
                applicationContext.sendBroadcast(intent)
                return Result.failure()
            }
            is Either.Right -> {
                // Success broadcast. It carries the local path returned by the interactor and the
                // format string exactly as received.
                val intent = Intent(DOWNLOAD_BROADCAST).apply {
                    putExtra(BOOK_ID, bookId)
                    putExtra(BOOK_TITLE, bookTitle)
                    putExtra(BOOK_LOCAL_PATH, bookDownloadResult.b)
                    putExtra(BOOK_FORMAT, bookFileType)
                    putExtra(IS_PREVIEW, isPreview)
                }
                applicationContext.sendBroadcast(intent)
                return Result.success()
            }
        }
    }

    /**
     * WorkManager calls this for expedited work, and it builds the same notification that the
     * progress updates use.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo = formForegroundInfo()

    companion object {
        // Tag added to every download request. It is used only inside this class.
        private const val DOWNLOAD_WORKER = "DOWNLOAD_WORKER"
        const val DOWNLOAD_BROADCAST = "ua.wellarix.DownloadBroadcast"
        const val BOOK_ID = "BOOK_ID"
        const val BOOK_TITLE = "BOOK_TITLE"
        const val BOOK_LINK = "BOOK_LINK"
        const val BOOK_FILE_TYPE = "BOOK_FILE_TYPE"
        const val BOOK_LOCAL_PATH = "BOOK_PATH"
        const val BOOK_FORMAT = "BOOK_FORMAT"
        const val IS_PREVIEW = "IS_PREVIEW"
        const val BOOK_ERROR = "BOOK_ERROR"

        // The book id is the unique work name. With KEEP, a second request for a book whose
        // download is still pending or running is dropped, and the first request's input is kept.
        fun launchDownloadWorker(
            context: Context,
            bookId: String,
            bookTitle: String,
            fileUrl: String,
            bookFileType: BookLinkFormat,
            isPreview: Boolean = false
        ) {
            // The request runs as expedited work. When the expedited quota is used up, it runs as
            // normal work instead of being rejected.
            WorkManager
                .getInstance(context)
                .enqueueUniqueWork(
                    /* uniqueWorkName = */ bookId,
                    /* existingWorkPolicy = */ ExistingWorkPolicy.KEEP,
                    OneTimeWorkRequest
                        .Builder(DownloadWorker::class.java)
                        .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                        .addTag(DOWNLOAD_WORKER)
                        .setInputData(
                            Data
                                .Builder()
                                .putString(BOOK_ID, bookId)
                                .putString(BOOK_TITLE, bookTitle)
                                .putString(BOOK_LINK, fileUrl)
                                .putString(BOOK_FILE_TYPE, bookFileType.format)
                                .putBoolean(IS_PREVIEW, isPreview)
                                .build()
                        )
                        .keepResultsForAtLeast(1, TimeUnit.SECONDS)
                        .build()
                )
        }
    }
}

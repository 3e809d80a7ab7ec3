/*
 * Context shortcuts that cancel WorkManager jobs, either all of them or the unique work named by a
 * book id.
 */
package ua.wellarix.mobile.worker.util

import android.content.Context

import androidx.work.WorkManager

fun Context.cancelAllWorkers() {
    WorkManager.getInstance(this).cancelAllWork()
}

fun Context.cancelDownloadWorker(bookId: String) {
    WorkManager.getInstance(this).cancelUniqueWork(bookId)
}

package ua.wellarix.ui.main.detailed

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.Executors
import ua.wellarix.AppHost

/**
 * Runs, as WorkManager would, the work the page last enqueued under [name] (its unique name or its
 * tag) whose input [matches], once it is enqueued, with the input Data its launch function built
 * (read back from WorkManager's own store). WorkManager keeps the first test's application in a
 * sandbox, so work it runs by itself may use another test's session: this runs it with this one's.
 */
fun runEnqueued(
    context: Context,
    name: String,
    worker: Class<out ListenableWorker>,
    matches: (Data) -> Boolean = { true }
): ListenableWorker.Result {
    val manager = WorkManager.getInstance(context) as WorkManagerImpl
    val inputs = {
        val ids = (manager.getWorkInfosForUniqueWork(name).get() + manager.getWorkInfosByTag(name).get()).map { it.id.toString() }
        // WorkManager's database takes no queries on the main thread.
        Executors.newSingleThreadExecutor().submit<List<Data>> {
            // WorkManager lists the work under a tag in no order of enqueueing: newest last.
            ids.mapNotNull { manager.workDatabase.workSpecDao().getWorkSpec(it) }.sortedBy { it.lastEnqueueTime }
                .map { it.input }.filter(matches)
        }.get()
    }
    AppHost.waitFor { inputs().isNotEmpty() }
    return AppHost.runWorker(worker, inputs().last())
}

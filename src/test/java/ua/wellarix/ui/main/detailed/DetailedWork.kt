package ua.wellarix.ui.main.detailed

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import java.util.concurrent.Executors
import ua.wellarix.AppHost

/**
 * Runs, as WorkManager would, the work the page last enqueued under [name] (its unique name or its
 * tag), once it is enqueued, with the input Data
 * its launch function built (read back from WorkManager's own store).
 */
fun runEnqueued(context: Context, name: String, worker: Class<out ListenableWorker>): ListenableWorker.Result {
    val manager = WorkManager.getInstance(context) as WorkManagerImpl
    val infos = { manager.getWorkInfosForUniqueWork(name).get() + manager.getWorkInfosByTag(name).get() }
    AppHost.waitFor { infos().isNotEmpty() }
    // WorkManager lists the work under a tag in no order of enqueueing.
    val spec = Executors.newSingleThreadExecutor().submit<WorkSpec?> {
        infos().mapNotNull { manager.workDatabase.workSpecDao().getWorkSpec(it.id.toString()) }.maxByOrNull { it.lastEnqueueTime }
    }.get()!!
    return AppHost.runWorker(worker, spec.input)
}

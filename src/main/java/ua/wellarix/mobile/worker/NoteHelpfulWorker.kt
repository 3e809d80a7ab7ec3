/*
 * Runs a note's helpful mark or unmark as a one-off WorkManager job and reports failures through
 * an app broadcast. One of the two companion launchers enqueues the job, with the note id and an
 * integer action code as input data. When the job runs, doWork decodes that input and calls
 * NoteInteractor. A failed call sends NOTE_HELPFUL_BROADCAST carrying the note id and a message,
 * then marks the work failed. A successful call only returns success and sends nothing.
 */
package ua.wellarix.mobile.worker

import android.content.Context
import android.content.Intent
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import ua.wellarix.mobile.domain.exception.note.NoteAlreadyMarkedAsHelpfulError
import ua.wellarix.mobile.domain.exception.note.NoteAlreadyNotMarkedAsHelpfulError
import ua.wellarix.mobile.domain.interactor.NoteInteractor
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.domain.util.EMPTY

@HiltWorker
class NoteHelpfulWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val noteInteractor: NoteInteractor
) : CoroutineWorker(context, workerParams) {

    companion object {

        /**
         * Enqueues one work request tagged NOTE_HELPFUL_WORKER, so callers can find or cancel
         * these jobs by tag. Its input holds the note id and action code 0. keepResultsForAtLeast
         * asks WorkManager to keep the finished result for at least one second, the shortest
         * retention this request sets. Nothing here dedupes, so two quick calls enqueue two
         * independent jobs.
         */
        fun launchAddNoteAsHelpfulWorker(context: Context, noteId: String) {

            WorkManager
                .getInstance(context)
                .beginWith(
                    OneTimeWorkRequestBuilder<NoteHelpfulWorker>()
                        .addTag(NOTE_HELPFUL_WORKER)
                        .setInputData(
                            Data.Builder()
                                .putString(NOTE_ID, noteId)
                                .putInt(NOTE_HELPFUL_ACTION, NoteHelpfulAction.ADD_TO_HELPFUL.type)
                                .build()
                        )
                        .keepResultsForAtLeast(1, TimeUnit.SECONDS)
                        .build()
                ).enqueue()
        }

        /**
         * Same request as the add launcher, except the action code is 1, which sends doWork down
         * the remove branch.
         */
        fun launchRemoveNoteAsHelpfulWorker(context: Context, noteId: String) {

            WorkManager
                .getInstance(context)
                .beginWith(
                    OneTimeWorkRequestBuilder<NoteHelpfulWorker>()
                        .addTag(NOTE_HELPFUL_WORKER)
                        .setInputData(
                            Data.Builder()
                                .putString(NOTE_ID, noteId)
                                .putInt(NOTE_HELPFUL_ACTION, NoteHelpfulAction.REMOVE_FROM_HELPFUL.type)
                                .build()
                        )
                        .keepResultsForAtLeast(1, TimeUnit.SECONDS)
                        .build()
                ).enqueue()
        }

        /**
         * Work input Data cannot store an enum, so each action travels as its integer type and is
         * mapped back in doWork.
         */
        enum class NoteHelpfulAction(val type: Int) {
            ADD_TO_HELPFUL(0),
            REMOVE_FROM_HELPFUL(1),
            ;

            companion object {

                /**
                 * Returns the first entry whose type matches. An unknown value, for example 2, has
                 * no match, and first then throws NoSuchElementException.
                 */
                fun fromType(typeValue: Int): NoteHelpfulAction =
                    NoteHelpfulAction.values().first { it.type == typeValue }
            }
        }

        private const val NOTE_HELPFUL_WORKER = "NOTE_HELPFUL_WORKER"
        /**
         * Action string of the failure broadcast. A receiver reads NOTE_ID and MESSAGE from the
         * intent's extras.
         */
        const val NOTE_HELPFUL_BROADCAST = "ua.wellarix.NoteHelpfulBroadcast"

        const val NOTE_ID = "NOTE_ID"
        const val NOTE_HELPFUL_ACTION = "NOTE_HELPFUL_ACTION"

        const val MESSAGE = "MESSAGE"
    }

    /**
     * Both fields are overwritten at the start of each doWork call, so their initial values are
     * never the ones used.
     */
    private var noteId: String = String.EMPTY
    private var action: NoteHelpfulAction = NoteHelpfulAction.ADD_TO_HELPFUL

    override suspend fun doWork(): Result {

        noteId = inputData.getString(NOTE_ID) ?: String.EMPTY

        // If the action key is missing, the default of 0 decodes to ADD_TO_HELPFUL, so a request
        // without an action is treated as an add.
        action = NoteHelpfulAction.fromType(
            typeValue = inputData.getInt(NOTE_HELPFUL_ACTION, NoteHelpfulAction.ADD_TO_HELPFUL.type)
        )

        // The interactor returns an Either. Left carries the failure in a, and Right means the
        // change succeeded.
        when (
            val result = if (action == NoteHelpfulAction.ADD_TO_HELPFUL) {
                noteInteractor.addNoteAsHelpful(noteId)
            } else {
                noteInteractor.removeNoteAsHelpful(noteId)
            }
        ) {
            is Either.Left -> {

                // The two known domain errors become fixed texts. For any other failure, the
                // failure's throwable itself becomes the MESSAGE extra.
                val message = when (val failure = result.a) {
                    NoteAlreadyMarkedAsHelpfulError -> "Note already marked as helpful"
                    NoteAlreadyNotMarkedAsHelpfulError -> "Note already not marked as helpful"
                    else -> failure.throwable
                }

                applicationContext.sendBroadcast(
                    Intent(NOTE_HELPFUL_BROADCAST).apply {
                        putExtra(NOTE_ID, noteId)
                        putExtra(MESSAGE, message)
                    }
                )

                // Result.failure ends the work without a retry. The broadcast above is the only
                // report the UI gets.
                return Result.failure()
            }
            is Either.Right -> {
                return Result.success()
            }
        }
    }
}

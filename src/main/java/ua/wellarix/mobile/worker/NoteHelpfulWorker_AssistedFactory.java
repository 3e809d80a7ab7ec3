/*
 * Assisted factory type that builds a NoteHelpfulWorker from a context and worker parameters.
 */
package ua.wellarix.mobile.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface NoteHelpfulWorker_AssistedFactory extends WorkerAssistedFactory<NoteHelpfulWorker> {
}

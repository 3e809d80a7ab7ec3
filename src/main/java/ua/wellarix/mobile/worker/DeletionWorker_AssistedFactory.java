/*
 * Assisted factory type that builds a DeletionWorker from a context and worker parameters.
 */
package ua.wellarix.mobile.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DeletionWorker_AssistedFactory extends WorkerAssistedFactory<DeletionWorker> {
}

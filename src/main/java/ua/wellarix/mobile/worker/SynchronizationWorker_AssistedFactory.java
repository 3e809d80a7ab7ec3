/*
 * Assisted factory type that builds a SynchronizationWorker from a context and worker parameters.
 */
package ua.wellarix.mobile.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SynchronizationWorker_AssistedFactory extends WorkerAssistedFactory<SynchronizationWorker> {
}

/*
 * Assisted factory type that builds a DownloadWorker from a context and worker parameters.
 */
package ua.wellarix.mobile.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DownloadWorker_AssistedFactory extends WorkerAssistedFactory<DownloadWorker> {
}

/*
 * Assisted factory type that builds a ReviewHelpfulWorker from a context and worker parameters.
 */
package ua.wellarix.mobile.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ReviewHelpfulWorker_AssistedFactory extends WorkerAssistedFactory<ReviewHelpfulWorker> {
}

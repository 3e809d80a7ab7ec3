/*
 * Assisted factory type that builds a ReviewNotHelpfulWorker from a context and worker parameters.
 */
package ua.wellarix.mobile.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ReviewNotHelpfulWorker_AssistedFactory extends WorkerAssistedFactory<ReviewNotHelpfulWorker> {
}

/*
 * Assisted factory type that builds a WishlistWorker from a context and worker parameters.
 */
package ua.wellarix.mobile.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface WishlistWorker_AssistedFactory extends WorkerAssistedFactory<WishlistWorker> {
}

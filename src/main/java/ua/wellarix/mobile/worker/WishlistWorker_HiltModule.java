/*
 * Adds the WishlistWorker assisted factory to the singleton component's map of worker factories.
 * The entry is keyed by the worker's fully qualified class name, so the factory can be found by
 * class name when a worker is created.
 */
package ua.wellarix.mobile.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = WishlistWorker.class
)
public interface WishlistWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("ua.wellarix.mobile.worker.WishlistWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      WishlistWorker_AssistedFactory factory);
}

/*
 * Registers the DeletionWorker assisted factory in the application-wide map of worker factories,
 * keyed by the worker's fully qualified class name.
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

@OriginatingElement(
    topLevelClass = DeletionWorker.class
)
@InstallIn(SingletonComponent.class)
@dagger.Module
public interface DeletionWorker_HiltModule {
  /**
   * The key must match DeletionWorker's class name exactly, or a lookup by that name finds no
   * factory.
   */
  @Binds
  @IntoMap
  @StringKey("ua.wellarix.mobile.worker.DeletionWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(DeletionWorker_AssistedFactory factory);
}

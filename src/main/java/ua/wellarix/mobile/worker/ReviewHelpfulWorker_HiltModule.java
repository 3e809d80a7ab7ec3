/*
 * Registers the ReviewHelpfulWorker assisted factory in the application-wide map of worker
 * factories, keyed by the worker's fully qualified class name.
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
    topLevelClass = ReviewHelpfulWorker.class
)
@InstallIn(SingletonComponent.class)
@dagger.Module
public interface ReviewHelpfulWorker_HiltModule {
  /**
   * The key must match ReviewHelpfulWorker's class name exactly, or a lookup by that name finds no
   * factory.
   */
  @Binds
  @IntoMap
  @StringKey("ua.wellarix.mobile.worker.ReviewHelpfulWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      ReviewHelpfulWorker_AssistedFactory factory);
}

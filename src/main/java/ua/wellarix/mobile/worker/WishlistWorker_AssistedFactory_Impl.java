/*
 * Adapts WishlistWorker_Factory to the WishlistWorker_AssistedFactory interface. create passes the
 * run-time Context and WorkerParameters to the delegate, which adds the injected BookInteractor
 * and builds a new WishlistWorker.
 */
package ua.wellarix.mobile.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class WishlistWorker_AssistedFactory_Impl implements WishlistWorker_AssistedFactory {
  private final WishlistWorker_Factory delegateFactory;

  public WishlistWorker_AssistedFactory_Impl(WishlistWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WishlistWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<WishlistWorker_AssistedFactory> create(
      WishlistWorker_Factory delegateFactory) {
    // InstanceFactory returns this one adapter on each get, so callers share the adapter, while
    // each create call still builds a new worker.
    return InstanceFactory.create(new WishlistWorker_AssistedFactory_Impl(delegateFactory));
  }
}

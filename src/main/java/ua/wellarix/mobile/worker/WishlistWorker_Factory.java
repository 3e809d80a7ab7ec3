/*
 * Builds WishlistWorker instances by combining two values known only at run time, the Context and
 * WorkerParameters, with a BookInteractor taken from its provider. get asks the provider once per
 * worker, so the provider's binding scope decides whether workers share an interactor. newInstance
 * lets a caller pass the interactor directly.
 */
package ua.wellarix.mobile.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.BookInteractor;

@DaggerGenerated
public final class WishlistWorker_Factory {
  private final Provider<BookInteractor> bookInteractorProvider;

  public WishlistWorker_Factory(Provider<BookInteractor> bookInteractorProvider) {
    this.bookInteractorProvider = bookInteractorProvider;
  }

  public WishlistWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, bookInteractorProvider.get());
  }

  public static WishlistWorker_Factory create(Provider<BookInteractor> bookInteractorProvider) {
    return new WishlistWorker_Factory(bookInteractorProvider);
  }

  public static WishlistWorker newInstance(Context appContext, WorkerParameters workerParams,
      BookInteractor bookInteractor) {
    return new WishlistWorker(appContext, workerParams, bookInteractor);
  }
}

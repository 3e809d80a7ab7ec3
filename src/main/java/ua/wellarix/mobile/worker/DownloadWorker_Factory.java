/*
 * Builds DownloadWorker instances by joining the context and parameters supplied at run time with
 * a BookInteractor taken from a provider.
 */
package ua.wellarix.mobile.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.BookInteractor;

@DaggerGenerated
public final class DownloadWorker_Factory {
  private final Provider<BookInteractor> bookInteractorProvider;

  public DownloadWorker_Factory(Provider<BookInteractor> bookInteractorProvider) {
    this.bookInteractorProvider = bookInteractorProvider;
  }

  public DownloadWorker get(Context appContext, WorkerParameters params) {
    // The provider is asked once per call, so each worker gets whatever instance the provider
    // hands out at that moment; newInstance allows the constructor to be called with an explicit
    // interactor instead.
    return newInstance(appContext, params, bookInteractorProvider.get());
  }

  public static DownloadWorker_Factory create(Provider<BookInteractor> bookInteractorProvider) {
    return new DownloadWorker_Factory(bookInteractorProvider);
  }

  public static DownloadWorker newInstance(Context appContext, WorkerParameters params,
      BookInteractor bookInteractor) {
    return new DownloadWorker(appContext, params, bookInteractor);
  }
}

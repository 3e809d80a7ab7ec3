/*
 * Builds SynchronizationWorker instances by joining the context and parameters supplied at run
 * time with four interactors taken from providers: book, user, note and bookmark. The providers
 * are stored once at construction, and get asks each of them for an instance on every call.
 * newInstance is the single place that calls the worker's constructor.
 */
package ua.wellarix.mobile.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.BookInteractor;
import ua.wellarix.mobile.domain.interactor.BookmarkInteractor;
import ua.wellarix.mobile.domain.interactor.NoteInteractor;
import ua.wellarix.mobile.domain.interactor.UserInteractor;

@DaggerGenerated
public final class SynchronizationWorker_Factory {
  private final Provider<BookInteractor> bookInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<NoteInteractor> noteInteractorProvider;

  private final Provider<BookmarkInteractor> bookmarkInteractorProvider;

  /**
   * The four providers are kept in a fixed order, book, user, note, bookmark, which create and get
   * follow as well.
   */
  public SynchronizationWorker_Factory(Provider<BookInteractor> bookInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<NoteInteractor> noteInteractorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider) {
    this.bookInteractorProvider = bookInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.noteInteractorProvider = noteInteractorProvider;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
  }

  public SynchronizationWorker get(Context appContext, WorkerParameters params) {
    // Each provider is asked exactly once per worker, in the same order as the constructor's
    // parameters, so a change to the constructor's order must be mirrored here and in newInstance.
    return newInstance(appContext, params, bookInteractorProvider.get(), userInteractorProvider.get(), noteInteractorProvider.get(), bookmarkInteractorProvider.get());
  }

  public static SynchronizationWorker_Factory create(Provider<BookInteractor> bookInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<NoteInteractor> noteInteractorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider) {
    return new SynchronizationWorker_Factory(bookInteractorProvider, userInteractorProvider, noteInteractorProvider, bookmarkInteractorProvider);
  }

  public static SynchronizationWorker newInstance(Context appContext, WorkerParameters params,
      BookInteractor bookInteractor, UserInteractor userInteractor, NoteInteractor noteInteractor,
      BookmarkInteractor bookmarkInteractor) {
    // Arguments go through unchanged; the worker receives the context and parameters first, then
    // the interactors in book, user, note, bookmark order.
    return new SynchronizationWorker(appContext, params, bookInteractor, userInteractor, noteInteractor, bookmarkInteractor);
  }
}

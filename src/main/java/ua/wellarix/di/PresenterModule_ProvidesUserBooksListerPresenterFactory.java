/*
 * Supplies UserBooksListerPresenter instances from PresenterModule using five dependencies: book,
 * user, note and bookmark interactors plus FirebaseAnalytics. Each dependency sits behind its own
 * Provider. get() resolves all five anew on every call and passes them in field order to the
 * static provides method. That method forwards to the module and turns a null return into a
 * NullPointerException. The constructor, create() and the module method all take the dependencies
 * in that same order.
 */
package ua.wellarix.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.BookInteractor;
import ua.wellarix.mobile.domain.interactor.BookmarkInteractor;
import ua.wellarix.mobile.domain.interactor.NoteInteractor;
import ua.wellarix.mobile.domain.interactor.UserInteractor;
import ua.wellarix.ui.main.userbooks.lister.readinglist.UserBooksListerPresenter;

@DaggerGenerated
public final class PresenterModule_ProvidesUserBooksListerPresenterFactory implements Factory<UserBooksListerPresenter> {
  private final PresenterModule module;

  private final Provider<BookInteractor> bookInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<NoteInteractor> noteInteractorProvider;

  private final Provider<BookmarkInteractor> bookmarkInteractorProvider;

  /**
   * The last of the five providers; it is queried only after the four interactor providers have
   * returned.
   */
  private final Provider<FirebaseAnalytics> analyticsProvider;

  public PresenterModule_ProvidesUserBooksListerPresenterFactory(PresenterModule module,
      Provider<BookInteractor> bookInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<NoteInteractor> noteInteractorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    this.module = module;
    this.bookInteractorProvider = bookInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.noteInteractorProvider = noteInteractorProvider;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UserBooksListerPresenter get() {
    // The five provider calls run left to right, so if one of them throws, the later providers are
    // never queried and no presenter is built.
    return providesUserBooksListerPresenter(module, bookInteractorProvider.get(), userInteractorProvider.get(), noteInteractorProvider.get(), bookmarkInteractorProvider.get(), analyticsProvider.get());
  }

  /**
   * Static entry point with the same parameters as the constructor; it checks nothing, so a null
   * provider only shows up as an exception when get() runs.
   */
  public static PresenterModule_ProvidesUserBooksListerPresenterFactory create(
      PresenterModule module, Provider<BookInteractor> bookInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<NoteInteractor> noteInteractorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    return new PresenterModule_ProvidesUserBooksListerPresenterFactory(module, bookInteractorProvider, userInteractorProvider, noteInteractorProvider, bookmarkInteractorProvider, analyticsProvider);
  }

  public static UserBooksListerPresenter providesUserBooksListerPresenter(PresenterModule instance,
      BookInteractor bookInteractor, UserInteractor userInteractor, NoteInteractor noteInteractor,
      BookmarkInteractor bookmarkInteractor, FirebaseAnalytics analytics) {
    // Usable without a factory instance when the caller already holds all five dependencies, and
    // the null check applies on this path too.
    return Preconditions.checkNotNullFromProvides(instance.providesUserBooksListerPresenter(bookInteractor, userInteractor, noteInteractor, bookmarkInteractor, analytics));
  }
}

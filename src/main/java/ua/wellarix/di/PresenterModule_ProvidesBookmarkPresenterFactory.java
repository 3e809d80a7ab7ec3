/*
 * Supplies BookmarkListerPresenter to Dagger by passing a ReaderSettingsInteractor to
 * PresenterModule.providesBookmarkPresenter. create() records the module and the interactor
 * provider, and get() resolves the interactor and delegates to the static helper.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.bookmark.lister.BookmarkListerPresenter;
import ua.wellarix.mobile.domain.interactor.ReaderSettingsInteractor;

@DaggerGenerated
public final class PresenterModule_ProvidesBookmarkPresenterFactory implements Factory<BookmarkListerPresenter> {
  private final PresenterModule module;

  private final Provider<ReaderSettingsInteractor> settingsInteractorProvider;

  public PresenterModule_ProvidesBookmarkPresenterFactory(PresenterModule module,
      Provider<ReaderSettingsInteractor> settingsInteractorProvider) {
    this.module = module;
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public BookmarkListerPresenter get() {
    // The interactor is fetched anew on each call, and this class holds no presenter. Whether two
    // injections share a presenter depends on the module method and on how this binding is scoped.
    return providesBookmarkPresenter(module, settingsInteractorProvider.get());
  }

  public static PresenterModule_ProvidesBookmarkPresenterFactory create(PresenterModule module,
      Provider<ReaderSettingsInteractor> settingsInteractorProvider) {
    return new PresenterModule_ProvidesBookmarkPresenterFactory(module, settingsInteractorProvider);
  }

  public static BookmarkListerPresenter providesBookmarkPresenter(PresenterModule instance,
      ReaderSettingsInteractor settingsInteractor) {
    // A null presenter from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.providesBookmarkPresenter(settingsInteractor));
  }
}

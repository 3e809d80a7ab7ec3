/*
 * Builds ContentPresenter objects around a ReaderSettingsInteractor. get pulls an interactor from
 * the stored provider and passes it to newInstance, which calls the constructor. newInstance can
 * also be used directly with an interactor already at hand. create wraps the constructor.
 */
package ua.wellarix.mobile.reader.ui.info.content;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.ReaderSettingsInteractor;

@DaggerGenerated
public final class ContentPresenter_Factory implements Factory<ContentPresenter> {
  private final Provider<ReaderSettingsInteractor> readerSettingsInteractorProvider;

  public ContentPresenter_Factory(
      Provider<ReaderSettingsInteractor> readerSettingsInteractorProvider) {
    this.readerSettingsInteractorProvider = readerSettingsInteractorProvider;
  }

  @Override
  public ContentPresenter get() {
    // The provider is queried on each get, so every presenter receives whatever interactor the
    // provider returns at that moment, shared or new according to its scope.
    return newInstance(readerSettingsInteractorProvider.get());
  }

  public static ContentPresenter_Factory create(
      Provider<ReaderSettingsInteractor> readerSettingsInteractorProvider) {
    return new ContentPresenter_Factory(readerSettingsInteractorProvider);
  }

  public static ContentPresenter newInstance(
      ReaderSettingsInteractor readerSettingsInteractor) {
    return new ContentPresenter(readerSettingsInteractor);
  }
}

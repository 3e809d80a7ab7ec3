/*
 * Builds FontPresenter instances from two providers: one for the settings interactor and one for a
 * function that maps a list of Font responses to a list of FontEntity items. get resolves both
 * providers and passes the results to newInstance, which calls the constructor. create only wraps
 * the providers.
 */
package ua.wellarix.mobile.reader.ui.settings.font;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import ua.wellarix.mobile.domain.entity.response.Font;
import ua.wellarix.mobile.domain.interactor.ReaderSettingsInteractor;
import ua.wellarix.mobile.reader.ui.settings.entity.FontEntity;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FontPresenter_Factory implements Factory<FontPresenter> {
  private final Provider<ReaderSettingsInteractor> settingsInteractorProvider;

  // Supplies the mapping function. The wildcards accept any function that takes a supertype of
  // List<Font> and returns a subtype of List<FontEntity>.
  private final Provider<Function1<? super List<Font>, ? extends List<FontEntity>>> mapFontDtoProvider;

  public FontPresenter_Factory(Provider<ReaderSettingsInteractor> settingsInteractorProvider,
      Provider<Function1<? super List<Font>, ? extends List<FontEntity>>> mapFontDtoProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.mapFontDtoProvider = mapFontDtoProvider;
  }

  @Override
  public FontPresenter get() {
    // Both providers are queried on every call, interactor first and then mapper, and a new
    // presenter is built each time.
    return newInstance(settingsInteractorProvider.get(), mapFontDtoProvider.get());
  }

  public static FontPresenter_Factory create(
      Provider<ReaderSettingsInteractor> settingsInteractorProvider,
      Provider<Function1<? super List<Font>, ? extends List<FontEntity>>> mapFontDtoProvider) {
    return new FontPresenter_Factory(settingsInteractorProvider, mapFontDtoProvider);
  }

  public static FontPresenter newInstance(ReaderSettingsInteractor settingsInteractor,
      Function1<? super List<Font>, ? extends List<FontEntity>> mapFontDto) {
    return new FontPresenter(settingsInteractor, mapFontDto);
  }
}

/*
 * Builds a MigrationInteractor from a book local repository and a user local repository, both held
 * as providers from construction onward. get() resolves the two providers in order, book first and
 * then user. It passes the results through the static helper to
 * InteractorModule.providesMigrationInteractor, and that helper rejects a null result.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.MigrationInteractor;
import ua.wellarix.mobile.domain.repository.local.BookLocalRepository;
import ua.wellarix.mobile.domain.repository.local.UserLocalRepository;

@DaggerGenerated
public final class InteractorModule_ProvidesMigrationInteractorFactory implements Factory<MigrationInteractor> {
  private final InteractorModule module;

  /**
   * Resolved once per get() call, before the user repository provider, because Java evaluates call
   * arguments left to right.
   */
  private final Provider<BookLocalRepository> bookLocalRepositoryProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  public InteractorModule_ProvidesMigrationInteractorFactory(InteractorModule module,
      Provider<BookLocalRepository> bookLocalRepositoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider) {
    this.module = module;
    this.bookLocalRepositoryProvider = bookLocalRepositoryProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
  }

  @Override
  public MigrationInteractor get() {
    return providesMigrationInteractor(module, bookLocalRepositoryProvider.get(), userLocalRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor: the providers are stored but not resolved, so nothing is
   * built until get().
   */
  public static InteractorModule_ProvidesMigrationInteractorFactory create(
      InteractorModule module, Provider<BookLocalRepository> bookLocalRepositoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider) {
    return new InteractorModule_ProvidesMigrationInteractorFactory(module, bookLocalRepositoryProvider, userLocalRepositoryProvider);
  }

  public static MigrationInteractor providesMigrationInteractor(InteractorModule instance,
      BookLocalRepository bookLocalRepository, UserLocalRepository userLocalRepository) {
    // Throws a NullPointerException if the module method returns null, so callers never receive a
    // null interactor.
    return Preconditions.checkNotNullFromProvides(instance.providesMigrationInteractor(bookLocalRepository, userLocalRepository));
  }
}

/*
 * Supplies a UserLocalRepository. get() takes a UserDao from its provider and hands it, with the
 * stored RepositoryModule, to the static providesUserLocalRepository, which calls the module and
 * refuses a null result. Nothing is resolved when the factory is built.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.data.persistence.UserDao;
import ua.wellarix.mobile.domain.repository.local.UserLocalRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepositoryModule_ProvidesUserLocalRepositoryFactory implements Factory<UserLocalRepository> {
  private final RepositoryModule module;

  private final Provider<UserDao> userDaoProvider;

  public RepositoryModule_ProvidesUserLocalRepositoryFactory(RepositoryModule module,
      Provider<UserDao> userDaoProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UserLocalRepository get() {
    // Both the DAO lookup and the module call repeat on every get(); this class holds no result
    // between calls.
    return providesUserLocalRepository(module, userDaoProvider.get());
  }

  public static RepositoryModule_ProvidesUserLocalRepositoryFactory create(RepositoryModule module,
      Provider<UserDao> userDaoProvider) {
    return new RepositoryModule_ProvidesUserLocalRepositoryFactory(module, userDaoProvider);
  }

  public static UserLocalRepository providesUserLocalRepository(RepositoryModule instance,
      UserDao userDao) {
    // A null from the module method ends in NullPointerException, so this method never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providesUserLocalRepository(userDao));
  }
}

/*
 * Supplies a NotificationLocalRepository by combining the stored RepositoryModule with a UserDao
 * taken from its provider, through the static providesNotificationLocalRepository, which also
 * refuses a null result. Constructing the factory resolves nothing; the UserDao is requested only
 * when get() runs.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.data.persistence.UserDao;
import ua.wellarix.mobile.domain.repository.local.NotificationLocalRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepositoryModule_ProvidesNotificationLocalRepositoryFactory implements Factory<NotificationLocalRepository> {
  private final RepositoryModule module;

  private final Provider<UserDao> userDaoProvider;

  public RepositoryModule_ProvidesNotificationLocalRepositoryFactory(RepositoryModule module,
      Provider<UserDao> userDaoProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public NotificationLocalRepository get() {
    // The UserDao is obtained before the module runs, so a failure in that provider stops the call
    // before the module method is reached.
    return providesNotificationLocalRepository(module, userDaoProvider.get());
  }

  public static RepositoryModule_ProvidesNotificationLocalRepositoryFactory create(
      RepositoryModule module, Provider<UserDao> userDaoProvider) {
    return new RepositoryModule_ProvidesNotificationLocalRepositoryFactory(module, userDaoProvider);
  }

  public static NotificationLocalRepository providesNotificationLocalRepository(
      RepositoryModule instance, UserDao userDao) {
    // Can be called directly with a module and a UserDao, bypassing the provider; a null return
    // still ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationLocalRepository(userDao));
  }
}

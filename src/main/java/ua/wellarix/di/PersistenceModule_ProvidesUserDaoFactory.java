/*
 * Supplies UserDao to Dagger: create() stores the module and a WellarixDatabase provider. get()
 * resolves the database, then passes it through the static helper to
 * PersistenceModule.providesUserDao. The BookDao factory follows the same pattern, so both DAOs
 * need a database to be obtainable at the moment get() runs.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.data.persistence.UserDao;
import ua.wellarix.mobile.data.persistence.WellarixDatabase;

/**
 * Dagger factory for UserDao. Each get() asks wellarixDatabaseProvider for the database again, so
 * whether instances are shared depends on how that provider is bound.
 */
@DaggerGenerated
public final class PersistenceModule_ProvidesUserDaoFactory implements Factory<UserDao> {
  private final PersistenceModule module;

  private final Provider<WellarixDatabase> wellarixDatabaseProvider;

  public PersistenceModule_ProvidesUserDaoFactory(PersistenceModule module,
      Provider<WellarixDatabase> wellarixDatabaseProvider) {
    this.module = module;
    this.wellarixDatabaseProvider = wellarixDatabaseProvider;
  }

  @Override
  public UserDao get() {
    return providesUserDao(module, wellarixDatabaseProvider.get());
  }

  public static PersistenceModule_ProvidesUserDaoFactory create(PersistenceModule module,
      Provider<WellarixDatabase> wellarixDatabaseProvider) {
    return new PersistenceModule_ProvidesUserDaoFactory(module, wellarixDatabaseProvider);
  }

  public static UserDao providesUserDao(PersistenceModule instance,
      WellarixDatabase wellarixDatabase) {
    // Callers that already hold a database can use this method directly. A null UserDao from the
    // module throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesUserDao(wellarixDatabase));
  }
}

/*
 * Supplies BookDao to Dagger by handing a WellarixDatabase to PersistenceModule.providesBookDao.
 * The component calls create() with the module and a database provider. get() resolves the
 * database first and then asks the module for the DAO, so a BookDao can only be built when a
 * database instance can be obtained.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.data.persistence.BookDao;
import ua.wellarix.mobile.data.persistence.WellarixDatabase;

/**
 * Dagger factory for BookDao. The database comes from wellarixDatabaseProvider on every get(), so
 * whether it is one shared database depends on how that provider is bound.
 */
@DaggerGenerated
public final class PersistenceModule_ProvidesBookDaoFactory implements Factory<BookDao> {
  private final PersistenceModule module;

  private final Provider<WellarixDatabase> wellarixDatabaseProvider;

  public PersistenceModule_ProvidesBookDaoFactory(PersistenceModule module,
      Provider<WellarixDatabase> wellarixDatabaseProvider) {
    this.module = module;
    this.wellarixDatabaseProvider = wellarixDatabaseProvider;
  }

  @Override
  public BookDao get() {
    return providesBookDao(module, wellarixDatabaseProvider.get());
  }

  public static PersistenceModule_ProvidesBookDaoFactory create(PersistenceModule module,
      Provider<WellarixDatabase> wellarixDatabaseProvider) {
    return new PersistenceModule_ProvidesBookDaoFactory(module, wellarixDatabaseProvider);
  }

  public static BookDao providesBookDao(PersistenceModule instance,
      WellarixDatabase wellarixDatabase) {
    // The static form serves callers that already hold the database. A null DAO from the module
    // throws here.
    return Preconditions.checkNotNullFromProvides(instance.providesBookDao(wellarixDatabase));
  }
}

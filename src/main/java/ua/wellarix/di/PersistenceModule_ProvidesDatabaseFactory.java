/*
 * Supplies WellarixDatabase to Dagger by passing an Android Context to
 * PersistenceModule.providesDatabase. The BookDao and UserDao factories in this package each take
 * a Provider<WellarixDatabase>, and get() here produces such a database from a Context and the
 * module.
 */
package ua.wellarix.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.data.persistence.WellarixDatabase;

/**
 * Dagger factory for WellarixDatabase. This class does not cache, so every get() calls
 * providesDatabase again with a freshly obtained Context.
 */
@DaggerGenerated
public final class PersistenceModule_ProvidesDatabaseFactory implements Factory<WellarixDatabase> {
  private final PersistenceModule module;

  private final Provider<Context> contextProvider;

  public PersistenceModule_ProvidesDatabaseFactory(PersistenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WellarixDatabase get() {
    return providesDatabase(module, contextProvider.get());
  }

  public static PersistenceModule_ProvidesDatabaseFactory create(PersistenceModule module,
      Provider<Context> contextProvider) {
    return new PersistenceModule_ProvidesDatabaseFactory(module, contextProvider);
  }

  public static WellarixDatabase providesDatabase(PersistenceModule instance, Context context) {
    // A null database from the module throws here, so no caller of this method receives a null
    // database.
    return Preconditions.checkNotNullFromProvides(instance.providesDatabase(context));
  }
}

/*
 * Supplies a Play Core ReviewManager to Dagger by passing the Context from its provider to
 * OthersModule.providesInAppReviewFactory. get() resolves that Context on every call and goes
 * through the static helper, so this class keeps no ReviewManager between calls.
 */
package ua.wellarix.di;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class OthersModule_ProvidesInAppReviewFactoryFactory implements Factory<ReviewManager> {
  private final OthersModule module;

  private final Provider<Context> contextProvider;

  public OthersModule_ProvidesInAppReviewFactoryFactory(OthersModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReviewManager get() {
    return providesInAppReviewFactory(module, contextProvider.get());
  }

  public static OthersModule_ProvidesInAppReviewFactoryFactory create(OthersModule module,
      Provider<Context> contextProvider) {
    return new OthersModule_ProvidesInAppReviewFactoryFactory(module, contextProvider);
  }

  public static ReviewManager providesInAppReviewFactory(OthersModule instance, Context context) {
    // The module method's result is returned as the ReviewManager only after
    // checkNotNullFromProvides has confirmed it is not null.
    return Preconditions.checkNotNullFromProvides(instance.providesInAppReviewFactory(context));
  }
}

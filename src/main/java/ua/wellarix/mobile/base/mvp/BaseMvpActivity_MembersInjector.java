/*
 * Dagger-generated field injector that fills BaseMvpActivity's appUpdateManager from a provider.
 * injectMembers takes one value from the provider per call and passes it to the static
 * injectAppUpdateManager, which writes the field directly. For that direct write to compile, the
 * field must not be private.
 */
package ua.wellarix.mobile.base.mvp;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class BaseMvpActivity_MembersInjector implements MembersInjector<BaseMvpActivity> {
  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  public BaseMvpActivity_MembersInjector(Provider<AppUpdateManager> appUpdateManagerProvider) {
    this.appUpdateManagerProvider = appUpdateManagerProvider;
  }

  public static MembersInjector<BaseMvpActivity> create(
      Provider<AppUpdateManager> appUpdateManagerProvider) {
    return new BaseMvpActivity_MembersInjector(appUpdateManagerProvider);
  }

  @Override
  public void injectMembers(BaseMvpActivity instance) {
    // A fresh get() is made on every injection, and whether it returns a shared instance depends
    // on how the provider is bound.
    injectAppUpdateManager(instance, appUpdateManagerProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.mobile.base.mvp.BaseMvpActivity.appUpdateManager")
  public static void injectAppUpdateManager(BaseMvpActivity instance,
      AppUpdateManager appUpdateManager) {
    instance.appUpdateManager = appUpdateManager;
  }
}

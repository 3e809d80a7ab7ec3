/*
 * Fills the presenter field of a NotificationListerFragment from a provider. create and the
 * constructor only store that provider. Each injectMembers call asks the provider for a value and
 * hands it to injectPresenter, which writes the field directly from outside the fragment.
 */
package ua.wellarix.mobile.notification.lister;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NotificationListerFragment_MembersInjector implements MembersInjector<NotificationListerFragment> {
  private final Provider<NotificationListerPresenter> presenterProvider;

  public NotificationListerFragment_MembersInjector(Provider<NotificationListerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationListerFragment> create(
      Provider<NotificationListerPresenter> presenterProvider) {
    return new NotificationListerFragment_MembersInjector(presenterProvider);}

  @Override
  public void injectMembers(NotificationListerFragment instance) {
    // The provider is queried on every call, so whether two fragments share one presenter depends
    // on how that provider was bound.
    injectPresenter(instance, presenterProvider.get());}

  @InjectedFieldSignature("ua.wellarix.mobile.notification.lister.NotificationListerFragment.presenter")
  public static void injectPresenter(NotificationListerFragment instance,
      NotificationListerPresenter presenter) {
    instance.presenter = presenter;}
}

/*
 * Fills a SignInFragment's presenter and smsRetriever fields from Dagger providers. injectMembers
 * asks each provider for a value at call time, presenter first and then the SMS retriever client,
 * and writes both straight into the fragment. The static methods let a caller set one field with a
 * value it already holds. The injector keeps only the two providers.
 */
package ua.wellarix.mobile.auth.signin;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<SignInPresenter> presenterProvider;

  private final Provider<SmsRetrieverClient> smsRetrieverProvider;

  public SignInFragment_MembersInjector(Provider<SignInPresenter> presenterProvider,
      Provider<SmsRetrieverClient> smsRetrieverProvider) {
    this.presenterProvider = presenterProvider;
    this.smsRetrieverProvider = smsRetrieverProvider;
  }

  public static MembersInjector<SignInFragment> create(
      Provider<SignInPresenter> presenterProvider,
      Provider<SmsRetrieverClient> smsRetrieverProvider) {
    return new SignInFragment_MembersInjector(presenterProvider, smsRetrieverProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    // Each call asks the providers again, so whether a fresh presenter results depends on how the
    // provider is bound.
    injectPresenter(instance, presenterProvider.get());
    injectSmsRetriever(instance, smsRetrieverProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.mobile.auth.signin.SignInFragment.presenter")
  public static void injectPresenter(SignInFragment instance, SignInPresenter presenter) {
    // Writes the field directly, which requires it to be visible from this package.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("ua.wellarix.mobile.auth.signin.SignInFragment.smsRetriever")
  public static void injectSmsRetriever(SignInFragment instance, SmsRetrieverClient smsRetriever) {
    instance.smsRetriever = smsRetriever;
  }
}

/*
 * Hilt entry point installed in the fragment component; through it the component injects a
 * SignInFragment's fields.
 */
package ua.wellarix.mobile.auth.signin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SignInFragment.class
)
@GeneratedEntryPoint
public interface SignInFragment_GeneratedInjector {
  void injectSignInFragment(SignInFragment signInFragment);
}

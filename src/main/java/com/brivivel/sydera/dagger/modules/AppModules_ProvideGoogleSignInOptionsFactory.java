/*
 * Supplies the GoogleSignInOptions that AppModules.provideGoogleSignInOptions builds from the
 * SCApplication. Its output type is one of the two inputs of the GoogleSignInClient factory. get()
 * resolves the application provider and delegates to the static method each time.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.brivivel.sydera.SCApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideGoogleSignInOptionsFactory implements Factory<GoogleSignInOptions> {
  private final Provider<SCApplication> applicationProvider;

  @Override
  public GoogleSignInOptions get() {
    return provideGoogleSignInOptions(applicationProvider.get());
  }

  public AppModules_ProvideGoogleSignInOptionsFactory(Provider<SCApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static AppModules_ProvideGoogleSignInOptionsFactory create(
      Provider<SCApplication> applicationProvider) {
    return new AppModules_ProvideGoogleSignInOptionsFactory(applicationProvider);
  }

  public static GoogleSignInOptions provideGoogleSignInOptions(SCApplication application) {
    // checkNotNull makes a null options object fail with NullPointerException.
    return Preconditions.checkNotNull(AppModules.provideGoogleSignInOptions(application));
  }
}

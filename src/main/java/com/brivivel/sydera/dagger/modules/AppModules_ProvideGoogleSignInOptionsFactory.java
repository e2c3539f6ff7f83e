package com.brivivel.sydera.dagger.modules;

import providers.ValueProvider;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.brivivel.sydera.SCApplication;

import factories.BindingFactory;
import factories.ProvisionChecks;

/**
 * Binding factory for GoogleSignInOptions, built from SCApplication. Its output feeds the
 * GoogleSignInClient factory.
 */
public final class AppModules_ProvideGoogleSignInOptionsFactory implements BindingFactory<GoogleSignInOptions> {
  private final ValueProvider<SCApplication> applicationProvider;

  @Override
  public GoogleSignInOptions get() {
    // The application is read from its provider at call time.
    return provideGoogleSignInOptions(applicationProvider.get());
  }

  public AppModules_ProvideGoogleSignInOptionsFactory(ValueProvider<SCApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static AppModules_ProvideGoogleSignInOptionsFactory create(
      ValueProvider<SCApplication> applicationProvider) {
    return new AppModules_ProvideGoogleSignInOptionsFactory(applicationProvider);
  }

  public static GoogleSignInOptions provideGoogleSignInOptions(SCApplication application) {
    // A null options object from the module fails here instead of reaching the client factory.
    return ProvisionChecks.checkNotNull(AppModules.provideGoogleSignInOptions(application));
  }
}

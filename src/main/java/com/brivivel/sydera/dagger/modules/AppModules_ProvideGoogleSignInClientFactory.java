package com.brivivel.sydera.dagger.modules;

import providers.ValueProvider;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.brivivel.sydera.SCApplication;

import factories.BindingFactory;
import factories.ProvisionChecks;

/**
 * Binding factory for GoogleSignInClient. It needs both the application and the
 * GoogleSignInOptions, which the sibling options factory provides.
 */
public final class AppModules_ProvideGoogleSignInClientFactory implements BindingFactory<GoogleSignInClient> {
  private final ValueProvider<SCApplication> applicationProvider;

  private final ValueProvider<GoogleSignInOptions> googleSignInOptionsProvider;

  @Override
  public GoogleSignInClient get() {
    // Both providers are queried on every get call, application first and then options. The
    // argument order must match the module method's parameters.
    return provideGoogleSignInClient(applicationProvider.get(), googleSignInOptionsProvider.get());
  }

  public AppModules_ProvideGoogleSignInClientFactory(ValueProvider<SCApplication> applicationProvider,
      ValueProvider<GoogleSignInOptions> googleSignInOptionsProvider) {
    this.applicationProvider = applicationProvider;
    this.googleSignInOptionsProvider = googleSignInOptionsProvider;
  }

  public static AppModules_ProvideGoogleSignInClientFactory create(
      ValueProvider<SCApplication> applicationProvider,
      ValueProvider<GoogleSignInOptions> googleSignInOptionsProvider) {
    return new AppModules_ProvideGoogleSignInClientFactory(applicationProvider, googleSignInOptionsProvider);
  }

  public static GoogleSignInClient provideGoogleSignInClient(SCApplication application,
      GoogleSignInOptions googleSignInOptions) {
    // Static path for building the client from existing values. A null client from the module
    // throws here.
    return ProvisionChecks.checkNotNull(AppModules.provideGoogleSignInClient(application, googleSignInOptions));
  }
}

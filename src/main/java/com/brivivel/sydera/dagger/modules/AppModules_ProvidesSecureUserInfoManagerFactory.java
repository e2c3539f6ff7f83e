/*
 * Creates SecureUserInfoManager instances for Dagger from an SCApplication, CustomerAccountPrefs
 * and a cipher object, each supplied by a provider. The constructor stores the three providers,
 * and get() resolves them in order. The static providesSecureUserInfoManager then passes them to
 * AppModules and rejects a null result. Several other factories in this package take a
 * SecureUserInfoManager as one of their inputs.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.preferences.CustomerAccountPrefs;
import com.brivivel.sydera.SCApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The third dependency is an AES256Cipher instance held under the name aes256CipherProvider. Its type is
 * fully qualified.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModules_ProvidesSecureUserInfoManagerFactory implements Factory {
  private final Provider contextProvider;

  private final Provider customerAccountPrefsProvider;

  private final Provider aes256CipherProvider;

  // Only assigns fields and calls none of the three providers, so no cipher or preferences object
  // is created until get().
  public AppModules_ProvidesSecureUserInfoManagerFactory(Provider contextProvider,
      Provider customerAccountPrefsProvider,
      Provider aes256CipherProvider) {
    this.contextProvider = contextProvider;
    this.customerAccountPrefsProvider = customerAccountPrefsProvider;
    this.aes256CipherProvider = aes256CipherProvider;
  }

  @Override
  public SecureUserInfoManager get() {
    // The third cast targets AES256Cipher, so a provider of another type fails at runtime.
    return providesSecureUserInfoManager((SCApplication) contextProvider.get(), (CustomerAccountPrefs) customerAccountPrefsProvider.get(), (com.brivivel.core.utils.AES256Cipher) aes256CipherProvider.get());
  }

  public static AppModules_ProvidesSecureUserInfoManagerFactory create(Provider contextProvider,
      Provider customerAccountPrefsProvider,
      Provider aes256CipherProvider) {
    return new AppModules_ProvidesSecureUserInfoManagerFactory(contextProvider, customerAccountPrefsProvider, aes256CipherProvider);
  }

  public static SecureUserInfoManager providesSecureUserInfoManager(SCApplication context,
      CustomerAccountPrefs customerAccountPrefs, com.brivivel.core.utils.AES256Cipher aes256Cipher) {
    // Public so that callers already holding all three values can build the manager without
    // providers. The arguments keep the module method's order.
    return (SecureUserInfoManager) Preconditions.checkNotNullFromProvides(AppModules.providesSecureUserInfoManager(context, customerAccountPrefs, aes256Cipher));
  }
}

/*
 * Assigns four collaborators to a MyAccountFragment by writing its fields directly, with one
 * static method per field. Each method only stores the given reference and does no checking, so a
 * null argument leaves the field null. The fields must be reachable from this package, and these
 * assignments must happen before the fragment uses those collaborators.
 */
package com.brivivel.sydera.views.account;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.BackendUrlProvider;
import com.brivivel.sydera.logic.BiometricPromptManager;
import com.brivivel.sydera.logic.CustomerAccountManager;

import dagger.MembersInjector;

public final class MyAccountFragment_MembersInjector {
  public static void injectCustomerAccountManager(MyAccountFragment instance,
      CustomerAccountManager customerAccountManager) {
    instance.customerAccountManager = customerAccountManager;
  }

  public static void injectSecureUserInfoManager(MyAccountFragment instance,
      SecureUserInfoManager secureUserInfoManager) {
    instance.secureUserInfoManager = secureUserInfoManager;
  }

  public static void injectBackendUrlProvider(MyAccountFragment instance,
      BackendUrlProvider backendUrlProvider) {
    instance.backendUrlProvider = backendUrlProvider;
  }

  public static void injectBiometricPromptManager(MyAccountFragment instance,
      BiometricPromptManager biometricPromptManager) {
    instance.biometricPromptManager = biometricPromptManager;
  }
}

/*
 * Writes a SecureUserInfoManager, an AuthenticationManager and a BiometricPromptManager into a
 * ConfirmPasswordFragment. Each static method assigns one field.
 */
package com.brivivel.sydera.views.account;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.AuthenticationManager;
import com.brivivel.sydera.logic.BiometricPromptManager;

import dagger.MembersInjector;

public final class ConfirmPasswordFragment_MembersInjector implements MembersInjector<ConfirmPasswordFragment> {

  // This injector holds no providers; fields are set through the static inject methods.
  @Override
  public void injectMembers(ConfirmPasswordFragment instance) {
    // Always throws UnsupportedOperationException, so calling the generic injectMembers() on this
    // type fails at run time.
    throw new UnsupportedOperationException();
  }

  /**
   * The three setters are independent of each other; their order does not matter, and any setter
   * left uncalled leaves its field unchanged.
   */
  public static void injectSecureUserInfoManager(ConfirmPasswordFragment instance,
      SecureUserInfoManager secureUserInfoManager) {
    instance.secureUserInfoManager = secureUserInfoManager;
  }

  public static void injectAuthenticationManager(ConfirmPasswordFragment instance,
      AuthenticationManager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }

  public static void injectBiometricPromptManager(ConfirmPasswordFragment instance,
      BiometricPromptManager biometricPromptManager) {
    instance.biometricPromptManager = biometricPromptManager;
  }
}

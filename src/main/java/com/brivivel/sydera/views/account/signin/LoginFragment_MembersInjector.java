/*
 * Writes the given biometric prompt manager straight into the fragment's field, which therefore
 * cannot be private.
 */
package com.brivivel.sydera.views.account.signin;

import com.brivivel.sydera.logic.BiometricPromptManager;

public final class LoginFragment_MembersInjector {
  public static void injectBiometricPromptManager(LoginFragment instance, BiometricPromptManager biometricPromptManager) {
    instance.biometricPromptManager = biometricPromptManager;
  }
}

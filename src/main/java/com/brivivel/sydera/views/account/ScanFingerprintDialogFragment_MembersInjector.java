/*
 * Assigns the scan dialog's TouchIdManager and tag manager straight into its package-private
 * fields, which is why those fields cannot be private. Each static method sets exactly one field
 * and does nothing else. The fragment therefore uses exactly the instance passed in. Its onCreate
 * calls the application component, which performs the injection.
 */
package com.brivivel.sydera.views.account;

import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.TouchIdManager;

import javax.inject.Provider;

public final class ScanFingerprintDialogFragment_MembersInjector {
  private final Provider<TouchIdManager> touchIdManagerProvider;

  private final Provider<BrivivelTagManager> tagManagerProvider;

  public ScanFingerprintDialogFragment_MembersInjector(
      Provider<TouchIdManager> touchIdManagerProvider,
      Provider<BrivivelTagManager> tagManagerProvider) {
    this.touchIdManagerProvider = touchIdManagerProvider;
    this.tagManagerProvider = tagManagerProvider;
  }

  public static void injectTouchIdManager(ScanFingerprintDialogFragment instance,
      TouchIdManager touchIdManager) {
    instance.touchIdManager = touchIdManager;
  }

  public static void injectTagManager(ScanFingerprintDialogFragment instance,
      BrivivelTagManager tagManager) {
    instance.tagManager = tagManager;
  }
}

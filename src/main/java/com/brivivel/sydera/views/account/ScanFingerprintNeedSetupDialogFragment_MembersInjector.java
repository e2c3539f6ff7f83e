/*
 * Assigns the setup dialog's TouchIdManager and tag manager directly into its package-private
 * fields, so those fields must stay visible within the package. Each static method sets one field
 * and does nothing else. The setup dialog needs the TouchIdManager set here to build its settings
 * intent.
 */
package com.brivivel.sydera.views.account;

import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.TouchIdManager;

import javax.inject.Provider;

public final class ScanFingerprintNeedSetupDialogFragment_MembersInjector {
  private final Provider<TouchIdManager> touchIdManagerProvider;

  private final Provider<BrivivelTagManager> tagManagerProvider;

  public ScanFingerprintNeedSetupDialogFragment_MembersInjector(
      Provider<TouchIdManager> touchIdManagerProvider,
      Provider<BrivivelTagManager> tagManagerProvider) {
    this.touchIdManagerProvider = touchIdManagerProvider;
    this.tagManagerProvider = tagManagerProvider;
  }

  public static void injectTouchIdManager(ScanFingerprintNeedSetupDialogFragment instance,
      TouchIdManager touchIdManager) {
    instance.touchIdManager = touchIdManager;
  }

  public static void injectTagManager(ScanFingerprintNeedSetupDialogFragment instance,
      BrivivelTagManager tagManager) {
    instance.tagManager = tagManager;
  }
}

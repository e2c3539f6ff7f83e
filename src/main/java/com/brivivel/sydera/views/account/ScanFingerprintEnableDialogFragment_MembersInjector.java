/*
 * Assigns the enable dialog's TouchIdManager and tag manager directly into its package-private
 * fields, so those fields must stay visible within the package. Each static method sets one field
 * and does nothing else. The injection itself runs when the fragment's onCreate calls the
 * application component.
 */
package com.brivivel.sydera.views.account;

import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.TouchIdManager;

import javax.inject.Provider;

public final class ScanFingerprintEnableDialogFragment_MembersInjector {
  private final Provider<TouchIdManager> touchIdManagerProvider;

  private final Provider<BrivivelTagManager> tagManagerProvider;

  public ScanFingerprintEnableDialogFragment_MembersInjector(
      Provider<TouchIdManager> touchIdManagerProvider,
      Provider<BrivivelTagManager> tagManagerProvider) {
    this.touchIdManagerProvider = touchIdManagerProvider;
    this.tagManagerProvider = tagManagerProvider;
  }

  public static void injectTouchIdManager(ScanFingerprintEnableDialogFragment instance,
      TouchIdManager touchIdManager) {
    instance.touchIdManager = touchIdManager;
  }

  public static void injectTagManager(ScanFingerprintEnableDialogFragment instance,
      BrivivelTagManager tagManager) {
    instance.tagManager = tagManager;
  }
}

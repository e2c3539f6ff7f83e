package com.brivivel.sydera.views.account;

import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.TouchIdManager;

import provider.InstanceProvider;

/**
 * Writes the injected managers straight into the fragment's package-private fields.
 */
public final class ScanFingerprintDialogFragment_MembersInjector {
  /**
   * The providers are kept but never read here; only the static inject methods assign values.
   */
  private final InstanceProvider<TouchIdManager> touchIdManagerProvider;

  private final InstanceProvider<BrivivelTagManager> tagManagerProvider;

  public ScanFingerprintDialogFragment_MembersInjector(
      InstanceProvider<TouchIdManager> touchIdManagerProvider,
      InstanceProvider<BrivivelTagManager> tagManagerProvider) {
    this.touchIdManagerProvider = touchIdManagerProvider;
    this.tagManagerProvider = tagManagerProvider;
  }

  /**
   * Replaces whatever manager the fragment held; a null argument is stored as is.
   */
  public static void injectTouchIdManager(ScanFingerprintDialogFragment instance,
      TouchIdManager touchIdManager) {
    instance.touchIdManager = touchIdManager;
  }

  public static void injectTagManager(ScanFingerprintDialogFragment instance,
      BrivivelTagManager tagManager) {
    instance.tagManager = tagManager;
  }
}

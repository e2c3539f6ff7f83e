/*
 * Builds AppNfcManager instances around an NfcAdapter obtained from a Provider each time one is
 * requested.
 */
package com.brivivel.sydera.logic;

import android.nfc.NfcAdapter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppNfcManager_Factory implements Factory<AppNfcManager> {
  private Provider nfcAdapterProvider;

  public AppNfcManager_Factory(Provider nfcAdapterProvider) {
    this.nfcAdapterProvider = nfcAdapterProvider;
  }

  public static AppNfcManager create(NfcAdapter nfcAdapter) {
    return new AppNfcManager(nfcAdapter);
  }

  /**
   * The cast throws ClassCastException if the provider yields anything other than an NfcAdapter,
   * while a null value passes through to the constructor.
   */
  @Override
  public AppNfcManager get() {
    return create((NfcAdapter) nfcAdapterProvider.get());
  }
}

/*
 * Supplies the NfcAdapter from AppModules.Companion.provideNfcAdapter, using the SCApplication
 * from its provider.
 */
package com.brivivel.sydera.dagger.modules;

import android.nfc.NfcAdapter;

import com.brivivel.sydera.SCApplication;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppModules_Companion_ProvideNfcAdapterFactory implements Factory<NfcAdapter> {
  private final Provider<SCApplication> contextProvider;

  private AppModules_Companion_ProvideNfcAdapterFactory(
      Provider<SCApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppModules_Companion_ProvideNfcAdapterFactory create(
      Provider<SCApplication> contextProvider) {
    return new AppModules_Companion_ProvideNfcAdapterFactory(contextProvider);
  }

  public static NfcAdapter provideNfcAdapter(SCApplication context) {
    // Unlike the other factories in this package, the result is returned without
    // checkNotNullFromProvides. A null from the module method therefore reaches whoever calls get.
    return AppModules.Companion.provideNfcAdapter(context);
  }

  @Override
  public NfcAdapter get() {
    // Resolves the application and reruns the module method on every call.
    return provideNfcAdapter(contextProvider.get());
  }
}

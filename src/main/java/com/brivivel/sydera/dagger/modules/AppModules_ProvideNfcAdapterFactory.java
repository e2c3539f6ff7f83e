/*
 * Supplies an NfcAdapter by taking the SCApplication from its provider and passing it to
 * AppModules.provideNfcAdapter each time get is called.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import android.nfc.NfcAdapter;

import com.brivivel.sydera.SCApplication;

import dagger.internal.Factory;

public final class AppModules_ProvideNfcAdapterFactory implements Factory<NfcAdapter> {
    private final Provider<SCApplication> contextProvider;

    public AppModules_ProvideNfcAdapterFactory(Provider<SCApplication> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public NfcAdapter get() {
        return provideNfcAdapter(contextProvider.get());
    }

    public static AppModules_ProvideNfcAdapterFactory create(Provider<SCApplication> contextProvider) {
        return new AppModules_ProvideNfcAdapterFactory(contextProvider);
    }

    public static NfcAdapter provideNfcAdapter(SCApplication context) {
        // The other factories wrap their module call in Preconditions.checkNotNullFromProvides,
        // but this one returns the module's result unchecked, so a null adapter reaches the caller
        // as null.
        return AppModules.provideNfcAdapter(context);
    }
}

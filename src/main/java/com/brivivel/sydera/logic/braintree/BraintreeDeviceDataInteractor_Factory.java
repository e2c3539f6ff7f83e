/*
 * Dagger factory that builds a new BraintreeDeviceDataInteractor on each get call from the Context
 * supplied by the stored provider; newInstance builds one directly from a given Context.
 */
package com.brivivel.sydera.logic.braintree;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BraintreeDeviceDataInteractor_Factory implements Factory {
    private Provider contextProvider;

    public BraintreeDeviceDataInteractor_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static BraintreeDeviceDataInteractor newInstance(Context context) {
        return new BraintreeDeviceDataInteractor(context);
    }

    @Override
    public BraintreeDeviceDataInteractor get() {
        return newInstance(((Context) (contextProvider.get())));
    }
}

/*
 * Dagger factory that builds a new GetBraintreeClientInteractor on each get call from the Context
 * supplied by the stored provider; newInstance builds one directly from a given Context.
 */
package com.brivivel.sydera.logic.braintree;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetBraintreeClientInteractor_Factory implements Factory {
    private Provider contextProvider;

    public GetBraintreeClientInteractor_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static GetBraintreeClientInteractor newInstance(Context context) {
        return new GetBraintreeClientInteractor(context);
    }

    @Override
    public GetBraintreeClientInteractor get() {
        return newInstance(((Context) (contextProvider.get())));
    }
}

/*
 * Dagger factory for JourneyDetailsHelper: get takes a Context from the stored provider on each
 * call and builds a new helper, and newInstance does the same from a context passed in directly.
 */
package com.brivivel.sydera.views.planner;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JourneyDetailsHelper_Factory implements Factory {

    private final Provider provider;

    public JourneyDetailsHelper_Factory(Provider contextProvider) {
        this.provider = contextProvider;
    }

    public static JourneyDetailsHelper newInstance(Context context) {
        return new JourneyDetailsHelper(context);
    }

    @Override
    public JourneyDetailsHelper get() {
        return newInstance((Context) this.provider.get());
    }
}

/*
 * Creates JourneyDetailsHelper objects for Dagger. Each get call takes a Context from the injected
 * provider and builds a new helper, so instances are not cached here. The static newInstance lets
 * callers build one from a Context directly.
 */
package com.brivivel.sydera.views.planner.details;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class JourneyDetailsHelper_Factory implements Factory {
    private Provider contextProvider;

    public JourneyDetailsHelper_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public JourneyDetailsHelper get() {
        JourneyDetailsHelper journeyDetailsHelper = newInstance((Context) this.contextProvider.get());
        return journeyDetailsHelper;
    }

    public static JourneyDetailsHelper newInstance(Context context) {
        JourneyDetailsHelper journeyDetailsHelper = new JourneyDetailsHelper(context);
        return journeyDetailsHelper;
    }
}

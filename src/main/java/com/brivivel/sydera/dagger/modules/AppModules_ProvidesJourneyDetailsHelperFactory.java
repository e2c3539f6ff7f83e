/*
 * Builds a JourneyDetailsHelper by passing the SCApplication from its provider to
 * AppModules.providesJourneyDetailsHelper. It throws a NullPointerException when that call yields
 * null.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.views.planner.details.JourneyDetailsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesJourneyDetailsHelperFactory implements Factory<JourneyDetailsHelper> {
    /**
     * Named for a context, this field yields the SCApplication instance that is passed as the
     * helper's only argument.
     */
    private final Provider<SCApplication> contextProvider;

    public AppModules_ProvidesJourneyDetailsHelperFactory(Provider<SCApplication> provider) {
        this.contextProvider = provider;
    }

    public static AppModules_ProvidesJourneyDetailsHelperFactory create(Provider<SCApplication> provider) {
        return new AppModules_ProvidesJourneyDetailsHelperFactory(provider);
    }

    public static JourneyDetailsHelper providesJourneyDetailsHelper(SCApplication sCApplication) {
        return (JourneyDetailsHelper) Preconditions.checkNotNull(AppModules.providesJourneyDetailsHelper(sCApplication));
    }

    @Override // Provider
    public JourneyDetailsHelper get() {
        // The application is fetched on each call, and no helper is cached in this class.
        return providesJourneyDetailsHelper(this.contextProvider.get());
    }
}

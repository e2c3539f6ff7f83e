/*
 * Supplies an AnalyticsAppsFlyerManager from the SCApplication alone. get reads the context
 * provider and calls AppModules.providesAnalyticsAppsFlyerManager, and a null result is rejected
 * with a NullPointerException.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesAnalyticsAppsFlyerManagerFactory implements Factory<AnalyticsAppsFlyerManager> {
    private final Provider<SCApplication> contextProvider;

    public AppModules_ProvidesAnalyticsAppsFlyerManagerFactory(Provider<SCApplication> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AnalyticsAppsFlyerManager get() {
        // No manager is stored here, so every get call runs the module method again with whatever
        // context the provider returns.
        return providesAnalyticsAppsFlyerManager(contextProvider.get());
    }

    public static AppModules_ProvidesAnalyticsAppsFlyerManagerFactory create(Provider<SCApplication> contextProvider) {
        return new AppModules_ProvidesAnalyticsAppsFlyerManagerFactory(contextProvider);
    }

    public static AnalyticsAppsFlyerManager providesAnalyticsAppsFlyerManager(SCApplication context) {
        return (AnalyticsAppsFlyerManager) Preconditions.checkNotNullFromProvides(AppModules.providesAnalyticsAppsFlyerManager(context));
    }
}

/*
 * Supplies DisruptionsPresenter instances to Dagger: get asks the single store Provider for a
 * JourneyPlannerStore and passes it to newInstance, which calls the presenter constructor.
 */
package com.brivivel.sydera.views.plannernew.disruptions;

import com.brivivel.sydera.views.plannernew.JourneyPlannerStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DisruptionsPresenter_Factory implements Factory {
    private Provider store;

    public DisruptionsPresenter_Factory(Provider store) {
        this.store = store;
    }

    public static DisruptionsPresenter newInstance(JourneyPlannerStore journeyPlannerStore) {
        return new DisruptionsPresenter(journeyPlannerStore);
    }

    @Override
    public DisruptionsPresenter get() {
        return newInstance((JourneyPlannerStore) this.store.get());
    }
}

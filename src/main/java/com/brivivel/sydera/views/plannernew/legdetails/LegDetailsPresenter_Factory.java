/*
 * Supplies LegDetailsPresenter instances to Dagger: each get asks the store Provider for a
 * JourneyPlannerStore and passes it to newInstance, which calls the presenter constructor.
 */
package com.brivivel.sydera.views.plannernew.legdetails;

import com.brivivel.sydera.views.plannernew.JourneyPlannerStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LegDetailsPresenter_Factory implements Factory {
    private Provider store;

    public LegDetailsPresenter_Factory(Provider store) {
        this.store = store;
    }

    public static LegDetailsPresenter newInstance(JourneyPlannerStore journeyPlannerStore) {
        return new LegDetailsPresenter(journeyPlannerStore);
    }

    @Override
    public LegDetailsPresenter get() {
        return newInstance((JourneyPlannerStore) this.store.get());
    }
}

/*
 * Builds presenters for the bus route timeline. buildPresenter returns a new
 * BusRouteTimelinePresenter_ made from the inherited context with its managers filled in, and
 * getPresenterClass reports the base BusRouteTimelinePresenter class.
 */
package com.sydera.views.busstop.busroute.timeline;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sydera.logic.mvp.PresenterFactoryBaseContext;

class BusRouteTimelinePresenterFactory extends PresenterFactoryBaseContext<BusRouteTimelinePresenter> {

    @NonNull
    @Override
    public BusRouteTimelinePresenter buildPresenter() {
        return BusRouteTimelinePresenter_.getInstance(context);
    }

    @Override
    public Class<BusRouteTimelinePresenter> getPresenterClass() {
        return BusRouteTimelinePresenter.class;
    }

    public BusRouteTimelinePresenterFactory(@NonNull Context context) {
        super(context);
    }

}

/*
 * Supplies the presenter base with the BusRouteTimelinePresenter class and builds each instance
 * with the no-argument constructor, which injects its own dependencies.
 */
package com.brivivel.sydera.views.busstop.busroute.timeline

import android.content.Context

import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

class BusRouteTimelinePresenterFactory(rootContext: Context): PresenterFactoryBaseContext<BusRouteTimelinePresenter>(rootContext) {

    override val presenterClass: Class<BusRouteTimelinePresenter> get() {
        return BusRouteTimelinePresenter::class.java
    }

    override fun createPresenter(): BusRouteTimelinePresenter {
        return BusRouteTimelinePresenter()
    }
}

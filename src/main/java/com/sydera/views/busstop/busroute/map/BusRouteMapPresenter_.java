/*
 * Builds a BusRouteMapPresenter for a context and sets its KmlManager to the instance
 * KmlManager_.getInstance returns for that context.
 */
package com.sydera.views.busstop.busroute.map;

import android.content.Context;

import com.sydera.logic.KmlManager_;

public final class BusRouteMapPresenter_
        extends BusRouteMapPresenter {

    private Context context;

    private BusRouteMapPresenter_(Context context) {
        this.context = context;
        this.init_();
    }

    public static BusRouteMapPresenter_ create(Context context) {
        return new BusRouteMapPresenter_(context);
    }

    private void init_() {
        kmlManager = KmlManager_.getInstance(context);
    }
}

/*
 * Holds the timeline's selected stop index and distance, with -1 in each meaning no selection.
 */
package com.sydera.views.busstop.busroute.timeline;

import com.sydera.logic.mvp.ViewState;

public class BusTimelineViewState implements ViewState {

    int stopIndex = -1;
    double distance = -1;
}

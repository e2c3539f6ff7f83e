/*
 * Timetable tab that keeps the route model given through setTimetable and uses it to give the
 * downloader the service's timetable URL. navigateToTimetable moves to tab 2 through the
 * navigation provider.
 */
package com.sydera.views.busstop.busroute;

import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.busstop.TimetablePDFDownloaderView;

public class BusRouteTimetablePDFFragment extends BaseFragmentWithTopBar implements RouteDetailsTabsFragment.TimetableFragment
{
    TimetablePDFDownloaderView downloader;

    private BusRouteUIModel routeModel;

    @Override
    public void setTimetable (BusRouteUIModel routeModel)
    {
        this.routeModel = routeModel;
    }

    /**
     * Does nothing until setTimetable has supplied a model that has a service.
     */
    void downloadTimetable() {
        if(routeModel!=null && routeModel.getService()!=null)
            downloader.setDownloadUrl(routeModel.getService().getTimetableUrl());
    }

    void navigateToTimetable() {
        getNavigationProvider().selectTab(2);
    }
}

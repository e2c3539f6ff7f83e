/*
 * Declares the calls a bus route screen takes from BusRoutePresenter: route and row display,
 * messages, refresh and progress indicators, a login prompt, and reading and setting the favourite
 * button.
 */
package com.sydera.views.busstop.busroute;

public interface BusRouteMainView {
    void showRouteRow (int row, boolean checked, BusRouteUIModel model);

    void showRoute (BusRouteUIModel model);

    void showMessage (String title, String message);

    void setRefreshing (boolean refreshing);

    void showLoadError ();

    void showProgress ();

    void showFavouriteProgress ();

    boolean getFavButtonState ();

    void hideFavouriteProgress();

    void showLoginPrompt ();

    void hideProgress ();

    /**
     * BusRoutePresenter passes success as false when it syncs the button from the favourites list,
     * and passes the use case's own flag after an add or remove.
     */
    void setButtonSelected (boolean selected, boolean success);
}

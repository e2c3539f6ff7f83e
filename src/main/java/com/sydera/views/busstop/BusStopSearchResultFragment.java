/*
 * Shows the bus stops near one location. loadNearbyStops runs GetNearbyBusStopUseCase, and its
 * observer fills stopListLayout with NearbyBusSingleMainView rows through showStops, keeping the
 * last good result in resultsProperty as a fallback for later errors. Favourites changes reach
 * every row through favouritesObserver. A row that needs a login calls onLoginRequired, which
 * stores the stop and starts the login screen, and addPendingFavouriteStop finishes the add on the
 * next onResume once loginObserver has recorded a logged-in value. Delegate callbacks, openSearch
 * and observeResults move to other fragments through the navigation provider, while the map view
 * follows the fragment lifecycle.
 */
package com.sydera.views.busstop;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.sydera.R;
import com.sydera.logic.FavouritesManager;
import com.sydera.logic.LoginManager;
import com.sydera.logic.usecase.livetimes.GetNearbyBusStopUseCase;
import com.sydera.logic.usecase.livetimes.GetNearbyStopsResults;
import com.sydera.model.common.SCLocation;
import com.sydera.model.customeraccount.CustomerFavouritesResponse;
import com.sydera.model.customeraccount.favourite.FavouriteItemList;
import com.sydera.utils.DateUtils;
import com.sydera.utils.ViewUtils;
import com.sydera.utils.framework.BaseObservableProperty;
import com.sydera.utils.framework.ObservableNonNullProperty;
import com.sydera.utils.framework.ObservableProperty;
import com.sydera.views.account.LoginRegisterActivity_;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.base.OverlayFragment;
import com.sydera.views.busstop.busroute.RouteDetailsTabsFragment_;
import com.sydera.views.busstop.detail.BusStopDetailsTabsFragment_;
import com.sydera.views.busstop.detail.BusWithEventsUIModel;
import com.sydera.views.busstop.detail.StopUIModel;
import com.sydera.views.busstop.nearby.NearbyBusSingleMainView;
import com.sydera.views.busstop.nearby.NearbyBusSingleMainView_;
import com.sydera.views.common.BlueErrorAlertFragment_;
import com.sydera.views.common.component.SCEditText;
import com.sydera.views.common.component.SCTextView;

import io.reactivex.a.b.a_2;
import io.reactivex.disposables.b;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class BusStopSearchResultFragment extends BaseFragmentWithTopBar implements NearbyBusSingleMainView.BusStopDelegate
{

    SCTextView stopNameText;

    SCTextView lastRefreshedText;

    LocationMapView mapView;

    LinearLayout stopListLayout;

    LinearLayout noResultsLayout;

    LoginManager loginManager;

    SCLocation location;

    GetNearbyBusStopUseCase nearbyBusStopUseCase;

    FavouritesManager favouritesManager;

    private ObservableProperty.Observer<GetNearbyStopsResults> resultsObserver;

    /**
     * Copies the first reported login state into loggedIn and then unregisters itself, so it
     * reacts once per registration made in onLoginRequired.
     */
    ObservableNonNullProperty.Observer<Boolean> loginObserver = new ObservableNonNullProperty.Observer<Boolean>() {

        @Override
        public void onChanged(ObservableNonNullProperty<Boolean> property, @NonNull Boolean data) {
            Log.d(logTag, "update: logged in:" + data);
            loggedIn = data;
            loginManager.getLoggedInObservable().removeObserver(loginObserver);
        }
    };

    /**
     * Set by onLoginRequired, and cleared by addFavourite or by the limit branch of
     * addPendingFavouriteStop. While it is non-null, onStop keeps favouritesObserver registered.
     */
    StopUIModel pendingFavouriteStop = null;

    boolean loggedIn = false;

    /**
     * Holds only results of type 1 or 2 from onNext. The error paths read it to keep showing the
     * last good list.
     */
    private ObservableProperty<GetNearbyStopsResults> resultsProperty = new ObservableProperty<GetNearbyStopsResults>();
    private b progressSubscription;

    @Override
    public String getTitle()
    {
        return getString(R.string.bus_stops_near);
    }

    /**
     * Hiding this page triggers a fresh load of nearby stops.
     */
    @Override
    public void onPageHidden()
    {
        loadNearbyStops();
    }

    private ObservableProperty.Observer<FavouriteItemList> favouritesObserver =  new ObservableProperty.Observer<FavouriteItemList>() {
        @Override
        public void onChanged(ObservableProperty<FavouriteItemList> property, FavouriteItemList newValue, FavouriteItemList oldValue) {

            // Casts every child, so stopListLayout must hold only NearbyBusSingleMainView rows,
            // which are the only views showStops adds.
            if (stopListLayout != null && stopListLayout.getChildCount() > 0) {
                for (int i = 0; i < stopListLayout.getChildCount(); ++i)
                    (((NearbyBusSingleMainView) (stopListLayout.getChildAt(i)))).updateFavouriteState(newValue);
            }

        }
    };

    /**
     * Requires location and favouritesManager to be set. It registers favouritesObserver, which
     * onStop or onDestroyView remove.
     */
    void initViews()
    {
        if(getNavigationProvider() != null)
            getNavigationProvider().updateActionBar();

        favouritesManager.getListObservableProperty().addObserver(favouritesObserver);

        stopNameText.setText(location.getName());
        loadNearbyStops();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapView = view.findViewById(R.id.locationMapView);
        // mapView is assigned only here, so every lifecycle method that uses it depends on
        // onViewCreated having run.
        mapView.initMapForLocation(savedInstanceState, location);
    }

    private void loadNearbyStops()
    {
        // The use case is disposed before each execute. onDestroyView calls the same method.
        nearbyBusStopUseCase.dispose();

        nearbyBusStopUseCase
                .execute(new io.reactivex.d.b<GetNearbyStopsResults>() {

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(logTag, "onError", e);
                        if (resultsProperty.get() != null)
                            showStops(resultsProperty.get().getStopUIModels());
                        else
                            showStops(Collections.emptyList());
                        setLoading(false);
                    }

                    @Override
                    public void onNext(GetNearbyStopsResults results) {
                        // Types 1 and 2 replace the stored result and draw it. Type 3 logs and
                        // falls back as onError does, and type 4 shows the empty state. Any other
                        // value only clears loading below.
                        switch (results.getRessultType()) {
                            case 1:
                            case 2:
                                resultsProperty.set(results);
                                showStops(results.getStopUIModels());
                                break;
                            case 3:
                                Log.e(logTag, "GetNearbyStopsResults Error" + results.getError());
                                if (resultsProperty.get() != null)
                                    showStops(resultsProperty.get().getStopUIModels());
                                else
                                    showStops(Collections.emptyList());
                                break;
                            case 4:
                                showStops(Collections.emptyList());
                                break;
                        }
                        setLoading(false);
                    }

                    // This hook switches loading on, and onNext and onError switch it off.
                    @Override
                    protected void a() {
                        super.a();
                        setLoading(true);
                    }
                }, GetNearbyBusStopUseCase.GetNearbyBusStopParams.builder().useCache(true).location(location).notifyProgress(true).build());
    }

    /**
     * Rows are reused by position. With 5 existing rows and 3 models, rows 0 to 2 get new data and
     * favourite state, no row is added, and the removal loop then calls removeViewAt(3) twice. An
     * empty list hides the list and the map and shows the no-results layout instead.
     */
    public void showStops(List<StopUIModel> stopUIModels) {

        if (stopUIModels.size() > 0) {

            // The refresh time shown comes from the first model only.
            showLastRefreshed(new Date(stopUIModels.get(0).getLastRefreshTime()));
            setResultsVisible(true);
            setLoading(false);

            //Add the children. In scenario we are going to update the list we re-use rows.
            FavouriteItemList favouriteItemList = favouritesManager.getLocalFavouriteItemList();

            int index;
            for (index = 0; index < stopUIModels.size(); index++)
            {
                StopUIModel stopUIModel = stopUIModels.get(index);
                // getChildAt returns null past the last child, which is how a missing row is
                // detected.
                NearbyBusSingleMainView nearbyBusSingleMainView = (NearbyBusSingleMainView) stopListLayout.getChildAt(index);
                boolean exists = true;
                if (nearbyBusSingleMainView == null) {
                    exists = false;
                    nearbyBusSingleMainView = NearbyBusSingleMainView_.create(getContext());
                }
                nearbyBusSingleMainView.setData(stopUIModel, this);
                nearbyBusSingleMainView.updateFavouriteState(favouriteItemList);
                if (!exists)
                    stopListLayout.addView(nearbyBusSingleMainView);
            }

            // Remove no longer needed rows.
            while (index < stopListLayout.getChildCount())
                stopListLayout.removeViewAt(index);

        } else if (stopUIModels.size() == 0) {
            setResultsVisible(false);
        } else {
            setLoading(false);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        mapView.resume();
        sendOpenScreenTag();
        hideKeyboard(new SCEditText(getActivity()));
        // A favourite deferred by a login is completed here, after returning from the login
        // screen.
        addPendingFavouriteStop();

        // Subscribes on every resume and pairs with the dispose in onPause.
        observeProgress();
    }

    private void observeProgress() {

        // A progress value of true shows the toolbar basket, and false hides it.
        progressSubscription = nearbyBusStopUseCase.getProgressUpdateSubject().a(a_2.a())
                .d(inProgress -> {
                    if (inProgress)
                        showToolbarBasket();
                    else
                        hideToolbarBasket();
                });
    }

    @Override
    public void onPause() {

        super.onPause();

        mapView.pause();

        if (progressSubscription != null)
            progressSubscription.dispose();
    }

    void addPendingFavouriteStop()
    {
        if (!isAdded() || getActivity() == null)
            return;

        // There are no braces, so the else belongs to the canAddMoreStops check. A stop that no
        // longer fits is dropped, progress is hidden and an overlay is shown, with both messages
        // built by formatting the bus_stops string into their templates. When the user is not
        // logged in, the pending stop stays stored for a later resume.
        if (loggedIn)
        {
            // pending Favourites will have a stop to add after the login has been performed. See onLoginRequired().
            if (pendingFavouriteStop != null)
                if (favouritesManager.canAddMoreStops())
                    addFavourite(pendingFavouriteStop);
                else {
                    pendingFavouriteStop = null;
                    hideProgress();
                    showOverlay(BlueErrorAlertFragment_.builder().title(String.format(getResources().getString(com.sydera.R.string.you_cant_add_any_more_favourite_s), getResources().getString(com.sydera.R.string.bus_stops))).message(
                             String.format(getResources().getString(com.sydera.R.string.remove_some_s_favourite_to_make_space), getResources().getString(com.sydera.R.string.bus_stops))).buildFragment());
                }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (pendingFavouriteStop != null)
            // a favourite stop is still pending after login, so keep observing the favourites list
            return;

        favouritesManager.getListObservableProperty().removeObserver(favouritesObserver);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Disposing here ends the use case after the view is gone. Both observers are removed even
        // if onStop kept favouritesObserver for a pending stop.
        nearbyBusStopUseCase.dispose();
        favouritesManager.getListObservableProperty().removeObserver(favouritesObserver);
        loginManager.getLoggedInObservable().removeObserver(loginObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map is stopped and destroyed in onDestroy, not in onDestroyView, using the instance
        // last assigned in onViewCreated.
        mapView.stop();
        mapView.destroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.lowMemory();
    }


    // Implement the BusStopDelegate interface.
    @Override
    public void onStopSelected(StopUIModel stopUIModel)
    {
        // Details open with this fragment's location and fromFavourites set to false, keyed by the
        // stop label.
        BusStopDetailsTabsFragment_.FragmentBuilder_ fragmentBuilder = BusStopDetailsTabsFragment_
                .builder()
                .stopLabel(stopUIModel.getStopLabel())
                .fromFavourites(false)
                .location(location);

        getNavigationProvider().transitToFragmentBuilder(fragmentBuilder);
    }

    @Override
    public void onBusSelected(StopUIModel stopUIModel, BusWithEventsUIModel busWithEvent) {
        hideKeyboard(new SCEditText(getContext()));

        RouteDetailsTabsFragment_.FragmentBuilder_ fragmentBuilder = RouteDetailsTabsFragment_.builder();

        fragmentBuilder.setServiceId(busWithEvent.getServiceId());

        // When the mode has a text resource, the bus name is formatted into it, so a template such
        // as "Bus %s" with name 42 gives "Bus 42". Without one, the bare name is used.
        String busesNo = busWithEvent.getMode().getTransportModeTextForNumberResId()!=null ?
                String.format(getString(busWithEvent.getMode().getTransportModeTextForNumberResId()), busWithEvent.getBusName())
                :busWithEvent.getBusName();

        fragmentBuilder.setBusesNo(busesNo);
        fragmentBuilder.setBusesTowards(busWithEvent.getTowards());

        getNavigationProvider().transitToFragmentBuilder(fragmentBuilder);
    }

    /**
     * The delegate's progress calls map onto favourite progress.
     */
    @Override
    public void showProgress() {
        this.showFavouriteProgress();
    }

    @Override
    public void hideProgress() {
        this.hideFavouriteProgress();
    }

    @Override
    public void showOverlay(OverlayFragment fragment) {
        getNavigationProvider().displayOverlay(fragment, false);
    }

    @Override
    public void onLoginRequired(StopUIModel stopUIModel) {
        // keep the stop so it can be added once the login is done
        pendingFavouriteStop = stopUIModel;
        // The observer is added before the login screen starts so the login result is caught, and
        // it removes itself after its first change.
        loginManager.getLoggedInObservable().addObserver(loginObserver);
        // start the login; loginObserver records the logged-in state
        LoginRegisterActivity_
                .intent((Fragment) this)
                .googleTagName(getGoogleTagName())
                .start();


    }

    void addFavourite(StopUIModel stopUIModel)
    {
        // storeStop returns its response directly, so the error check below runs right after the
        // call.
        CustomerFavouritesResponse response =
                favouritesManager
                        .storeStop(stopUIModel);

        // The toast is skipped when the fragment is detached. pendingFavouriteStop is cleared in
        // every case, so a failed add is not retried.
        if (isAdded() && response.hasErrors()) {
            showToastResource(R.string.error_network_problem);
            Log.e(logTag, "addFavouriteStops: response error:" + response.getError().toString());
        }

        pendingFavouriteStop = null;
    }



    /**
     * The map and stop list are shown or hidden together, and the no-results layout always takes
     * the opposite state. Loading is cleared every time.
     */
    private void setResultsVisible(boolean visible)
    {
        noResultsLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        stopListLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        setLoading(false);


        mapView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Does nothing before onViewCreated has set mapView. Otherwise map interaction is disabled
     * until a non-null result arrives, and then the observer opens NearbyStopsMapFragment with
     * that result's cache id, removes itself and re-enables the map. Null values leave it waiting.
     */
    void observeResults() {

        if (mapView == null)
            return;

        mapView.setEnabled(false);
        resultsObserver = resultsProperty.addObserver(new ObservableProperty.Observer<GetNearbyStopsResults>() {

            @Override
            public void onChanged(ObservableProperty<GetNearbyStopsResults> property, GetNearbyStopsResults newValue, GetNearbyStopsResults oldValue) {
                if (newValue != null) {
                    if (getNavigationProvider() != null) {
                        NearbyStopsMapFragment_.FragmentBuilder_ fragmentBuilder = NearbyStopsMapFragment_
                                .builder()
                                .withStopsListId(newValue.getCacheId())
                                .withSelectedLocation(location);

                        getNavigationProvider().transitToFragmentBuilder(fragmentBuilder);
                    }

                    resultsProperty.removeObserver(this);
                    if (mapView != null)
                        mapView.setEnabled(true);
                }
            }
        }, BaseObservableProperty.Option.InitialValue, BaseObservableProperty.Option.OnUiThread);
    }

    void openSearch()
    {
        BusStopSearchFragment_.FragmentBuilder_ fragmentBuilder = BusStopSearchFragment_.builder();
        getNavigationProvider().transitToFragmentBuilder(fragmentBuilder);
    }

    /**
     * Each time this view becomes visible, the hosting activity is finished.
     */
    @Override
    public void onViewVisible() {
        super.onViewVisible();
        getActivity().finish();
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    void goBackToSearch() {
        openSearch();
    }

    /**
     * The label is expanded only while it is not visible. The time is shown as hours and minutes,
     * for example 14:05, and the toolbar basket is then hidden.
     */
    void showLastRefreshed(Date date) {

        if (lastRefreshedText.getVisibility() != View.VISIBLE)
            ViewUtils.expandView(lastRefreshedText);

        lastRefreshedText.setText(String.format(getString(R.string.last_refreshed_at_x), DateUtils.formatDate("HH:mm", date)));
        hideToolbarBasket();
    }

}

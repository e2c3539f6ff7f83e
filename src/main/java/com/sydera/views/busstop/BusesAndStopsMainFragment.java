/*
 * Drives the nearby tab. It watches whether location is enabled and switches between a layout for
 * enabled location and a prompt to open settings. While location is enabled, it runs the
 * nearby-stops use case and shows each returned stop as a row in a vertical list, reusing rows
 * where it can. The last stored result lives in nearbyStopsProperty, which onResume, the error
 * case and the map button all read, so the last stored list survives reloads and errors. Taps on
 * rows, the search buttons and the map button navigate through the navigation provider.
 * Favouriting while logged out keeps the stop pending until a later resume retries the add.
 */
package com.sydera.views.busstop;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sydera.R;
import com.sydera.logic.FavouritesManager;
import com.sydera.logic.LoginManager;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.logic.location.SCLocationManager;
import com.sydera.logic.location.SCLocationManager_;
import com.sydera.logic.usecase.livetimes.GetNearbyBusStopUseCase;
import com.sydera.logic.usecase.livetimes.GetNearbyStopsResults;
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
import com.sydera.views.base.TabActivity;
import com.sydera.views.busstop.busroute.RouteDetailsTabsFragment_;
import com.sydera.views.busstop.detail.BusStopDetailsTabsFragment_;
import com.sydera.views.busstop.detail.BusWithEventsUIModel;
import com.sydera.views.busstop.detail.StopUIModel;
import com.sydera.views.busstop.nearby.NearbyBusSingleMainView;
import com.sydera.views.busstop.nearby.NearbyBusSingleMainView_;
import com.sydera.views.common.BlueErrorAlertFragment_;
import com.sydera.views.common.component.SCTextView;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.Date;
import java.util.List;

@EFragment(R.layout.fragment_main_nearby)
public class BusesAndStopsMainFragment extends BaseFragmentWithTopBar implements NearbyBusSingleMainView.BusStopDelegate {

    /**
     * Chooses which progress indicator showProgress and hideProgress use. When true they use the
     * favourite progress; when false they use the general loading state. onPageHidden sets it to
     * false and hideProgress sets it back to true.
     */
    boolean isFirstShow = true;

    @Bean
    FavouritesManager favouritesManager;

    @Bean
    LoginManager loginManager;

    /**
     * One-shot login listener added by onLoginRequired. It copies the first value it receives into
     * isLoggedIn and then unregisters itself, so retryPendingFavourite acts on that value at the
     * next resume.
     */
    ObservableNonNullProperty.Observer<Boolean> loggedInObserver = new ObservableNonNullProperty.Observer<Boolean>() {
        @Override
        public void onChanged(ObservableNonNullProperty<Boolean> observableNonNullProperty, @NonNull Boolean newValue) {
            Log.d(logTag, "update: logged in:" + newValue);
            isLoggedIn = newValue;
            loginManager.getLoggedInObservable().removeObserver(loggedInObserver);
        }
    };

    @ViewById
    ViewGroup gpsEnabledContainer;

    @ViewById
    ViewGroup gpsDisabledContainer;

    @ViewById
    ViewGroup noStopsView;

    @ViewById
    SCTextView gpsDisabledTextView;

    @ViewById
    LinearLayout nearbyStopsList;

    /**
     * Stop the user tried to favourite while logged out. While it is non-null, onStop keeps the
     * observers attached; retryPendingFavourite clears it once the stop is added or rejected.
     */
    StopUIModel pendingFavourite = null;

    boolean isLoggedIn = false;


    @ViewById
    CurrentLocationMapView mapView;

    @ViewById
    SCTextView lastRefreshedText;

    @Bean
    SCLocationManager locationManager;

    @Bean
    GetNearbyBusStopUseCase nearbyBusStopUseCase;

    /**
     * Holds the most recent stored nearby-stops result. handleResults sets it only for result
     * types 1 and 2, and it is read as a fallback on error, on resume and by the map button.
     */
    private ObservableProperty<GetNearbyStopsResults> nearbyStopsProperty = new ObservableProperty<>();

    /**
     * Registered in onStart. It pushes each new favourites list into every existing row, so the
     * favourite marks update without rebuilding the list. Every child of nearbyStopsList is cast
     * to NearbyBusSingleMainView.
     */
    private ObservableProperty.Observer<FavouriteItemList> favouritesObserver = new ObservableProperty.Observer<FavouriteItemList>() {
        @Override
        public void onChanged(ObservableProperty<FavouriteItemList> observableProperty, FavouriteItemList newValue, FavouriteItemList oldValue) {
            if (nearbyStopsList != null && nearbyStopsList.getChildCount() > 0) {
                for (int i = 0; i < nearbyStopsList.getChildCount(); i++) {
                    NearbyBusSingleMainView view = (NearbyBusSingleMainView) nearbyStopsList.getChildAt(i);
                    view.updateFavouriteState(newValue);
                }
            }
        }
    };

    /**
     * Acts only when the location-enabled value differs from the old one. When location turns on,
     * it starts location updates, shows the enabled layout and reloads stops; when it turns off,
     * it shows the settings prompt. onActivate adds it with InitialValue, so the current state is
     * applied at once.
     */
    private ObservableProperty.Observer<Boolean> gpsObserver = new ObservableProperty.Observer<Boolean>() {
        @Override
        public void onChanged(ObservableProperty<Boolean> property, Boolean newValue, Boolean oldValue) {
            if (newValue != oldValue) {
                if (newValue) {
                    if (locationManager != null) {
                        locationManager.startLocationUpdates();
                    }
                    // The host activity must be a TabActivity; the toolbar progress is only
                    // changed while this fragment is the current tab.
                    if (((TabActivity) getActivity()).isCurrentTab(BusesAndStopsMainFragment.this)) {
                        showToolbarProgress();
                    }
                    setUpViewWhenGPSEnabled();
                    loadNearbyStops();
                } else {
                    if (((TabActivity) getActivity()).isCurrentTab(BusesAndStopsMainFragment.this)) {
                        hideToolbarProgress();
                    }
                    setUpViewWhenGPSDisabled();
                }
            }
        }
    };

    @Override
    public String getTitle() {
        return getString(R.string.tab_nearby);
    }

    /**
     * Returns true exactly when location is enabled. It reads the shared SCLocationManager_
     * instance rather than the injected locationManager field.
     */
    @Override
    public boolean hasBackButton() {
        if(SCLocationManager_.getInstance(getContext()).isLocationEnabled()) {
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map must be initialised with the saved state here, before onActivate, onStart and
        // onResume call its lifecycle methods.
        mapView = (CurrentLocationMapView) view.findViewById(R.id.nearbyMapView);
        mapView.initMap(savedInstanceState);
    }

    @Override
    public boolean onActivate() {
        appSeeUtils.startScreen("nearby");
        // The GPS observer is attached and the map resumed only if the base activation succeeds.
        // Progress updates are subscribed either way, and onDeactivate undoes all three.
        boolean success = super.onActivate();
        if (success) {
            locationManager.getLocationEnabled().addObserver(gpsObserver, BaseObservableProperty.Option.InitialValue);
            mapView.resume();
        }
        subscribeProgressUpdates();
        return success;
    }

    @Override
    public void onDeactivate() {
        if (locationManager != null) {
            locationManager.getLocationEnabled().removeObserver(gpsObserver);
        }
        if (mapView != null) {
            mapView.pause();
        }
        if (progressSubscription != null) {
            progressSubscription.dispose();
        }
        nearbyBusStopUseCase.dispose();
    }

    @Override
    public void onPause() {
        onDeactivate();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.resume();
        }
        // Shows the stored stops again so the list appears at once on return, then retries any
        // favourite left pending by the login flow.
        if (nearbyStopsProperty.get() != null) {
            showNearbyStops(nearbyStopsProperty.get().getStopUIModels());
        }
        retryPendingFavourite();
    }


    @Override
    public void onDestroy() {
        // The map is destroyed before the reference is cleared, so later lifecycle calls that check
        // mapView for null skip it.
        mapView.destroy();
        mapView = null;
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Relies on mapView still being set; onDestroy clears it only after destroying the map.
        mapView.lowMemory();
    }

    private Disposable progressSubscription;
    /**
     * Shows the refresh indicator when the use case reports true and hides it when it reports
     * false. The Disposable is kept in progressSubscription so onDeactivate can dispose it.
     */
    private void subscribeProgressUpdates() {
        if (nearbyBusStopUseCase == null) return;
        progressSubscription = nearbyBusStopUseCase.getProgressUpdateSubject()
                .a(AndroidSchedulers.mainThread())
                .d(inProgress -> {
                    if (inProgress) {
                        showRefreshIndicator();
                    } else {
                        hideRefreshIndicator();
                    }
                });
    }

    void retryPendingFavourite() {
        // Does nothing unless the fragment is attached and has an activity, the login observer has
        // reported a logged-in user and a stop is pending. If the favourites limit allows it, the
        // stop is stored. Otherwise the pending stop is dropped, progress is hidden and an alert
        // says no more favourite bus stops can be added.
        if (isAdded() && getActivity() != null && isLoggedIn && pendingFavourite != null) {
            if (favouritesManager.canAddMoreStops()) {
                addFavouriteStop(pendingFavourite);
            } else {
                pendingFavourite = null;
                hideProgress();
                showOverlay(BlueErrorAlertFragment_.builder().title(String.format(getResources().getString(R.string.you_cant_add_any_more_favourite_s), getResources().getString(R.string.bus_stops)))
                        .message(String.format(getResources().getString(R.string.remove_some_s_favourite_to_make_space), getResources().getString(R.string.bus_stops))).alertTag("generalErrorAlert").build());
            }
        }
    }

    /**
     * Both layout helpers also clear the loading state and hide the no-stops message, so neither
     * state leaves a spinner or message behind from the other.
     */
    private void setUpViewWhenGPSEnabled() {
        gpsEnabledContainer.setVisibility(View.VISIBLE);
        gpsDisabledContainer.setVisibility(View.GONE);
        setLoading(false);
        noStopsView.setVisibility(View.GONE);
    }

    private void setUpViewWhenGPSDisabled() {
        gpsEnabledContainer.setVisibility(View.GONE);
        gpsDisabledContainer.setVisibility(View.VISIBLE);
        setLoading(false);
        noStopsView.setVisibility(View.GONE);
        gpsDisabledTextView.setCompoundDrawables(null, null, null, null);
    }

    @Click
    void openNearbyMap() {
        if (getBrivivelTagManager() != null) {
            getBrivivelTagManager().sendTag("nearByMapClickEvent", BrivivelTagManager.Tag.builder().screenName(getGoogleTagName()).build());
        }
        mapView.setEnabled(false);
        // The observer is registered with InitialValue, so if stops are already loaded it fires at
        // once and navigates; otherwise it waits for the first non-null result. The map stays
        // disabled until then, which blocks repeated taps. Once it has navigated it removes
        // itself, so later results don't navigate again.
        nearbyStopsObserver = nearbyStopsProperty.addObserver((observableProperty, getNearbyStopsResults, getNearbyStopsResults2) -> {
            // Only a non-null result navigates. The map screen receives the result's cache id, not
            // the stop list itself.
            if(getNearbyStopsResults != null){
                NearbyStopsMapFragment_.FragmentBuilder_ builder = NearbyStopsMapFragment_.builder()
                        .withStopsListId(getNearbyStopsResults.getCacheId());
                if (getNavigationProvider() != null) {
                    getNavigationProvider().transitToFragmentBuilder(builder);
                }
                mapView.setEnabled(true);
                nearbyStopsProperty.removeObserver(nearbyStopsObserver);
            }
        }, BaseObservableProperty.Option.InitialValue, BaseObservableProperty.Option.OnUiThread);
    }

    ObservableProperty.Observer<GetNearbyStopsResults> nearbyStopsObserver;



    private void loadNearbyStops() {

        // Disposes any running request before starting a new one, so only the latest request's
        // callbacks touch the views. The params turn on both cache and network loading.
        nearbyBusStopUseCase.dispose();
        nearbyBusStopUseCase.execute(new io.reactivex.d.b() {
                                         @Override
                                         protected void a() {
                                             super.a();
                                             setLoading(true);
                                         }

                                         @Override
                                         public void onError(Throwable e) {
                                             // Errors are only logged here; unlike handleResults,
                                             // this path does not hide the loading indicator.
                                             Log.e(logTag, "error", e);
                                         }

                                         @Override
                                         public void onComplete() {
                                             Log.e(logTag, "onComplete");
                                         }

                                         @Override
                                         public void onNext(@NonNull Object getNearbyStopsResults) {
                                             handleResults((GetNearbyStopsResults) getNearbyStopsResults);
                                         }

                                         // Types 1 and 2 store the result and show it. Type 3 logs
                                         // the error and shows the last stored stops, or an empty
                                         // list if none were ever stored, which shows the no-stops
                                         // view. Type 4 shows an empty list, and any other type
                                         // shows nothing new. The loading indicator is hidden
                                         // after every type.
                                         public void handleResults(@NonNull GetNearbyStopsResults getNearbyStopsResults) {
                                             switch (getNearbyStopsResults.getRessultType()) {
                                                 case 1:
                                                 case 2:
                                                     nearbyStopsProperty.set(getNearbyStopsResults);
                                                     showNearbyStops(getNearbyStopsResults.getStopUIModels());
                                                     break;
                                                 case 3:
                                                     Log.e(logTag, "getNearbyBusStopUseCase error: ", getNearbyStopsResults.getError());
                                                     if(nearbyStopsProperty.get() != null){
                                                         showNearbyStops(nearbyStopsProperty.get().getStopUIModels());
                                                     } else {
                                                         showNearbyStops(Collections.<StopUIModel>emptyList());
                                                     }
                                                     break;

                                                case 4:
                                                     showNearbyStops(Collections.<StopUIModel>emptyList());
                                                 break;
                                             }
                                             hideLoadingIndicator();
                                         }
                                     }
                , GetNearbyBusStopUseCase.GetNearbyBusStopParams.builder().loadFromCache(true).loadFromNetwork(true).build());
    }

    public void showNearbyStops(@NonNull List<StopUIModel> stopItemModels) {
        Log.v(logTag, "Updating nearby buses");
        // Updates the list in place. Row i reuses the existing child at index i, and a new row is
        // created only when no child exists there. For example, with 5 rows shown and 3 new stops,
        // rows 0 to 2 are rebound and the two extra rows are then removed.
        if (stopItemModels.size() > 0) {
            noStopsView.setVisibility(View.GONE);
            setLoading(false);

            FavouriteItemList favouriteItemList = favouritesManager.getLocalFavouriteItemList();
            int i = 0;
            // reuse list item view
            for (;i < stopItemModels.size(); i++) {
                final StopUIModel busStopModel = stopItemModels.get(i);
                NearbyBusSingleMainView busSingleView = (NearbyBusSingleMainView) nearbyStopsList.getChildAt(i);
                final boolean create;
                if (busSingleView == null) {
                    busSingleView = NearbyBusSingleMainView_.create(getContext());
                    create = true;
                } else {
                    create = false;
                }
                // Each row is bound and given the local favourites before a new row is appended,
                // so row order always matches stop order.
                busSingleView.setData(busStopModel, this);
                busSingleView.updateFavouriteState(favouriteItemList);
                if (create) {
                    nearbyStopsList.addView(busSingleView);
                }
            }

            //delete any additional children
            while (i < nearbyStopsList.getChildCount()) {
                nearbyStopsList.removeViewAt(i);
            }

            // The last-refreshed time comes from the first stop only.
            updateLastRefreshed(new Date(stopItemModels.get(0).getLastRefreshTime()));
            // The map preview, which onPageHidden hides, becomes visible again only when a
            // non-empty list arrives.
            mapView.setVisibility(View.VISIBLE);
        } else {
            // An empty list removes every row and shows the no-stops view instead.
            noStopsView.setVisibility(View.VISIBLE);
            nearbyStopsList.removeAllViews();
            setLoading(false);
        }
    }


    @Click
    void openBusSearch() {
        if (getBrivivelTagManager() != null) {
            getBrivivelTagManager().sendTag("searchBusClickEvent", BrivivelTagManager.Tag.builder().screenName(getGoogleTagName()).build());
        }

        if (analyticsAppsFlyerManager != null) {
            analyticsAppsFlyerManager.trackEvent("searchBusClickEvent", null);
        }
        BusSearchFragment_.FragmentBuilder_ builder = BusSearchFragment_.createBuilder();
        if (getNavigationProvider() != null) {
            getNavigationProvider().transitToFragmentBuilder(builder);
        }
    }

    @Click
    void openBusStopSearch() {
        BusStopSearchFragment_.FragmentBuilder_ builder = BusStopSearchFragment_.builder();
        if (getNavigationProvider() != null) {
            getNavigationProvider().transitToFragmentBuilder(builder);
        }
        if (getBrivivelTagManager() != null) {
            getBrivivelTagManager().sendTag("findBusStopClickEvent", BrivivelTagManager.Tag.builder().screenName(getGoogleTagName()).build());
        }
        if (analyticsAppsFlyerManager != null) {
            analyticsAppsFlyerManager.trackEvent("findBusStopClickEvent", null);
        }
    }

    /**
     * Also called by onPageHidden to reload the list.
     */
    @Click
    void refreshNearbyStops() {
        loadNearbyStops();
    }

    @Override
    public void onStopSelected(StopUIModel stopUIModel) {
        BusStopDetailsTabsFragment_.FragmentBuilder_ builder = BusStopDetailsTabsFragment_.builder().stopLabel(stopUIModel.getStopLabel()).fromNearby(true);
        if (getNavigationProvider() != null) {
            getNavigationProvider().transitToFragmentBuilder(builder);
        }
    }

    @Override
    public void onBusSelected(StopUIModel stopUIModel, BusWithEventsUIModel busUIModel) {
        RouteDetailsTabsFragment_.FragmentBuilder_ builder = RouteDetailsTabsFragment_.builder();
        builder.setServiceId(busUIModel.getServiceId());
        // If the transport mode has a number format resource, the bus name is inserted into that
        // string; otherwise the plain bus name is used.
        builder.setBusesNo(
                busUIModel.getMode().getTransportModeTextForNumberResId() != null ? String.format(getString(busUIModel.getMode().getTransportModeTextForNumberResId()), busUIModel.getBusName()) : busUIModel.getBusName()
        );
        builder.setBusesTowards(busUIModel.getTowards());
        if (getNavigationProvider() != null) {
            getNavigationProvider().transitToFragmentBuilder(builder);
        }
    }

    /**
     * Clears the loading state only while progressBar is visible, so calls made after it is hidden
     * do nothing.
     */
    void hideLoadingIndicator() {
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            setLoading(false);
        }
    }

    @Override
    public void showProgress() {
        // While isFirstShow is true, the favourite progress is used; after onPageHidden sets it to
        // false, the general loading state is used instead.
        if (isFirstShow)
            showFavouriteProgress();
        else
            setLoading(true);
    }

    @Override
    public void hideProgress() {
        if (isFirstShow)
            hideFavouriteProgress();
        else {
            // This branch sets isFirstShow back to true, so the next showProgress uses the
            // favourite progress again unless onPageHidden clears it first.
            hideLoadingIndicator();
            isFirstShow = true;
        }
    }

    @Override
    public void showOverlay(OverlayFragment dialogFragment) {
        if (getNavigationProvider() != null) {
            getNavigationProvider().displayOverlay(dialogFragment, false);
        }
    }

    @Override
    public void onLoginRequired(StopUIModel item) {
        // Remembers the stop, listens for the next login value and opens the login screen. The
        // actual add waits for retryPendingFavourite on a later resume.
        pendingFavourite = item;
        loginManager.getLoggedInObservable().addObserver(loggedInObserver);
        LoginRegisterActivity_.intent(BusesAndStopsMainFragment.this).googleTagName(getGoogleTagName()).start();
    }

    void addFavouriteStop(StopUIModel stopItemModel) {
        // Stores the stop through favouritesManager and reads its response directly. A
        // network-problem toast is shown only while the fragment is attached. pendingFavourite is
        // cleared whether or not the store failed, so a failed add is not retried.
        CustomerFavouritesResponse response = favouritesManager.storeStop(stopItemModel);
        if (isAdded() && response.hasErrors()) {
            showToastResource(R.string.error_network_problem);
            Log.e(logTag, "addFavouriteStops: response error:" + response.getError().toString());
        }
        pendingFavourite = null;
    }


    @Override
    public void onStart() {
        super.onStart();
        mapView.start();
        // This observer is detached again in onStop, unless a favourite is pending at that point.
        favouritesManager.getListObservableProperty().addObserver(favouritesObserver);

    }

    @Override
    public void onStop() {
        //unregister observer only when not trying to add stops
        if (pendingFavourite == null) {
            // While a stop is pending and the login screen is open, the favourites, map-button and
            // GPS observers stay attached, so updates still reach this fragment.
            favouritesManager.getListObservableProperty().removeObserver(favouritesObserver);
            nearbyStopsProperty.removeObserver(nearbyStopsObserver);
            locationManager.getLocationEnabled().removeObserver(gpsObserver);
        }
        mapView.stop();
        super.onStop();
    }

    @Click(R.id.openGpsSettings)
    void openLocationSettings() {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    void updateLastRefreshed(Date refreshDate) {
        // Changes nothing while location is disabled. The label is expanded only the first time it
        // needs to show. Its text puts the refresh time, formatted as HH:mm, into the
        // last_refreshed_at_x string; for example, a refresh at 14:05 shows 14:05. The refresh
        // indicator is then hidden.
        if (locationManager.isLocationEnabled()) {
            if (lastRefreshedText.getVisibility() != View.VISIBLE) {
                ViewUtils.expandView(lastRefreshedText);
            }
            lastRefreshedText.setText(String.format(getString(R.string.last_refreshed_at_x), DateUtils.formatDate("HH:mm", refreshDate)));
            hideRefreshIndicator();
        }
    }

    @Override
    public void onPageHidden() {
        // Hiding the page switches progress to the general loading state, hides the map preview
        // and starts a new load, so the list is current when the tab is shown again.
        // showNearbyStops makes the map visible once stops arrive.
        super.onPageHidden();
        isFirstShow = false;
        if (mapView != null) {
            mapView.setVisibility(View.GONE);
        }
        showProgress();
        refreshNearbyStops();
    }
}

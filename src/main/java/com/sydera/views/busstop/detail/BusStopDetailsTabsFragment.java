/*
 * Shows the details of one bus stop: it requests a stop model through the use case, fills the
 * header with the stop name and walking-time text, and hosts two child tabs (times and map),
 * pushing the model to whichever tab implements StopDetailsFragment. The favourite button adds or
 * removes the stop; when the user is logged out it records the tap, opens the login screen and
 * watches login state, so that applyPendingFavourite can replay the toggle on a later resume.
 * Every favourites load reports back through onFavouriteListReceived into setButtonSelected, which
 * enables the button, sets its selected state and shows at most one confirmation toast per
 * successful action. The loader is shared by showProgress and hideProgress, with wasViewDisplayed
 * deciding whether the main content is hidden.
 */
package com.sydera.views.busstop.detail;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.sydera.R;
import com.sydera.logic.FavouritesManager;
import com.sydera.logic.LoginManager;
import com.sydera.logic.SecureUserInfoManager;
import com.sydera.logic.usecase.livetimes.GetBusStopDetailsUseCase;
import com.sydera.model.common.SCLocation;
import com.sydera.model.customeraccount.CustomerFavouritesResponse;
import com.sydera.model.customeraccount.FavouriteTag;
import com.sydera.model.customeraccount.favourite.FavouriteItemList;
import com.sydera.utils.DateUtils;
import com.sydera.utils.FragmentHelper;
import com.sydera.utils.framework.ObservableNonNullProperty;
import com.sydera.utils.reactive.Optional;
import com.sydera.views.account.LoginRegisterActivity_;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.common.BlueErrorAlertFragment;
import com.sydera.views.common.BlueErrorAlertFragment_;
import com.sydera.views.common.component.InnerPageTabsBar;
import com.sydera.views.common.component.SCTextView;

import io.fabric.sdk.android.c;
import io.reactivex.d.b;

import java.util.concurrent.TimeUnit;

public class BusStopDetailsTabsFragment extends BaseFragmentWithTopBar implements FavouritesManager.OnFavouriteListReceivedListener {

    @Override
    public String getTitle() {
        return getString(R.string.bus_stop_details);
    }

    /**
     * Stop identifier from the fragment arguments; when null, loadStopDetails falls back to the
     * label of the current stopModel.
     */
    String stopLabel;

    /**
     * Sent with the details request, and its name, when not empty, is used in the walking-distance
     * text.
     */
    SCLocation searchedLocation;

    // Reference to the current used stop model
    StopUIModel stopModel;

    /**
     * View references are bound in the subclass's onViewChanged and set to null again in its
     * onDestroyView.
     */
    InnerPageTabsBar tabsBar;

    ViewGroup fragmentContainer;

    TextView busStopName;

    TextView distanceText;

    ViewGroup busDetailsPanel;

    SCTextView noBusesText;

    ImageButton btnFav;

    ViewGroup progressPanel;

    ViewGroup mainDetailsLayout;

    /**
     * Services are assigned in the subclass's injectServices before super.onCreate runs.
     */
    SecureUserInfoManager secureUserInfoManager;

    LoginManager loginManager;

    FavouritesManager favouritesManager;

    GetBusStopDetailsUseCase busStopDetailsUseCase;

    /**
     * Implemented by tab fragments that need the stop model; selectTab gives them the model if one
     * is already loaded, and showStopDetails gives it later otherwise.
     */
    public interface StopDetailsFragment {
        void setStops(StopUIModel model);
    }

    @Override
    public boolean hasBackButton() {
        // Index 0 is the Times tab, so the back button shows only there.
        return currentSelectedTab == 0;
    }

    /**
     * When true, the "from your current location" wording wins over any searchedLocation name.
     */
    boolean minsWalkFromYourCurrentLocation = false;

    /**
     * Registered by btnFav while logged out; it copies each login change into isLoggedIn and
     * removes itself once logged in, so later logouts are not tracked.
     */
    ObservableNonNullProperty.Observer<Boolean> loggedInObserver = new ObservableNonNullProperty.Observer<Boolean>() {
        @Override
        public void onChanged(ObservableNonNullProperty<Boolean> property, @NonNull Boolean isLoggedIn) {
            Log.d(logTag, "update: logged in:" + isLoggedIn);
            BusStopDetailsTabsFragment.this.isLoggedIn = isLoggedIn;

            if (BusStopDetailsTabsFragment.this.isLoggedIn && loginManager != null && loggedInObserver != null) {
                loginManager.getLoggedInObservable().removeObserver(loggedInObserver);
            }
        }
    };

    /**
     * Set when the favourite button is tapped while logged out, cleared by toggleFavourite;
     * together with isLoggedIn it makes applyPendingFavourite replay the toggle.
     */
    boolean wasFavButtonClicked = false;

    boolean isLoggedIn = false;

    /**
     * Set by addFavouriteStop and removeFavourite, then read and reset by setButtonSelected, so
     * each successful action gives one toast.
     */
    private boolean favouriteActionSucceeded = false;

    /**
     * The last created tab fragment that implements StopDetailsFragment; showStopDetails passes
     * new models to it.
     */
    StopDetailsFragment stopDetailsFragment;

    /**
     * 0 for Times, 1 for Map; saved in instance state and reapplied to the tabs bar in onResume.
     */
    int currentSelectedTab = 0;

    /**
     * Makes showProgress hide the main layout only on its first call; it is saved in instance
     * state, so this stays true after recreation.
     */
    boolean wasViewDisplayed = false;

    /**
     * Tab order fixes the indices that createTabFragment expects, Times 0 and Map 1.
     * setButtonSelected enables the favourite button again.
     */
    void setUpTabs() {
        tabsBar.addTab(getString(R.string.Times));
        tabsBar.addTab(getString(R.string.map));

        tabsBar.setTabSelectedListener(tabIndex -> selectTab(tabIndex, true));

        // ActionBar button
        if (getNavigationProvider() != null) {
            getNavigationProvider().updateActionBar();
        }

        // Disabled until the favourites are loaded
        btnFav.setEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        sendOpenScreenTag();
        appSeeUtils.logScreen("busStop");

        if (tabsBar != null) {
            // Restores the tab chosen before the pause or recreation.
            tabsBar.setSelectedTab(currentSelectedTab);
        }

        // stopModel is not in the saved state, so after recreation this branch makes a new
        // request.
        if (stopModel == null) {
            // Display a loader
            showProgress();

            // No saved stopModel, launch a request
            loadStopDetails();
        } else {
            showStopDetails(stopModel);
        }

        // Replays a favourite tap made before login; the subclass runs this 500 ms later on the UI
        // thread.
        applyPendingFavourite();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the request keeps its observer from updating views that the subclass is about
        // to set to null.
        busStopDetailsUseCase.dispose();
    }

    @Override
    public void onStop() {
        super.onStop();
        hideProgress();
    }

    @Override
    public void onDestroy() {
        // The observer stays registered if login never completed, so it is removed here.
        if (loginManager != null && loggedInObserver != null) {
            loginManager.getLoggedInObservable().removeObserver(loggedInObserver);
        }
        super.onDestroy();
    }

    /**
     * A null model shows the "no buses" text instead of the details panel. In both cases the
     * loader is hidden.
     */
    public void showStopDetails(@Nullable StopUIModel stopModel) {

        if (stopModel != null) {
            noBusesText.setVisibility(View.GONE);
            busDetailsPanel.setVisibility(View.VISIBLE);
            setUpUI(stopModel);

            if (stopDetailsFragment != null) {
                stopDetailsFragment.setStops(stopModel);
            }
        } else {
            busDetailsPanel.setVisibility(View.GONE);
            noBusesText.setVisibility(View.VISIBLE);
        }

        // Hide the loading overlay
        hideProgress();
    }

    /**
     * Keeps the model for later favourite checks and reloads, and starts a favourites load whose
     * callback sets the button state.
     */
    private void setUpUI(@NonNull StopUIModel stopUIModel) {
        stopModel = stopUIModel;

        // Load favourites now that we have a valid model
        favouritesManager.loadFavourites(this);

        busStopName.setText(stopUIModel.getName());

        // Example: a distance of 5 minutes gives 5 × 60000 = 300000 ms, which is then formatted as
        // a short duration.
        double walkTimeInMilliseconds = TimeUnit.MINUTES.toMillis(1) * stopUIModel.getDistanceFromUserInMinutes();
        String formattedWalkingTime = DateUtils.formatDurationShort(walkTimeInMilliseconds);

        // Precedence: current-location wording, then the searched location's name, then the bare
        // duration.
        if (minsWalkFromYourCurrentLocation) {
            distanceText.setText(String.format(getString(R.string._mins_walk_from_your_current_location), formattedWalkingTime));
        } else if (searchedLocation != null && !TextUtils.isEmpty(searchedLocation.getName())) {
            distanceText.setText(String.format(getString(R.string._mins_walk_from_), formattedWalkingTime, searchedLocation.getName()));
        } else {
            distanceText.setText(formattedWalkingTime);
        }
    }

    /**
     * createTabFragment also records the tab index and sets the toolbar loading state before the
     * new fragment replaces the old one.
     */
    void selectTab(int tabIndex, boolean animate) {
        BaseFragmentWithTopBar fragment = createTabFragment(tabIndex);
        fragment.setNavigationProvider(getNavigationProvider());

        // Some fragments use stop details
        if (fragment instanceof StopDetailsFragment) {
            if (stopModel != null) {
                ((StopDetailsFragment) fragment).setStops(stopModel);
            }
            stopDetailsFragment = (StopDetailsFragment) fragment;
        }

        FragmentHelper.replaceFragment(fragment, R.id.fragmentContainer, getChildFragmentManager(), animate);
    }

    /**
     * currentSelectedTab is updated before the switch, so an unknown index is recorded before the
     * IllegalArgumentException is thrown.
     */
    BaseFragmentWithTopBar createTabFragment(int tab) {
        currentSelectedTab = tab;

        switch (tab) {
            case 0: {
                // setting the toolbar for times page
                if (toolbar != null) {
                    toolbar.setLoading(true);
                }
                return BusStopDetailsTimesFragment_.builder().build();
            }
            case 1: {
                // setting the toolbar for map page
                if (toolbar != null) {
                    toolbar.setLoading(false);
                }
                return BusStopDetailsMapsFragment_.builder().build();
            }
        }
        throw new IllegalArgumentException(String.format("Can't find such page: %d!", tab));
    }

    /**
     * The earlier request is disposed before a new one starts, so it cannot also deliver to the
     * screen; results go to GetBusStopDitailsObserver.
     */
    protected void loadStopDetails() {
        busStopDetailsUseCase.dispose();
        busStopDetailsUseCase.execute(new GetBusStopDitailsObserver(),
                GetBusStopDetailsUseCase.BusStopDetailParams.builder()
                        .stopLabel(stopLabel != null ? stopLabel : stopModel.getStopLabel())
                        .includeDistance(true)
                        .includeServices(true)
                        .location(searchedLocation)
                        .build());
    }

    /**
     * Wired to the favourite button's click in the subclass.
     */
    void btnFav() {
        if (secureUserInfoManager.isLoggedIn()) {
            // toggle selection
            toggleFavourite();
        } else {

            // show the login page
            wasFavButtonClicked = true;

            // Remove-then-add keeps a repeated tap from adding the observer a second time.
            if (!isLoggedIn && loginManager != null && loggedInObserver != null) {
                loginManager.getLoggedInObservable().removeObserver(loggedInObserver);
                loginManager.getLoggedInObservable().addObserver(loggedInObserver);
            }

            // Go to login page so that user can login or register
            LoginRegisterActivity_.intent((Fragment) this).googleTagName(getGoogleTagName()).start();
        }
    }

    /**
     * The pending flag is cleared first so a replayed tap toggles only once. A selected button
     * means the stop is already a favourite, so the same button state picks both the action and
     * the offline message.
     */
    private void toggleFavourite() {
        wasFavButtonClicked = false;

        if (networkManager.isOnline()) {
            // adding or removing based on the select button
            if (btnFav.isSelected()) {
                removeFavourite();
            } else {
                addFavourite();
            }
        } else {
            // no network, display a warning
            if (getNavigationProvider() != null) {

                BlueErrorAlertFragment alertFragment = BlueErrorAlertFragment_.builder().
                        message(getString(btnFav.isSelected() ? R.string.please_connect_to_remove_favourites : R.string.please_connect_to_add_favourites))
                        .build();

                getNavigationProvider().displayOverlay(alertFragment, false);
            }
        }
    }

    /**
     * The delayed call can arrive after the fragment is detached, so it returns early then.
     */
    void applyPendingFavourite() {
        if((!isAdded() || getActivity() == null)) {
            return;
        }

        if (wasFavButtonClicked && isLoggedIn) {
            // The callback only toggles; the button state is not refreshed from this list first.
            favouritesManager.loadFavourites(new FavouritesManager.OnFavouriteListReceivedListener() {
                @Override
                public void onFavouriteListReceived(FavouriteItemList favouriteItemList) {
                    toggleFavourite();
                }
            });
        }
    }

    /**
     * At most 8 favourite stops: with 7 stored the add goes ahead; with 8, or with no local list
     * loaded yet, the limit alert is shown.
     */
    private void addFavourite() {
        if (favouritesManager.getLocalFavouriteItemList() != null
                && favouritesManager.getLocalFavouriteItemList().getFavouriteData(FavouriteTag.stops).size() < 8) {
            addFavouriteStop();
        } else {

            // display the error
            BlueErrorAlertFragment alertFragment =
                    BlueErrorAlertFragment_.builder()
                            .title(String.format(getString(R.string.you_cant_add_any_more_favourite_s), getString(R.string.bus_stops)))
                            .message(String.format(getString(R.string.remove_some_s_favourite_to_make_space), getString(R.string.bus_stops))).build();

            if (getNavigationProvider() != null) {
                getNavigationProvider().displayOverlay(alertFragment, false);
            }
        }
    }

    /**
     * The subclass runs this on a background thread. The stop's favourite UUID is looked up in the
     * locally cached list, and the reload afterwards updates the button through
     * onFavouriteListReceived.
     */
    void removeFavourite() {

        showFavouriteProgress();

        CustomerFavouritesResponse response = favouritesManager.deleteFavourite(favouritesManager.getLocalFavouriteItemList().getFavouriteUUID(stopModel));

        if (response.hasErrors()) {

            showToastResource(R.string.error_network_problem);
            Log.e(logTag, "deleteFavouriteStops: response error:" + response.getError().toString());

            // Only successful actions get a confirmation toast
            favouriteActionSucceeded = false;
        } else {

            favouriteActionSucceeded = true;
        }

        // Reload favourites whether the action succeeded or not
        favouritesManager.loadFavourites(this);
        hideFavouriteProgress();
    }

    /**
     * The subclass runs this on a background thread; the reload afterwards selects the button if
     * the store succeeded.
     */
    void addFavouriteStop() {

        showFavouriteProgress();

        CustomerFavouritesResponse response = favouritesManager.storeStop(stopModel);

        if (response.hasErrors()) {

            showToastResource(R.string.error_network_problem);
            Log.e(logTag, "addFavouriteStops: response error:" + response.getError().toString());

            // Only successful actions get a confirmation toast
            favouriteActionSucceeded = false;
        } else {

            favouriteActionSucceeded = true;
        }

        // Reload favourites whether the action succeeded or not
        favouritesManager.loadFavourites(this);

        hideFavouriteProgress();
    }

    /**
     * The first call after favourites load enables the button. The toast follows the new state,
     * and the flag is reset so later reloads with no action show none.
     */
    void setButtonSelected(boolean isSelected) {

        if (!btnFav.isEnabled()) {
            btnFav.setEnabled(true);
        }

        hideProgress();
        btnFav.setSelected(isSelected);

        if (favouriteActionSucceeded) {
            if (btnFav.isSelected()) {
                showToastResource(R.string.favourite_confirm_saved);
            } else {
                showToastResource(R.string.favourite_confirm_removed);
            }
            favouriteActionSucceeded = false;
        }
    }

    /**
     * The first load shows only the loader; later calls, such as from onPageHidden, leave the
     * content visible under it.
     */
    private void showProgress() {

        // Show the loading overlay
        if (!wasViewDisplayed) {
            mainDetailsLayout.setVisibility(View.GONE);
            wasViewDisplayed = true;
        }

        progressPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the main layout again if the first showProgress hid it.
     */
    private void hideProgress() {

        if (mainDetailsLayout.getVisibility() == View.GONE) {
            mainDetailsLayout.setVisibility(View.VISIBLE);
        }

        progressPanel.setVisibility(View.GONE);

        hideProgressPanel();
    }

    @Override
    public void onFavouriteListReceived(FavouriteItemList favouriteItemList) {
        // A null or empty list always gives false; otherwise containsStop decides, so a 3-item
        // list without this stop leaves the button unselected.
        setButtonSelected(favouriteItemList != null && favouriteItemList.size() > 0 ? favouriteItemList.containsStop(stopModel) : false);
    }

    void hideProgressPanel() {
        if (progressPanel != null && progressPanel.getVisibility() == View.VISIBLE) {
            progressPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageHidden() {
        super.onPageHidden();

        showProgress();
        loadStopDetails();
    }

    /**
     * The subclass runs showStopDetails on the UI thread, so results may arrive on any thread.
     */
    public class GetBusStopDitailsObserver extends b<Optional<StopUIModel>> {
        @Override
        public void onNext(Optional<StopUIModel> stopUIModelOptional) {
            handleStopOptional(stopUIModelOptional);
        }

        public void handleStopOptional(Optional<StopUIModel> stopUIModelOptional) {
            Log.i(logTag, "stopUIModelOptional: " + stopUIModelOptional);
            // showStopDetails accepts null and shows the no-buses text for it.
            showStopDetails(stopUIModelOptional.getValue());
        }

        @Override
        public void onError(Throwable e) {
            Log.e(logTag, "", e);

            // Logs to Crashlytics only when Fabric reports itself initialised. The loading overlay
            // is hidden and a network error message is shown.
            if (c.j()) {
                Crashlytics.log(logTag + ": Getting details for bus stop with id: " + stopLabel + e.toString());
            }

            hideProgress();
            showToastResource(R.string.error_network_problem);
        }

        @Override
        public void onComplete() {
            Log.i(logTag, "onComplete");
        }
    }
}

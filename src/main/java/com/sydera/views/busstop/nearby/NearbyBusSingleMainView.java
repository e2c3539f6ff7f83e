/*
 * Shows one nearby stop as a card with walking time, stop name, up to two bus rows and a favourite
 * button. setData must run first because the click handlers use the stop and delegate it stores.
 * Taps on rows, the name or see-more, and login, overlay and progress requests all go out through
 * BusStopDelegate. A favourite tap calls tryAddFavourite or deleteFavourite, which set
 * favouriteInProgress and call FavouritesManager. When the host later passes the new list to
 * updateFavouriteState, setButtonSelected flips the button and shows the saved or removed toast
 * only while that flag is set.
 */
package com.sydera.views.busstop.nearby;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sydera.R;
import com.sydera.logic.FavouritesManager;
import com.sydera.logic.SecureUserInfoManager;
import com.sydera.logic.network.NetworkManager;
import com.sydera.model.customeraccount.CustomerFavouritesResponse;
import com.sydera.model.customeraccount.favourite.FavouriteItemList;
import com.sydera.views.base.OverlayFragment;
import com.sydera.views.busstop.detail.BusWithEventsUIModel;
import com.sydera.views.busstop.detail.StopUIModel;
import com.sydera.views.common.BlueErrorAlertFragment;
import com.sydera.views.common.BlueErrorAlertFragment_;

public class NearbyBusSingleMainView extends RelativeLayout {

    private static final String TAG = NearbyBusSingleMainView.class.getCanonicalName();

    TextView walkTimeText;
    TextView nameText;
    LinearLayout busesPanel;

    ImageView favButton;

    FavouritesManager favouritesManager;
    SecureUserInfoManager secureUserInfoManager;
    NetworkManager networkManager;


    private StopUIModel stop;
    private BusStopDelegate delegate;
    private boolean favouriteInProgress = false;
    private boolean buttonSelected = false;

    /**
     * Does nothing when the state is unchanged; otherwise re-enables the button, hides progress,
     * and shows a toast only if a user action is pending. Example: after addFavourite sets the
     * flag, a list containing the stop turns false into true, showing the saved message and
     * clearing the flag.
     */
    void setButtonSelected(boolean selected) {
        if (buttonSelected != selected) {
            if (null != favButton && !favButton.isEnabled())
                favButton.setEnabled(true);
            delegate.hideProgress();
            if (null != favButton)
                favButton.setSelected(selected);
            if (favouriteInProgress)
                if (selected)
                    showMessage(R.string.favourite_confirm_saved);
                else
                    showMessage(R.string.favourite_confirm_removed);
            buttonSelected = selected;
            favouriteInProgress = false;
        }
    }

    public NearbyBusSingleMainView(Context context) {
        super(context);
    }

    public void setData(StopUIModel stop, BusStopDelegate delegate) {

        this.stop = stop;
        this.delegate = delegate;

        // Minutes are turned into a string before being inserted into the x_m_mins format.
        walkTimeText.setText(String.format(getResources().getString(R.string.x_m_mins), stop.getDistanceFromUserInMinutes() + ""));
        nameText.setText(stop.getName());

        // Clears rows from any earlier setData so reused views do not pile up rows.
        busesPanel.removeAllViews();
        if (null != stop.getBusWithEvents()) {

            //limit to 2 buses
            int busCount = 0;
            // Rows whose first event is cancelled are skipped without counting, so for buses
            // [cancelled, A, B, C] the panel shows A and B.
            for (int i = 0; i < stop.getBusWithEvents().size() && busCount < 2; i++) {

                final BusWithEventsUIModel bus = stop.getBusWithEvents().get(i);

                if (!bus.getEvents().get(0).isCancelled()) {
                    NearbyBusSingleBusRowView row = NearbyBusSingleBusRowView_.create(getContext());
                    row.setData(bus);
                    // The stop is read from the field when the row is tapped, while the bus is the
                    // one captured for this row.
                    row.setOnClickListener(v ->
                            delegate.onBusSelected(NearbyBusSingleMainView.this.stop, bus)
                    );

                    busesPanel.addView(row);
                    busCount++;
                }
            }
        }
    }

    /**
     * A null or empty list counts as not favourited.
     */
    public void updateFavouriteState(FavouriteItemList favouriteItemList) {
        boolean select = false;
        if (null != favouriteItemList && favouriteItemList.size() > 0)
            select = favouriteItemList.containsStop(stop);

        setButtonSelected(select);
    }

    /**
     * Logged-out users are sent to login; offline users get an overlay whose text depends on
     * whether they were adding or removing; otherwise the current button state decides between
     * delete and add.
     */
    void onFavouriteClicked() {

        if (secureUserInfoManager.isLoggedIn()) {

            if (networkManager.isOnline()) {
                if (favButton.isSelected())
                    deleteFavourite();
                else
                    tryAddFavourite();

            } else {

                //A network connection is required to add or remove favourites
                BlueErrorAlertFragment message = BlueErrorAlertFragment_.builder()
                        .message(getContext().getString(favButton.isSelected() ? R.string.please_connect_to_remove_favourites
                                : R.string.please_connect_to_add_favourites)).build();
                delegate.showOverlay(message);
            }
        } else {
            if (null != delegate && null != stop)
                delegate.onLoginRequired(stop);
            else
                Log.e(TAG, "onClickBtnFav: busStopDelegate==null && currentStop==null");
        }
    }

    /**
     * Progress is shown before the limit check and hidden again if the stop cannot be added, with
     * "bus stops" inserted into both the title and message.
     */
    private void tryAddFavourite() {
        delegate.showProgress();
        if (favouritesManager.canAddMoreStops())
            addFavourite();
        else {
            delegate.hideProgress();
            BlueErrorAlertFragment message = BlueErrorAlertFragment_.builder()
                    .title(String.format(getResources().getString(R.string.you_cant_add_any_more_favourite_s), getResources().getString(R.string.bus_stops)))
                    .message(String.format(getResources().getString(R.string.remove_some_s_favourite_to_make_space), getResources().getString(R.string.bus_stops)))
                    .build();
            delegate.showOverlay(message);
        }
    }

    /**
     * The flag is set before the call so the later setButtonSelected shows the removed toast; on
     * an error response it is cleared and a network error toast shown instead.
     */
    void deleteFavourite() {
        delegate.showProgress();

        favouriteInProgress = true;

        // The favourite id to delete comes from the locally held list.
        CustomerFavouritesResponse customerFavouritesResponse = favouritesManager.deleteRepeatingFavourites(favouritesManager.getLocalFavouriteItemList().getFavouriteUUID(stop));

        if (customerFavouritesResponse.hasErrors()) {
            showMessage(R.string.error_network_problem);
            Log.e(TAG, "deleteFavouriteStops: response error:" + customerFavouritesResponse.getError().toString());
            favouriteInProgress = false;
        }
    }

    /**
     * Does not show progress itself and relies on tryAddFavourite having done so.
     */
    void addFavourite() {

        favouriteInProgress = true;

        CustomerFavouritesResponse customerFavouritesResponse = favouritesManager.storeStop(stop);

        if (customerFavouritesResponse.hasErrors()) {
            showMessage(R.string.error_network_problem);
            Log.e(TAG, "addFavouriteStops: response error:" + customerFavouritesResponse.getError().toString());
            favouriteInProgress = false;
        }
    }

    void onSeeMoreClicked() {
        delegate.onStopSelected(stop);
    }

    /**
     * Skips the toast when no context is available.
     */
    protected void showMessage(int message) {
        if (null != getContext())
            Toast.makeText(getContext(), getContext().getString(message), Toast.LENGTH_SHORT).show();
    }

    /**
     * Implemented by the screen that hosts the card, which handles navigation, overlays, login and
     * the progress indicator.
     */
    public interface BusStopDelegate {
        void showOverlay(OverlayFragment fragment);

        void onStopSelected(StopUIModel stop);

        void onBusSelected(StopUIModel stop, BusWithEventsUIModel bus);

        void onLoginRequired(StopUIModel stop);

        void showProgress();

        void hideProgress();
    }
}

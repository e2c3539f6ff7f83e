/*
 * Drives the bus-stop section of the home favourites. onFavouritesChanged reloads the stop
 * favourites from FavouritesManager into one list and sets hasFavourites, which then decides the
 * more icon, what a tap opens and what the more button does. With saved stops the list holds them
 * and a tap opens that stop's details. Without them the list holds a single "find a bus stop"
 * placeholder and a tap opens the stop search.
 */
package com.sydera.views.home.favourites;

import com.sydera.R;
import com.sydera.logic.FavouritesManager;
import com.sydera.model.customeraccount.FavouriteTag;
import com.sydera.model.stopevent.Stop;
import com.sydera.utils.SCAlertDialogBuilder;
import com.sydera.views.busstop.BusStopSearchFragment_;
import com.sydera.views.busstop.detail.BusStopDetailsTabsFragment_;
import com.sydera.views.home.FavouritesDelegate;
import com.sydera.views.home.HomePageFragment;

import java.util.ArrayList;
import java.util.List;

public class FavouritesBusStopDelegate implements FavouritesDelegate {

    /**
     * The same list instance is returned by getFavouritesElement and refilled in place, so anyone
     * holding it sees each reload.
     */
    private List<FavouritesModel> elements = new ArrayList<>();
    /**
     * False until onFavouritesChanged first runs, so before then the delegate acts as if no stops
     * are saved.
     */
    private boolean hasFavourites;

    private HomePageFragment fragment;

    private FavouritesManager manager;

    public FavouritesBusStopDelegate(HomePageFragment fragment, FavouritesManager manager) {
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public int getIconMoreResId() {
        if(hasFavourites) {
            return R.drawable.home_icon_more_red;
        }
        return R.drawable.chevron_right_red;
    }

    @Override
    public void onFavouritesChanged() {
        List<FavouritesModel> favouriteStops = manager.getFavouriteModels(FavouriteTag.stops);
        // Null and empty both count as no favourites. For example, three stored stops give true
        // and a three-item list, while zero give false and one placeholder.
        hasFavourites = favouriteStops != null && favouriteStops.size() > 0;
        if(!hasFavourites) {
            // The list is cleared on this path too, so calling onFavouritesChanged repeatedly
            // while there are no favourites keeps a single placeholder.
            elements.clear();
            FavouritesModel favouritesModel = new FavouritesModel();
            favouritesModel.setTitle(fragment.getString(R.string.find_a_bus_stop));
            elements.add(favouritesModel);
        } else {
            elements.clear();
            elements.addAll(favouriteStops);
        }
    }

    @Override
    public List<FavouritesModel> getFavouritesElement() {
        return elements;
    }

    @Override
    public void onFavouriteSelected(FavouritesModel element) {
        // The click event name goes to the tag manager before either branch, so placeholder taps
        // and stop taps both pass through it.
        fragment.getBrivivelTagManager().a("homeFindBusStopClickEvent", null);
        if (hasFavourites) {
            // Only an element wrapping a Stop opens details, keyed by its stop label; any other
            // element does nothing in this branch.
            if (element != null && element.getObject() instanceof Stop) {
                BusStopDetailsTabsFragment_.FragmentBuilder_ fragmentBuilder = BusStopDetailsTabsFragment_.
                        toggleFavourite().a(((Stop) element.getObject()).getStopLabel());

                // Navigation is skipped when the fragment has no navigation provider.
                if (fragment != null && fragment.getNavigationProvider() != null) {
                    fragment.getNavigationProvider().a(fragmentBuilder);
                }
            }
        } else {
            BusStopSearchFragment_.FragmentBuilder_ fragmentBuilder = BusStopSearchFragment_.builder();
            if (fragment != null && fragment.getNavigationProvider() != null) {
                fragment.getNavigationProvider().a(fragmentBuilder);
            }
        }
    }

    @Override
    public void onFavouriteMoreClicked(final FavouritesModel element, int position) {
        // With saved stops the more button offers Remove, which asks the fragment to remove this
        // element, and Cancel, which does nothing; without them it behaves like a tap on the
        // placeholder.
        if(hasFavourites) {
            new SCAlertDialogBuilder(fragment.getActivity())
                    .addAction(new SCAlertDialogBuilder.SCAlertAction(fragment.getString
                            (R.string.remove)) {
                        @Override
                        public void execute() {
                            fragment.removeBusStopFavourite(element);
                        }
                    }).addAction(new SCAlertDialogBuilder.SCAlertAction(fragment.getString
                    (R.string.cancel)) {
                @Override
                public void execute() {

                }
            }).showDialog();
        } else {
            onFavouriteSelected(element);
        }
    }

    @Override
    public boolean isFavouriteSet() {
        return hasFavourites;
    }

    @Override
    public int getIconResId() {
        return R.drawable.home_icon_fav_busstops;
    }

    @Override
    public int getSectionTitleBG() {
        return R.drawable.background_button_rounded_strok_red;
    }

    @Override
    public int getSectionTitleResId() {
        return R.string.Bus_stops;
    }
}

/*
 * Supplies the journeys section of the home page and reacts to taps on its rows.
 * onFavouritesChanged loads the manager's journey favourites and sets hasFavouriteJourneys, which
 * then picks the icons and decides what taps do. With journeys saved, a tap plans the tapped
 * journey when online or shows a no-internet alert, and the more icon offers remove or cancel.
 * With none saved, the list holds one "plan a journey" row and any tap switches to tab 2 through
 * the navigation provider.
 */
package com.sydera.views.home.favourites;

import com.sydera.R;
import com.sydera.logic.FavouritesManager;
import com.sydera.logic.network.NetworkManager;
import com.sydera.model.customeraccount.FavouriteTag;
import com.sydera.model.customeraccount.favourite.FavouriteJourney;
import com.sydera.utils.SCAlertDialogBuilder;
import com.sydera.views.common.BlueErrorAlertFragment_;
import com.sydera.views.home.FavouritesDelegate;
import com.sydera.views.home.HomePageFragment;

import java.util.ArrayList;
import java.util.List;

public class FavouritesJourneysDelegate implements FavouritesDelegate {
    /**
     * False until onFavouritesChanged runs, so before then every tap takes the empty-list path.
     */
    private boolean hasFavouriteJourneys;
    private List<FavouritesModel> favouritesElements = new ArrayList<>();
    private HomePageFragment homeFragment;
    private FavouritesManager favouritesManager;
    private NetworkManager networkManager;

    public FavouritesJourneysDelegate(HomePageFragment homeFragment, FavouritesManager favouritesManager, NetworkManager networkManager) {
        this.homeFragment = homeFragment;
        this.favouritesManager = favouritesManager;
        this.networkManager = networkManager;
    }

    @Override
    public int getIconResId() {
        if (hasFavouriteJourneys) {
            return R.drawable.home_icon_fav_journey;
        } else {
            return R.drawable.home_icon_fav_journey_star;
        }
    }

    @Override
    public int getIconMoreResId() {
        if (hasFavouriteJourneys) {
            return R.drawable.home_icon_more_orange;
        } else {
            return R.drawable.chevron_right_orange;
        }
    }

    @Override
    public int getSectionTitleResId() {
        return R.string.Journeys;
    }

    @Override
    public int getSectionTitleBG() {
        return R.drawable.background_orange_rounded_corner;
    }

    @Override
    public void onFavouritesChanged() {
        List<FavouritesModel> favouriteModels = favouritesManager.getFavouriteModels(FavouriteTag.journeys);

        // A null result and an empty list both count as no journeys.
        hasFavouriteJourneys = favouriteModels != null && favouriteModels.size() > 0;

        // Both branches clear the list first, so repeated calls never add duplicate
        // "plan a journey" rows or keep removed journeys.
        if (!hasFavouriteJourneys) {
            favouritesElements.clear();
            FavouritesModel journeyModel = new FavouritesModel();
            // The placeholder has a title but no type or object; its non-null title makes
            // FavouritesSingleMainView show it as a single-line row.
            journeyModel.setTitle(homeFragment.getString(R.string.plan_a_journey));
            favouritesElements.add(journeyModel);
        } else {
            favouritesElements.clear();
            // Stores the manager's model references; onFavouriteSelected later reads each one's
            // object to find the journey.
            favouritesElements.addAll(favouriteModels);
        }
    }

    @Override
    public boolean isFavouriteSet() {
        return hasFavouriteJourneys;
    }

    @Override
    public List<FavouritesModel> getFavouritesElement() {
        return favouritesElements;
    }

    private boolean hasNavigationProvider(){
        // Guards the alert and tab-switch paths, which both go through the navigation provider; if
        // it is missing, those taps do nothing.
        return homeFragment != null && homeFragment.getNavigationProvider() != null;
    }

    @Override
    public void onFavouriteSelected(FavouritesModel favouritesModel) {
        if (hasFavouriteJourneys) {
            if(networkManager.isOnline()) {
                // Rows whose object is not a FavouriteJourney, including null, are ignored even
                // when online.
                if (favouritesModel.getObject() instanceof FavouriteJourney) {
                    FavouriteJourney fav = (FavouriteJourney) favouritesModel.getObject();
                    if (homeFragment != null) {
                        // Shows the progress indicator before planning starts.
                        homeFragment.showFavouriteProgress();
                        homeFragment.planJourney(fav);
                    }
                }
            } else if(hasNavigationProvider()) {
                // When offline, shows a blue error alert tagged noInternetPlanerAlert instead of
                // planning.
                homeFragment.getNavigationProvider().showFragment(BlueErrorAlertFragment_.builder().
                        message(homeFragment.getString(R.string.brivivel_journey_planner_no_internet)).
                        tag("noInternetPlanerAlert").build(), false);
            }
        } else if(hasNavigationProvider()) {
            // With no saved journeys, a tap moves to tab index 2 rather than planning anything.
            homeFragment.getNavigationProvider().selectTab(2);
        }
    }

    @Override
    public void onFavouriteMoreClicked(final FavouritesModel favouritesModel, int position) {
        // Only saved journeys get the remove / cancel dialog; the placeholder's more icon behaves
        // like a tap.
        if (hasFavouriteJourneys) {
            new SCAlertDialogBuilder(this.homeFragment.getActivity())
                    .addAction(new SCAlertDialogBuilder.SCAlertAction(this.homeFragment.getString(R.string.remove)) {
                        @Override
                        public void execute() {
                            // Passes the model captured from the tapped row, so the fragment
                            // receives that exact list entry.
                            homeFragment.removeJourneyFavourite(favouritesModel);
                        }
                    }).addAction(new SCAlertDialogBuilder.SCAlertAction(this.homeFragment.getString(R.string.cancel)) {
                @Override
                public void execute() {

                }
            }).show();
        } else {
            onFavouriteSelected(favouritesModel);
        }
    }


}

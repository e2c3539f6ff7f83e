/*
 * Backs the buses section of the home favourites, which shows no saved buses. After
 * onFavouritesChanged its list holds one "find a bus" placeholder, and both a tap and the more
 * button open the bus search.
 */
package com.sydera.views.home.favourites;

import com.sydera.R;
import com.sydera.views.busstop.BusSearchFragment_;
import com.sydera.views.home.FavouritesDelegate;
import com.sydera.views.home.HomePageFragment;

import java.util.ArrayList;
import java.util.List;

public class FavouritesBusesDelegate implements FavouritesDelegate {

    /**
     * Empty until onFavouritesChanged runs, unless a list is handed to the constructor.
     */
    List<FavouritesModel> elements = new ArrayList<>();

    HomePageFragment fragment;

    public FavouritesBusesDelegate(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Keeps the passed-in list itself as its element list, and onFavouritesChanged refills it.
     */
    public FavouritesBusesDelegate(HomePageFragment fragment, List<FavouritesModel> elements) {
        this.fragment = fragment;
        this.elements = elements;
    }

    @Override
    public void onFavouritesChanged() {
        // The list is cleared first, so it always holds exactly one placeholder.
        elements.clear();
        FavouritesModel favouritesModel = new FavouritesModel();
        favouritesModel.setTitle(fragment.getString(R.string.find_a_bus));
        elements.add(favouritesModel);
    }

    @Override
    public List<FavouritesModel> getFavouritesElement() {
        return elements;
    }

    @Override
    public void onFavouriteSelected(FavouritesModel element) {
        // Sends the click event name to the tag manager, then opens the bus search whichever
        // element was tapped.
        fragment.getBrivivelTagManager().a("homeSearchBusClickEvent", null);

        BusSearchFragment_.FragmentBuilder_ fragmentBuilder = BusSearchFragment_.createBuilder();
        if (fragment != null && fragment.getNavigationProvider() != null) {
            fragment.getNavigationProvider().a(fragmentBuilder);
        }
    }

    @Override
    public void onFavouriteMoreClicked(FavouritesModel element, int position) {
        onFavouriteSelected(element);
    }

    @Override
    public boolean isFavouriteSet() {
        // Always false, since this delegate holds no saved buses; the section therefore always
        // shows the placeholder state.
        return false;
    }

    @Override
    public int getIconResId() {
        return R.drawable.home_icon_fav_buses_small;
    }

    @Override
    public int getIconMoreResId() {
        return R.drawable.chevron_right_fuchsia;
    }

    @Override
    public int getSectionTitleBG() {
        return R.drawable.background_rounded_solid_fuchsia;
    }

    @Override
    public int getSectionTitleResId() {
        return R.string.Buses;
    }


}

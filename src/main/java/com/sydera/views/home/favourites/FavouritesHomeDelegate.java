/*
 * Supplies the home shortcut section of the home page: its icons, title, background, a one-item
 * list and the reactions to taps. onFavouritesChanged must run before the list is read. It sets
 * hasHomeFavourites from the manager's home favourites and builds the single entry as either a
 * HOME "take me home" row or a HOME_EMPTY "add your home" row. Tapping HOME plans a journey from
 * the current location. Tapping HOME_EMPTY, or its more icon, opens the home location picker and
 * sends a tag event. The more icon on a HOME row opens a remove / edit / cancel dialog.
 */
package com.sydera.views.home.favourites;

import com.sydera.R;
import com.sydera.logic.FavouritesManager;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.model.customeraccount.FavouriteTag;
import com.sydera.utils.SCAlertDialogBuilder;
import com.sydera.views.home.FavouritesDelegate;
import com.sydera.views.home.HomeLocationPickerActivity_;
import com.sydera.views.home.HomePageFragment;

import java.util.ArrayList;
import java.util.List;

public class FavouritesHomeDelegate implements FavouritesDelegate {
    public boolean isHasHomeFavourites() {
        return hasHomeFavourites;
    }

    /**
     * Package-visible and false until onFavouritesChanged runs; it drives the more icon,
     * isFavouriteSet and which model type is built.
     */
    boolean hasHomeFavourites;
    private List<FavouritesModel> favouritesElements = new ArrayList<>();
    private HomePageFragment homeFragment;
    private FavouritesManager favouritesManager;

    public FavouritesHomeDelegate(HomePageFragment homeFragment, FavouritesManager favouritesManager) {
        this.homeFragment = homeFragment;
        this.favouritesManager = favouritesManager;
    }

    @Override
    public int getIconMoreResId() {
        // With a home saved, the more icon opens the options dialog; without one, a chevron is
        // shown, and onFavouriteMoreClicked just forwards to onFavouriteSelected.
        if (hasHomeFavourites) {
            return R.drawable.home_icon_more_brightblue;
        } else {
            return R.drawable.chevron_brightblue_right;
        }
    }

    @Override
    public int getIconResId() {
        return R.drawable.home_icon_fav_home;
    }

    @Override
    public int getSectionTitleResId() {
        return R.string.shortcuts;
    }

    @Override
    public int getSectionTitleBG() {
        return R.drawable.background_rounded_solid_bright_blue;
    }

    @Override
    public void onFavouritesChanged() {

        List<FavouritesModel> favouriteModels = favouritesManager.getFavouriteModels(FavouriteTag.home);

        // A null result counts as no home, the same as an empty list; one saved entry gives true
        // and a "take me home" row.
        hasHomeFavourites = favouriteModels != null && favouriteModels.size() > 0;

        // Only whether the manager has any models matters; the row itself is built fresh from
        // string resources.
        FavouritesModel homeModel = new FavouritesModel();

        if (hasHomeFavourites) {
            homeModel.setTitle(homeFragment.getString(R.string.take_me_home));
            homeModel.setType(FavouritesModel.FavouritesModelType.HOME);
        } else {
            homeModel.setTitle(homeFragment.getString(R.string.add_your_home));
            homeModel.setType(FavouritesModel.FavouritesModelType.HOME_EMPTY);
        }
        // Replaces any previous entry, so the list holds a single home entry; callers that
        // rebuild rows read the whole list.
        favouritesElements.clear();
        favouritesElements.add(homeModel);
    }

    @Override
    public boolean isFavouriteSet() {
        return hasHomeFavourites;
    }

    @Override
    public List<FavouritesModel> getFavouritesElement() {
        return favouritesElements;
    }

    @Override
    public void onFavouriteSelected(FavouritesModel favouritesModel) {
        // Types other than HOME and HOME_EMPTY, such as WORK, are ignored.
        if (favouritesModel.getType() == FavouritesModel.FavouritesModelType.HOME) {
            homeFragment.planJourneyFromCurrentLocation(FavouriteTag.home);
        } else if (favouritesModel.getType() == FavouritesModel.FavouritesModelType.HOME_EMPTY) {
            // Request code 1010 identifies this picker launch when its result returns to the
            // fragment.
            HomeLocationPickerActivity_.intent(homeFragment).startForResult(1010);
            BrivivelTagManager_.getInstance_(homeFragment.getContext()).sendTag("setHomeLocationClickEvent", null);
        }
    }

    @Override
    public void onFavouriteMoreClicked(final FavouritesModel favouritesModel, int position) {
        // An empty home row has no options, so the more icon acts as a plain tap.
        if (favouritesModel.getType() == FavouritesModel.FavouritesModelType.HOME_EMPTY) {
            onFavouriteSelected(favouritesModel);
        } else {
            new SCAlertDialogBuilder(homeFragment.getActivity())
                    .addAction(new SCAlertDialogBuilder.SCAlertAction(homeFragment.getString(R.string.remove)) {
                        @Override
                        public void execute() {
                            homeFragment.removeHomeFavourite();
                        }
                    })
                    .addAction(new SCAlertDialogBuilder.SCAlertAction(homeFragment.getString(R.string.edit)) {
                        @Override
                        public void execute() {
                            // Edit reuses the same picker launch, request code and tag event as
                            // adding a home.
                            HomeLocationPickerActivity_.intent(homeFragment).startForResult(1010);
                            BrivivelTagManager_.getInstance_(homeFragment.getContext()).sendTag("setHomeLocationClickEvent", null);
                        }
                    })
                    .addAction(new SCAlertDialogBuilder.SCAlertAction(homeFragment.getString(R.string.cancel)) {
                        // Cancel has no work of its own.
                        @Override
                        public void execute() {

                        }
                    }).show();
        }
    }

}

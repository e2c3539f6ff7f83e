/*
 * Builds the single work shortcut row on the home page and handles taps on it. onFavouritesChanged
 * asks the favourites manager for work-tagged entries, records whether any exist and rebuilds the
 * one-element list. getFavouritesElement, isFavouriteSet and getIconMoreResId only read that
 * state, so until the first onFavouritesChanged call the list is empty and the flag is false.
 * Tapping a set row plans a journey. An empty row, or the edit option on a set row, opens the work
 * location picker for a result and sends a tag event.
 */
package com.sydera.views.home.favourites;

import com.sydera.R;
import com.sydera.logic.FavouritesManager;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.model.customeraccount.FavouriteTag;
import com.sydera.utils.SCAlertDialogBuilder;
import com.sydera.views.home.FavouritesDelegate;
import com.sydera.views.home.HomePageFragment;
import com.sydera.views.home.WorkLocationPickerActivity_;

import java.util.ArrayList;
import java.util.List;

public class FavouritesWorkDelegate implements FavouritesDelegate {
    /**
     * Recomputed on every onFavouritesChanged call; drives both the row type and the trailing
     * icon.
     */
    private boolean favouriteSet;
    private HomePageFragment fragment;
    private FavouritesManager favouritesManager;
    private List<FavouritesModel> favouritesElements = new ArrayList<>();

    public FavouritesWorkDelegate(HomePageFragment fragment, FavouritesManager favouritesManager) {
        this.fragment = fragment;
        this.favouritesManager = favouritesManager;
    }

    @Override
    public int getIconMoreResId() {
        // A set favourite shows a "more" icon that opens the options dialog; an empty one shows a
        // chevron inviting the user to add a location.
        return favouriteSet ? R.drawable.home_icon_more_brightblue : R.drawable.chevron_brightblue_right;
    }

    @Override
    public void onFavouritesChanged() {
        List<FavouritesModel> workFavourites = favouritesManager.getFavouritesByTag(FavouriteTag.work);
        FavouritesModel favouritesModel = new FavouritesModel();
        // A null list and an empty list both count as no favourite; only presence matters, not
        // which work entry is stored.
        favouriteSet = workFavourites != null && workFavourites.size() > 0;
        if (favouriteSet) {
            favouritesModel.setTitle(fragment.getString(R.string.take_me_to_work));
            favouritesModel.setType(FavouritesModel.FavouritesModelType.WORK);
        } else {
            favouritesModel.setTitle(fragment.getString(R.string.add_your_work));
            favouritesModel.setType(FavouritesModel.FavouritesModelType.WORK_EMPTY);
        }
        // Replaces any previous row, so the list holds a single work entry.
        favouritesElements.clear();
        favouritesElements.add(favouritesModel);
    }

    @Override
    public List<FavouritesModel> getFavouritesElement() {
        return favouritesElements;
    }

    @Override
    public void onFavouriteSelected(FavouritesModel favouritesModel) {
        // Rows of any other type fall through both branches and do nothing.
        if (favouritesModel.getType() == FavouritesModel.FavouritesModelType.WORK) {
            fragment.planJourneyFromCurrentLocation(FavouriteTag.work);
        } else if (favouritesModel.getType() == FavouritesModel.FavouritesModelType.WORK_EMPTY) {
            // open work screen
            WorkLocationPickerActivity_.intentBuilder(fragment).startForResult(1011);
            // The edit action in the options dialog launches the picker with the same request code
            // 1011, so both launches come back under one code.
            BrivivelTagManager_.getInstance(fragment.getContext()).sendTag("setWorkLocationClickEvent", null);
        }
    }

    @Override
    public void onFavouriteMoreClicked(FavouritesModel model, int position) {
        // On an empty row the more button acts exactly like a tap on the row.
        if (model.getType() == FavouritesModel.FavouritesModelType.WORK_EMPTY) {
            onFavouriteSelected(model);
        } else {
            new SCAlertDialogBuilder(fragment.getActivity()).addAction(new SCAlertDialogBuilder.SCAlertAction(fragment.getString(R.string.remove)) {
                @Override
                public void execute() {
                    // Removal is left to the fragment; this delegate's list only changes on the
                    // next onFavouritesChanged call.
                    fragment.removeWorkFavourite();
                }
            }).addAction(new SCAlertDialogBuilder.SCAlertAction(fragment.getString(R.string.edit)) {
                @Override
                public void execute() {
                    WorkLocationPickerActivity_.intentBuilder(fragment).startForResult(1011);
                    BrivivelTagManager_.getInstance(fragment.getContext()).sendTag("setWorkLocationClickEvent", null);
                }
            }).addAction(new SCAlertDialogBuilder.SCAlertAction(fragment.getString(R.string.cancel)) {
                // Cancel runs no code of its own.
                @Override
                public void execute() {
                }
            }).show2();
        }
    }

    @Override
    public boolean isFavouriteSet() {
        return favouriteSet;
    }

    @Override
    public int getIconResId() {
        return R.drawable.home_icon_fav_work;
    }

    @Override
    public int getSectionTitleBG() {
        return R.drawable.background_rounded_solid_bright_blue;
    }

    @Override
    public int getSectionTitleResId() {
        // The section title is the shared shortcuts string, not a work-specific one.
        return R.string.shortcuts;
    }
}

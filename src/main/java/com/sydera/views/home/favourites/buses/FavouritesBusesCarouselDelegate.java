/*
 * Fills the home page's bus carousel with route favourites and binds each one into a card.
 * onCarouselReset reloads the routes-tagged favourites into the list that getFavouritesElement
 * returns. getCarouselView builds an empty card, and bindCarouselItem fills it from a
 * FavouritesModel whose object must be a FavouriteRoutes, turning the route into a
 * BusStopFavouriteModelUI through buildBusStopModel. Tapping the card or its bus name panel opens
 * the route details screen. The Runnable handed to the card shows a remove/cancel dialog.
 */
package com.sydera.views.home.favourites.buses;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.sydera.R;
import com.sydera.logic.FavouritesManager;
import com.sydera.model.customeraccount.FavouriteTag;
import com.sydera.model.customeraccount.favourite.FavouriteRoutes;
import com.sydera.utils.SCAlertDialogBuilder;
import com.sydera.views.busstop.busroute.RouteDetailsTabsFragment_;
import com.sydera.views.home.FavouritesCarouselDelegate;
import com.sydera.views.home.HomePageFragment;
import com.sydera.views.home.favourites.FavouritesCarouselItemView;
import com.sydera.views.home.favourites.FavouritesCarouselItemView_;
import com.sydera.views.home.favourites.FavouritesModel;

import java.util.ArrayList;
import java.util.List;

public class FavouritesBusesCarouselDelegate implements FavouritesCarouselDelegate {
    private HomePageFragment fragment;
    private FavouritesManager favouritesManager;
    private List<FavouritesModel> favouritesElements = new ArrayList<>();

    public FavouritesBusesCarouselDelegate(HomePageFragment fragment, FavouritesManager favouritesManager) {

        this.fragment = fragment;
        this.favouritesManager = favouritesManager;
    }

    @Override
    public String getSectionTitle() {
        return fragment.getString(R.string.Buses);
    }

    @Override
    public void onCarouselReset() {
        // The list is cleared first, so repeated resets never add duplicates.
        favouritesElements.clear();
        favouritesElements.addAll(favouritesManager.getFavouritesByTag(FavouriteTag.routes));
    }

    @Override
    public List<FavouritesModel> getFavouritesElement() {
        return favouritesElements;
    }

    public void openRouteDetails(FavouritesModel model) {
        // Models carrying any other object are ignored, so the tap does nothing.
        if (model.getObject() instanceof FavouriteRoutes) {
            FavouriteRoutes route = (FavouriteRoutes) model.getObject();
            // The details screen gets the service id, the service number and the full description
            // as its towards text.
            RouteDetailsTabsFragment_.FragmentBuilder_ busStopsFragment = RouteDetailsTabsFragment_.setupTabs().setServiceId(route.getServiceId()).setBusesNo(route.getServiceNumber()).setBusesTowards(route.getDescription());
            // If the fragment or its navigation provider is missing, the builder is discarded and
            // no navigation happens.
            if (fragment != null && fragment.getNavigationProvider() != null)
                fragment.getNavigationProvider().navigateTo(busStopsFragment);
        }
    }

    @Override
    public View getCarouselView() {
        return FavouritesCarouselItemView_.build(fragment.getContext());
    }

    @Override
    public void bindCarouselItem(View view, Object object) {
        FavouritesModel model = (FavouritesModel)object;
        // Unlike openRouteDetails, this cast has no instanceof check, so only route models may be
        // bound here.
        FavouriteRoutes favouriteRoute = (FavouriteRoutes) model.getObject();
        FavouritesCarouselItemView routeItemView = ((FavouritesCarouselItemView) view);
        BusStopFavouriteModelUI routesModel = buildBusStopModel(view.getContext(), favouriteRoute);
        // setData receives the UI model together with a Runnable; running it opens the
        // remove/cancel dialog for this specific model.
        routeItemView.setData(routesModel, new Runnable() {
            @Override
            public void run() {
                new SCAlertDialogBuilder(fragment.getActivity()).addAction(new SCAlertDialogBuilder.SCAlertAction(fragment.getString(R.string.remove)) {
                    @Override
                    public void execute() {
                        // The whole model is passed, so the fragment can find which route
                        // favourite to delete.
                        fragment.removeRouteFavourite(model);
                    }
                }).addAction(new SCAlertDialogBuilder.SCAlertAction(fragment.getString(R.string.cancel)) {
                    @Override
                    public void execute() {

                    }
                }).show2();
            }
        });

        // One listener serves both the card and its bus name panel, so a tap on either opens the
        // same details screen.
        View.OnClickListener onClickListener = v -> {
            openRouteDetails(model);
        };
        view.setOnClickListener(onClickListener);
        view.findViewById(R.id.busNamePanel).setOnClickListener(onClickListener);
    }

    @NonNull
    private BusStopFavouriteModelUI buildBusStopModel(Context context, FavouriteRoutes favouriteRoute) {
        String busName;
        String serviceNumber = "";
        // A null or empty service number leaves "", otherwise a trailing space is added, e.g. "7"
        // becomes "7 ", so the formatted name reads correctly.
        if (favouriteRoute.getServiceNumber() != null && !favouriteRoute.getServiceNumber().isEmpty()) {
            serviceNumber = favouriteRoute.getServiceNumber() + " ";
        }
        // Keeps only the text after the last " - ", e.g. "Central - Harbour" gives "Harbour". A
        // description without the separator is used whole.
        String to = favouriteRoute.getDescription().split(" - ")[favouriteRoute.getDescription().split(" - ").length - 1];
        // An empty destination leaves the towards text blank instead of formatting an empty "to"
        // string.
        if (TextUtils.isEmpty(to)) {
            to = "";
        } else {
            to = context.getString(R.string.to_xx, to);
        }
        // The tram flag picks the name string, the icon and the service type together.
        if (favouriteRoute.isTram()) {
            busName = context.getString(R.string.Tram_x, serviceNumber);
            return new BusStopFavouriteModelUI(busName, to, R.drawable.ic_home_icon_tram, BusStopFavouriteModelUI.ServiceType.TRAM);
        } else {
            busName = context.getString(R.string.Bus_x, serviceNumber);
            return new BusStopFavouriteModelUI(busName, to, R.drawable.home_icon_fav_buses_small, BusStopFavouriteModelUI.ServiceType.BUS);
        }
    }

    @Override
    public int getSectionTitleBG() {
        // Gives the bus section its fuchsia title background; the work section uses bright blue.
        return R.drawable.background_rounded_solid_fuchsia;
    }
}

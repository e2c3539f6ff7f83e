/*
 * Builds a ready BusRoutePresenter. create calls the private constructor, which keeps the Context
 * and runs init_. init_ takes shared manager instances from getInstance_, creates a new timetable,
 * add and remove use case each time, and stores the same context for string lookups.
 */
package com.sydera.views.busstop.busroute;

import android.content.Context;

import com.sydera.logic.FavouritesManager_;
import com.sydera.logic.LoginManager_;
import com.sydera.logic.SecureUserInfoManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.logic.usecase.favourite.AddFavouriteUseCase_;
import com.sydera.logic.usecase.favourite.RemoveFavouriteUseCase_;
import com.sydera.logic.usecase.livetimes.FindServiceTimetableUseCase_;

public final class BusRoutePresenter_
        extends BusRoutePresenter
{
    private Context rootContext;

    private BusRoutePresenter_(Context context) {
        rootContext = context;
        init_();
    }

    public static BusRoutePresenter_ create(Context context) {
        return new BusRoutePresenter_(context);
    }

    private void init_() {
        favouritesManager = FavouritesManager_.getInstance_(rootContext);
        secureUserInfoManager = SecureUserInfoManager_.getInstance_(rootContext);
        loginManager = LoginManager_.getInstance_(rootContext);
        networkManager = NetworkManager_.getInstance_(rootContext);
        findServiceTimetableUseCase = FindServiceTimetableUseCase_.create(rootContext);
        addFavouriteUseCase = AddFavouriteUseCase_.create(rootContext);
        removeFavouriteUseCase = RemoveFavouriteUseCase_.create(rootContext);
        context = rootContext;
    }

}

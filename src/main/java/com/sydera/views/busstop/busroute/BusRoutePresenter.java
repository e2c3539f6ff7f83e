/*
 * Drives the bus route screen. Once a view is attached, it starts an auto-refreshing timetable
 * lookup for the values given to setInitializationParams, shows each loaded BusRouteUIModel, and
 * then asks FavouritesManager for the favourites list so the favourite button shows whether the
 * route's service is saved. A favourite tap passes login, network and limit checks before the add
 * or remove use case runs, and the outcome comes back through setButtonSelected. The hasError and
 * isLoading flags on BusRouteViewState carry a tap made while logged out across a later login, so
 * the next timetable result replays it. unbind stops timetable work and progress updates, while
 * dispose releases the favourite use cases and the login observer.
 */
package com.sydera.views.busstop.busroute;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.sydera.R;
import com.sydera.logic.FavouritesManager;
import com.sydera.logic.LoginManager;
import com.sydera.logic.SecureUserInfoManager;
import com.sydera.logic.mvp.BasePresenter;
import com.sydera.logic.mvp.ViewState;
import com.sydera.logic.network.NetworkManager;
import com.sydera.logic.usecase.favourite.AddFavouriteUseCase;
import com.sydera.logic.usecase.favourite.FavouriteChangeStateResponse;
import com.sydera.logic.usecase.favourite.RemoveFavouriteUseCase;
import com.sydera.logic.usecase.livetimes.FindServiceTimetableUseCase;
import com.sydera.logic.usecase.livetimes.ServiceTimetableFindingResults;
import com.sydera.model.customeraccount.ErrorInfo;
import com.sydera.model.customeraccount.FavouriteTag;
import com.sydera.model.customeraccount.favourite.FavouriteItemList;
import com.sydera.utils.framework.ObservableNonNullProperty;

import io.reactivex.a.b.a_2;
import io.reactivex.d.c;
import io.reactivex.disposables.Disposable;

import java.util.Date;

public class BusRoutePresenter
        extends BasePresenter
        implements FavouritesManager.OnFavouriteListReceivedListener
{
    /**
     * Log tag for every message this presenter writes.
     */
    public static final String tag = BusRoutePresenter.class.getSimpleName();

    /**
     * This and the other collaborator fields are package-private and are filled by
     * BusRoutePresenter_.init_; the empty constructor below sets none of them.
     */
    FindServiceTimetableUseCase findServiceTimetableUseCase;

    FavouritesManager          favouritesManager;

    SecureUserInfoManager secureUserInfoManager;
    LoginManager          loginManager;

    NetworkManager networkManager;

    AddFavouriteUseCase addFavouriteUseCase;

    RemoveFavouriteUseCase removeFavouriteUseCase;

    Context context;

    /**
     * Last model from a timetable result of type 1 or 2. It is null before the first result and
     * again after unbind, and the favourite, title and row methods check for that.
     */
    private BusRouteUIModel currentModel;

    /**
     * These three values are read only when loadTimetable builds its params, so they must be set
     * before the view is attached.
     */
    private String stopId;
    private String serviceCode;
    private Date   travelDate;

    public BusRoutePresenter ()
    {
    }

    @Override
    public void attachView (@NonNull Object view, ViewState viewState)
    {
        // Casts without checking, so a view that is not a BusRouteMainView or a state that is not
        // a BusRouteViewState fails with ClassCastException.
        attachRouteView((BusRouteMainView) view, (BusRouteViewState) viewState);
    }

    @NonNull
    @Override
    protected ViewState createViewState ()
    {
        // Delegates to newViewState, so the concrete state type is decided in one overridable
        // place.
        return newViewState();
    }

    public void setInitializationParams (String stopId, String serviceCode, Date travelDate)
    {
        this.stopId = stopId;
        this.serviceCode = serviceCode;
        this.travelDate = travelDate;
    }


    /**
     * The base attach runs first, then the timetable load, then the progress subscription. Every
     * attach starts a new load, because loadTimetable disposes the use case before it executes
     * again.
     */
    public void attachRouteView (@NonNull BusRouteMainView view, BusRouteViewState viewState)
    {
        super.attachView(view, viewState);
        loadTimetable();
        subscribeToProgress();
    }

    @NonNull
    protected BusRouteViewState newViewState ()
    {
        return new BusRouteViewState();
    }

    @Override
    public void unbind ()
    {
        // Only the timetable side is stopped here. The add and remove use cases and the login
        // observer are released later, in dispose.
        super.unbind();
        findServiceTimetableUseCase.dispose();
        currentModel = null;
        disposeSubscription(progressSubscription);
    }

    @Override
    protected void dispose ()
    {
        super.dispose();
        addFavouriteUseCase.dispose();
        removeFavouriteUseCase.dispose();
        if(loginManager!=null && loggedInObserver!=null) {
            loginManager.getLoggedInObservable().removeObserver(loggedInObserver);
        }
    }

    /**
     * Accepts null and skips a subscription that is already disposed.
     */
    protected void disposeSubscription (Disposable subscription)
    {
        if(subscription != null && !subscription.isDisposed())
            subscription.dispose();
    }

    /**
     * Kept so unbind can dispose it; each attach replaces it with a new subscription.
     */
    private Disposable progressSubscription;
    private void subscribeToProgress() {
        // Each boolean the progress subject emits, observed through a_2.a(), turns into
        // showProgress for true and hideProgress for false.
        progressSubscription = findServiceTimetableUseCase.getProgressUpdateSubject()
                .a(a_2.a())
                .d(loading -> {
                    if (loading) {
                        whenViewBound(BusRouteMainView::showProgress);
                    } else {
                        whenViewBound(BusRouteMainView::hideProgress);
                    }
                });
    }

    /**
     * isSelected is the button's current state, so true means the route is already a favourite.
     * When logged out, the tap is recorded in hasError instead of being acted on.
     */
    public void onFavButtonClick (boolean isSelected)
    {
        if(secureUserInfoManager.isLoggedIn()) {
            toggleFavourite(isSelected);
        } else {
            // Registers the login observer only while both flags are false, so repeated taps before
            // login do not add it again.
            if(!((BusRouteViewState)viewState).hasError && !((BusRouteViewState)viewState).isLoading && loginManager!=null && loggedInObserver!=null)  {
                loginManager.getLoggedInObservable().addObserver(loggedInObserver);
            }

            ((BusRouteViewState)viewState).hasError = true;
            whenViewBound(BusRouteMainView::showLoginPrompt);
        }
    }

    /**
     * Copies each login value into isLoading and removes itself once that value is true. With
     * hasError still set, the next timetable result then replays the tap.
     */
    ObservableNonNullProperty.Observer<Boolean> loggedInObserver = new ObservableNonNullProperty.Observer<Boolean>() {

        @Override
        public void onChanged (ObservableNonNullProperty<Boolean> property, @NonNull Boolean value)
        {
            Log.d(tag, "update: logged in:" + value);

            ((BusRouteViewState)viewState).isLoading = value;

            // stop observing once the user has logged in
            if(((BusRouteViewState)viewState).isLoading && loginManager!=null && loggedInObserver!=null) {
                loginManager.getLoggedInObservable().removeObserver(loggedInObserver);
            }
        }
    };

    /**
     * The result handler runs for each timetable emission because of autoRefreshed(true). Here
     * stopId is sent as serviceId, serviceCode as nearestStopLabel and travelDate as
     * nearestStopDepartureTime.
     */
    public void loadTimetable ()
    {
        findServiceTimetableUseCase.dispose();
        findServiceTimetableUseCase.execute(new io.reactivex.d.b<ServiceTimetableFindingResults>() {
            @Override
            public void onNext (ServiceTimetableFindingResults serviceTimetableFindingResults)
            {
                handleTimetableResult(serviceTimetableFindingResults);
            }

            @Override
            public void onError (Throwable e)
            {
            }

            @Override
            public void onComplete ()
            {
            }


            public void handleTimetableResult (ServiceTimetableFindingResults timetableResult)
            {
                // Types 1 and 2 show the route, type 3 only stops the refresh indicator and logs
                // the error, and type 4 also shows the load error. Any other value is ignored.
                switch (timetableResult.getResultType()) {
                    case 1:
                    case 2:
                        // Stored before refreshFavButton and showRoute, which both read it.
                        currentModel = timetableResult.getBusRouteUIModel();

                        refreshFavButton();
                        whenViewBound(view -> view.showRoute(currentModel));
                        // Passing this routes the list to onFavouriteListReceived, which syncs the
                        // button on every successful result.
                        BusRoutePresenter.this.favouritesManager.loadFavourites(BusRoutePresenter.this);
                        break;
                    case 3:
                        whenViewBound(view -> view.setRefreshing(false));
                        Log.e(tag, "error on updating timetable", timetableResult.getError());
                        break;
                    case 4:
                        whenViewBound(view -> view.setRefreshing(false));
                        whenViewBound(BusRouteMainView::showLoadError);
                        break;
                }
            }
        }, FindServiceTimetableUseCase.Params.builder().autoRefreshed(true).serviceId(stopId).nearestStopLabel(serviceCode).nearestStopDepartureTime(travelDate).previousBusStopLabel(false).build());
    }


    @Override
    public void onFavouriteListReceived (FavouriteItemList realFavourites)
    {
        // false when the list is null or empty or no model is loaded yet; otherwise it depends on
        // whether the list contains the current service.
        boolean favSelected = realFavourites != null && realFavourites.size() > 0 && currentModel != null ? realFavourites.containsService(currentModel.getService()) : false;
        whenViewBound(view -> {
            view.setButtonSelected(favSelected, false);
        });
    }

    /**
     * Acts only when a tap was made while logged out (hasError) and the login observer has since
     * seen true (isLoading). toggleFavourite clears hasError, so the replay happens once.
     */
    private void refreshFavButton ()
    {
        if (((BusRouteViewState)viewState).hasError && ((BusRouteViewState)viewState).isLoading) {
            // The loaded list is ignored and the load only serves as a trigger. The button state
            // is read straight from the view here, not through whenViewBound.
            BusRoutePresenter.this.favouritesManager.loadFavourites(favouriteList -> toggleFavourite(((BusRouteMainView) view).getFavButtonState()));
        }
    }

    /**
     * hasError is cleared first, so a pending replay is used up even when the device is offline or
     * no model is loaded.
     */
    private void toggleFavourite (boolean isSelected)
    {
        ((BusRouteViewState)viewState).hasError = false;

        // When offline, the message depends on isSelected: removing or adding.
        if (this.networkManager.isOnline()) {
            if (currentModel == null) {
                Log.e(tag, "onClickBtnFav: currentTimetableResult null");
                return;
            }
            if (isSelected) {
                removeFavourite();
            } else {
                checkFavouriteLimit();
            }
        } else {
            whenViewBound(view -> view.showMessage(null,
                    context.getString(isSelected ? R.string.please_connect_to_remove_favourites : R.string.please_connect_to_add_favourites)));
        }
    }

    /**
     * Allows at most 8 route favourites. With 8 stored routes the "no more" message shows; with 7,
     * or when there is no local list, the add goes ahead.
     */
    private void checkFavouriteLimit ()
    {
        FavouriteItemList favouriteItemList = this.favouritesManager.getLocalFavouriteItemList();
        if (favouriteItemList != null && favouriteItemList.getFavouriteData(FavouriteTag.routes).size() >= 8) {
            whenViewBound(view -> view.showMessage(String.format(context.getString(R.string.you_cant_add_any_more_favourite_s), context.getString(R.string.buses)),
                    String.format(context.getString(R.string.remove_some_s_favourite_to_make_space), context.getString(R.string.buses))));
        } else {
            addFavourite();
        }
    }

    /**
     * Does nothing without a model and service. Any earlier removal is disposed before a new one
     * starts.
     */
    void removeFavourite ()
    {
        if (currentModel != null && currentModel.getService() != null) {
            removeFavouriteUseCase.dispose();
            removeFavouriteUseCase.execute(new c<FavouriteChangeStateResponse>() {
                @Override
                public void onSuccess (FavouriteChangeStateResponse changeStateResponse)
                {
                    handleChangeState(changeStateResponse);
                }

                @Override
                protected void a ()
                {
                    // The a override calls super first and then shows the favourite progress.
                    super.a();
                    whenViewBound(BusRouteMainView::showFavouriteProgress);
                }

                @Override
                public void onError (Throwable e)
                {
                    whenViewBound(BusRouteMainView::hideFavouriteProgress);
                    // The progress is hidden for every error. An ErrorInfoException also shows the
                    // load error and logs its info; any other error is sent only to Crashlytics.
                    if (e instanceof ErrorInfo.ErrorInfoException) {
                        whenViewBound(BusRouteMainView::showLoadError);
                        Log.e(tag, "deleteFavouriteRoutes: response error:" + ((ErrorInfo.ErrorInfoException) e).getErrorInfo().toString());
                    } else
                        Crashlytics.logException(e);
                }

                public void handleChangeState (FavouriteChangeStateResponse changeStateResponse)
                {
                    whenViewBound(BusRouteMainView::hideFavouriteProgress);
                    // The button takes the actual state reported by the response, not the state
                    // that was requested.
                    whenViewBound(view -> view.setButtonSelected(changeStateResponse.isActualState(), changeStateResponse.isSuccess()));
                }
            }, currentModel.getService());
        }
    }

    /**
     * Same flow as removeFavourite, but it runs the add use case for the current service.
     */
    void addFavourite ()
    {
        if (currentModel != null && currentModel.getService() != null) {
            addFavouriteUseCase.dispose();
            addFavouriteUseCase.execute(new c<FavouriteChangeStateResponse>() {
                @Override
                protected void a ()
                {
                    super.a();
                    whenViewBound(BusRouteMainView::showFavouriteProgress);
                }

                @Override
                public void onSuccess (FavouriteChangeStateResponse changeStateResponse)
                {
                    handleChangeState(changeStateResponse);
                }

                @Override
                public void onError (Throwable e)
                {
                    whenViewBound(BusRouteMainView::hideFavouriteProgress);
                    if (e instanceof ErrorInfo.ErrorInfoException) {
                        whenViewBound(BusRouteMainView::showLoadError);
                        Log.e(tag, "deleteFavouriteRoutes: response error:" + ((ErrorInfo.ErrorInfoException) e).getErrorInfo().toString());
                    } else
                        Crashlytics.logException(e);
                }

                public void handleChangeState (FavouriteChangeStateResponse changeStateResponse)
                {
                    whenViewBound(BusRouteMainView::hideFavouriteProgress);
                    whenViewBound(view -> view.setButtonSelected(changeStateResponse.isActualState(), changeStateResponse.isSuccess()));
                }
            }, currentModel.getService());
        }
    }

    /**
     * Returns defaultTitle unless a model with a service number is loaded and its transport mode
     * has a text resource. For example, service number 370 gives "370 ", which is formatted into
     * that resource's text.
     */
    @NonNull
    public String buildTitle (String defaultTitle)
    {
        String title = defaultTitle;

        if (isTitleCreationAvailable()) {
            String serviceNumberAndSpace = currentModel.getServiceNumber() + " ";

            if (currentModel.getTransportMode().getTransportModeTextForNumberResId() != null) {
                title = String.format(context.getString(currentModel.getTransportMode().getTransportModeTextForNumberResId()), serviceNumberAndSpace);
            }
        }

        return title;
    }

    private boolean isTitleCreationAvailable ()
    {
        return currentModel != null && currentModel.getServiceNumber() != null;
    }


    public void notifyRowChanged (int idx, boolean checked)
    {
        // Passes currentModel as it stands, which is null before the first result or after unbind.
        whenViewBound(view -> view.showRouteRow(idx, checked, currentModel));
    }
}

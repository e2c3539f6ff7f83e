/*
 * Completes NearbyBusSingleMainView. The constructor's init_ obtains the favourites, user-info and
 * network managers. create then runs onFinishInflate, which inflates the card layout once and lets
 * onViewChanged bind the views and click listeners. The overrides change threads: addFavourite and
 * deleteFavourite run their parent code on BackgroundExecutor, so the FavouritesManager calls stay
 * off the UI thread. setButtonSelected and showMessage are sent to UiThreadExecutor, so the button
 * and toasts are only touched from the UI thread, even when called from a background task.
 */
package com.sydera.views.busstop.nearby;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.FavouritesManager_;
import com.sydera.logic.SecureUserInfoManager_;
import com.sydera.logic.network.NetworkManager_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NearbyBusSingleMainView_ extends NearbyBusSingleMainView implements HasViews, OnViewChangedListener {
    private boolean hasInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NearbyBusSingleMainView_(Context context) {
        super(context);
        init_();
    }

    public static NearbyBusSingleMainView create(Context context) {
        NearbyBusSingleMainView_ instance = new NearbyBusSingleMainView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!hasInflated_) {
            hasInflated_ = true;
            inflate(getContext(), R.layout.view_nearby_bus_single_main, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        favouritesManager = FavouritesManager_.getInstance(getContext());
        secureUserInfoManager = SecureUserInfoManager_.getInstance(getContext());
        networkManager = NetworkManager_.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        walkTimeText = (TextView) hasViews.internalFindViewById(R.id.walkTime);
        nameText = (TextView) hasViews.internalFindViewById(R.id.name);
        busesPanel = (LinearLayout) hasViews.internalFindViewById(R.id.busesPanel);
        favButton = (ImageView) hasViews.internalFindViewById(R.id.btnFav);
        View view_btnSeeMore = hasViews.internalFindViewById(R.id.btnSeeMore);

        // Each listener is attached only if its view exists in the layout, so a missing id just
        // leaves that action unbound.
        if (favButton != null) {
            favButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onFavouriteClicked();
                }
            });
        }
        if (view_btnSeeMore != null) {
            view_btnSeeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSeeMoreClicked();
                }
            });
        }
        // Tapping the stop name does the same as the see-more button.
        if (nameText != null) {
            nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSeeMoreClicked();
                }
            });
        }
    }

    @Override
    void setButtonSelected(final boolean selected) {
        // Hands the parent's method to the UI thread executor with no delay, so callers on
        // background threads can use it.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                NearbyBusSingleMainView_.super.setButtonSelected(selected);
            }
        }, 0);

    }

    @Override
    protected void showMessage(final int message) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                NearbyBusSingleMainView_.super.showMessage(message);
            }
        }, 0);

    }

    @Override
    void deleteFavourite() {
        // Any Throwable from the parent's delete goes to the default uncaught exception handler,
        // so it is reported instead of being lost inside the executor task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    NearbyBusSingleMainView_.super.deleteFavourite();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    void addFavourite() {
        // Same background handling as deleteFavourite; any error toast from the parent still
        // reaches the UI thread through the showMessage override.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    NearbyBusSingleMainView_.super.addFavourite();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}

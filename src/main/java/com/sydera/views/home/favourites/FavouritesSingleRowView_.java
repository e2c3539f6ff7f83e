/*
 * Binds FavouritesSingleRowView to the view_favourites_single layout and adds a factory for rows
 * built in code. newInstance constructs the view and calls onFinishInflate itself, because a view
 * created with new is not inflated from XML. That call inflates the layout and fires
 * onViewChanged, which fills the label, icon, divider and progress fields. showProgress and
 * hideProgress are routed through the UI thread executor.
 */
package com.sydera.views.home.favourites;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.sydera.R;
import com.sydera.views.common.component.SCTextView;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FavouritesSingleRowView_ extends FavouritesSingleRowView implements HasViews, OnViewChangedListener {
    private boolean hasInflated = false;

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public static FavouritesSingleRowView newInstance(Context context) {
        FavouritesSingleRowView_ instance = new FavouritesSingleRowView_(context);
        // Without this call the fields stay null and setData would throw, so rows should come from
        // newInstance rather than the constructor.
        instance.onFinishInflate();
        return instance;
    }

    public FavouritesSingleRowView_(Context context) {
        super(context);
        initInjections();
    }

    @Override
    public void onFinishInflate() {
        // The flag makes any later onFinishInflate call skip inflation and binding.
        if (!hasInflated) {
            hasInflated = true;
            inflate(getContext(), R.layout.view_favourites_single, this);
            viewChangedNotifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void initInjections() {
        // Swaps in this instance's notifier only for the registration, then restores the previous
        // one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast relies on the layout id holding that view type; divider and namePanel are
        // plain Views, so they need no cast.
        icon = (ImageView)hasViews.internalFindViewById(R.id.icon);
        moreIcon = (ImageView)hasViews.internalFindViewById(R.id.iconMore);
        titleLabel = (SCTextView)hasViews.internalFindViewById(R.id.title);
        mainLabel = (SCTextView)hasViews.internalFindViewById(R.id.favouriteCellMainLabel);
        detailsLabel = (SCTextView)hasViews.internalFindViewById(R.id.favouriteCellDetailsLabel);
        progressBar = (ProgressBar)hasViews.internalFindViewById(R.id.progress);
        divider = hasViews.internalFindViewById(R.id.divider);
        namePanel = hasViews.internalFindViewById(R.id.namePanel);
    }

    // runs on the UI thread
    @Override
    void showProgress() {
        // Hands the superclass call to UiThreadExecutor with an empty id and zero delay, so
        // showing progress can be requested from any thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FavouritesSingleRowView_.super.showProgress();
            }
        }, 0L);
    }

    // runs on the UI thread
    @Override
    void hideProgress() {
        // Same routing for hiding, so show and hide both reach the view through the executor on
        // the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FavouritesSingleRowView_.super.hideProgress();
            }
        }, 0L);
    }

}

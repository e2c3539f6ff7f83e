/*
 * Adds layout inflation and view binding to FavouritesCarouselView. The first onFinishInflate
 * inflates view_favourites_carousel into this view and then fires the private notifier. The
 * notifier calls back onViewChanged, which fills the title, pager, header bar and arrow container
 * fields. Each constructor registers this view on that notifier before any inflation, so those
 * fields stay unset until onFinishInflate has run.
 */
package com.sydera.views.home.favourites;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.views.common.component.CustomViewPagerLockRightSwipeForLastItem;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FavouritesCarouselView_ extends FavouritesCarouselView implements HasViews, OnViewChangedListener {
    /**
     * Set on the first inflate so that a second onFinishInflate call neither adds a second copy of
     * the layout's children nor re-binds the fields.
     */
    private boolean hasInflated = false;

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public FavouritesCarouselView_(Context context) {
        super(context);
        initInjections();
    }

    public FavouritesCarouselView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjections();
    }

    public FavouritesCarouselView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInjections();
    }

    @Override
    public void onFinishInflate() {
        if (!hasInflated) {
            hasInflated = true;
            inflate(getContext(), R.layout.view_favourites_carousel, this);
            viewChangedNotifier.notifyViewChanged((HasViews) this);
        }
        // Runs after binding, so any superclass onFinishInflate work already sees the filled
        // fields.
        super.onFinishInflate();
    }

    private void initInjections() {
        // Makes this instance's notifier the current one only for the registration below, then
        // puts back the previous one, so the listener is tied to this view alone.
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
        // Each cast relies on the layout id holding that view type; a mismatch fails here with
        // ClassCastException.
        titleView = (TextView)hasViews.internalFindViewById(R.id.sectionTitle);
        pager = (CustomViewPagerLockRightSwipeForLastItem)hasViews.internalFindViewById(R.id.carousel);
        headerBar = (LinearLayout)hasViews.internalFindViewById(R.id.favouritesSectionTitlePanel);
        prevContainer = (LinearLayout)hasViews.internalFindViewById(R.id.arrowLeft);
        nextContainer = (LinearLayout)hasViews.internalFindViewById(R.id.arrowRight);
    }
}

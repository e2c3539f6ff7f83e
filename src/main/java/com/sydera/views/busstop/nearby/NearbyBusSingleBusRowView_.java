/*
 * Supplies the wiring that NearbyBusSingleBusRowView leaves out. The constructor runs init_, which
 * sets the time provider and registers this view with its own notifier; create then calls
 * onFinishInflate, which inflates the row layout into this view and fires that notifier so
 * onViewChanged fills the parent's view fields. Calling setData before this sequence finishes
 * would meet null views.
 */
package com.sydera.views.busstop.nearby;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.views.base.LiveIcnsAnimateView;
import com.sydera.views.common.component.MultiStyleTextField;
import com.sydera.views.picker.daytimepicker.SystemTimeProvider_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NearbyBusSingleBusRowView_ extends NearbyBusSingleBusRowView implements HasViews, OnViewChangedListener {
    /**
     * Guards against inflating the layout twice if onFinishInflate runs again.
     */
    private boolean hasInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NearbyBusSingleBusRowView_(Context context) {
        super(context);
        init_();
    }

    public static NearbyBusSingleBusRowView create(Context context) {
        NearbyBusSingleBusRowView_ instance = new NearbyBusSingleBusRowView_(context);
        // The view is built in code, not from XML, so inflation must be started by hand here.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!hasInflated_) {
            hasInflated_ = true;
            inflate(getContext(), R.layout.view_nearby_bus_single_bus, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static notifier is swapped to this instance's so the listener registration lands on
        // onViewChangedNotifier_, then the previous one is restored so registrations made by other
        // views keep going to their own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        timeProvider = SystemTimeProvider_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a caller expecting the wrong view type gets a
        // ClassCastException at its assignment.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs once after inflation, when notifyViewChanged fires; a missing id leaves the field
        // null.
        nameAndDestinationText = (TextView) hasViews.internalFindViewById(R.id.nameAndDestination);
        timeText = (MultiStyleTextField) hasViews.internalFindViewById(R.id.time);
        iconView = (ImageView) hasViews.internalFindViewById(R.id.icon);
        liveIconAnimationView = (LiveIcnsAnimateView) hasViews.internalFindViewById(R.id.liveIconAnimation);
    }

}

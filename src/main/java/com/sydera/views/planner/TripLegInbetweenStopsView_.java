/*
 * Adds inflation and binding to the in-between stops row. build creates the view in code and runs
 * onFinishInflate itself. That inflates the row layout once and fires the notifier, so
 * onViewChanged binds time and name.
 */
package com.sydera.views.planner;

import android.content.Context;
import android.view.View;

import com.sydera.R;
import com.sydera.views.common.component.SCTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TripLegInbetweenStopsView_
    extends TripLegInbetweenStopsView
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private boolean viewInflated = false;

    public TripLegInbetweenStopsView_(Context context) {
        super(context);
        init_();
    }

    public static TripLegInbetweenStopsView build(Context context) {
        TripLegInbetweenStopsView_ instance = new TripLegInbetweenStopsView_(context);
        // A view made in code gets no inflation callback, so calling onFinishInflate here is what
        // inflates and binds it before setData can be used.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a second onFinishInflate call from inflating the layout again.
        if (!viewInflated) {
            viewInflated = true;
            inflate(getContext(), R.layout.view_trip_leg_inbetween_stops, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this object on its own notifier, then restores the notifier that was current
        // before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        time = ((SCTextView) hasViews.internalFindViewById(R.id.time));
        name = ((SCTextView) hasViews.internalFindViewById(R.id.name));
    }

}

/*
 * Builds the row's contents for BusStopRouteView. create constructs the view, which registers
 * itself with its own OnViewChangedNotifier, and then calls onFinishInflate. onFinishInflate
 * inflates the row layout into this view and makes the notifier call onViewChanged. onViewChanged
 * copies the child views into the parent's fields and attaches the click listeners, so the
 * parent's rendering methods work only after create has returned.
 */
package com.sydera.views.busstop.busroute;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sydera.R;
import com.sydera.views.base.LiveIcnsAnimateView;
import com.sydera.views.common.component.MultiStyleTextField;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BusStopRouteView_
        extends com.sydera.views.busstop.busroute.BusStopRouteView
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating the layout twice when the framework also calls onFinishInflate.
     */
    private boolean inflated = false;

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public BusStopRouteView_(Context context) {
        super(context);
        initComponents();
    }

    public static BusStopRouteView create(Context context) {
        BusStopRouteView_ instance = new BusStopRouteView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_route_bus_stop, this);
            viewHelper.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void initComponents() {
        // Installs this view's notifier as the current one so that the registration lands on
        // viewHelper, then restores whichever notifier was current before.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewHelper);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews view) {
        timeText = (MultiStyleTextField) view.internalFindViewById(R.id.time);
        stopNameText = (MultiStyleTextField) view.internalFindViewById(R.id.busStopName);
        centerLeftSeparator = view.internalFindViewById(R.id.separatorCenterLeft);
        centerRightSeparator = view.internalFindViewById(R.id.separatorCenterRight);
        topLine = view.internalFindViewById(R.id.lineTop);
        bottomLine = view.internalFindViewById(R.id.lineBottom);
        separator = view.internalFindViewById(R.id.separator);
        alertIcon = (ViewGroup) view.internalFindViewById(R.id.alertIcon);
        liveIconView = (LiveIcnsAnimateView) view.internalFindViewById(R.id.liveIconAnimation);
        View iconRightLayout = view.internalFindViewById(R.id.iconRightLayout);
        // A lookup returns null when the layout lacks that id, and such a view simply gets no
        // listener. Both listeners end in openStopDetails.
        if (stopNameText != null) {
            stopNameText.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    BusStopRouteView_.this.openStopDetails();
                }
            });
        }
        if (iconRightLayout != null) {
            iconRightLayout.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    BusStopRouteView_.this.onIconClicked();
                }
            });
        }
    }

}

/*
 * Inflates the view_itinerary_leg layout into the row on its first onFinishInflate. It then looks
 * up each view field of TripLegView by id, attaches click listeners that call the parent's
 * handlers, and applies padding. The constructors register this object with its own notifier.
 * Inflation then calls notifyViewChanged on that notifier, which leads to onViewChanged doing the
 * binding. create is the way to build an instance from code, since it calls onFinishInflate
 * itself.
 */
package com.sydera.views.planner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.views.common.component.MultiStyleTextField;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TripLegView_
    extends TripLegView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps a second onFinishInflate call from inflating the layout into the row again.
     */
    private boolean alreadyInflated = false;

    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

    public TripLegView_(Context context) {
        super(context);
        init();
    }

    public TripLegView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * A view built with new is not inflated from XML, so nothing else would call onFinishInflate.
     * This call makes sure the layout is present and bound before create returns.
     */
    public static TripLegView create(Context context) {
        TripLegView_ instance = new TripLegView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The layout is attached to this view as its root, and notifyViewChanged right after it
        // runs onViewChanged, so the fields are bound before the parent's onFinishInflate.
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.view_itinerary_leg, this);
            lifecycleHelper.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // The shared current notifier is swapped for this instance's own only while registering.
        // Putting the previous one back leaves the static state as it was for other objects.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast lets the binding code assign results straight to typed fields. A
        // wrong type would fail at the cast in onViewChanged.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.departTimeText = ((TextView) hasViews.internalFindViewById(R.id.tvTimeDeparts));
        this.arriveStationText = ((TextView) hasViews.internalFindViewById(R.id.tvArrivesStation));
        this.arriveTimeText = ((TextView) hasViews.internalFindViewById(R.id.tvTimeArrives));
        this.transferTimeText = ((TextView) hasViews.internalFindViewById(R.id.tvTransferTime));
        this.towardsText = ((TextView) hasViews.internalFindViewById(R.id.tvTowards));
        this.showHideStopsText = ((TextView) hasViews.internalFindViewById(R.id.showHideStops));
        this.transferModeText = ((MultiStyleTextField) hasViews.internalFindViewById(R.id.tvTransferMode));
        this.departStationText = ((MultiStyleTextField) hasViews.internalFindViewById(R.id.tvDepartStation));
        this.transportModeIcon = ((ImageView) hasViews.internalFindViewById(R.id.imTransportMode));
        this.departStationChevron = ((ImageView) hasViews.internalFindViewById(R.id.chevronDepartStation));
        this.towardsChevron = ((ImageView) hasViews.internalFindViewById(R.id.chevronTowards));
        this.arriveStationChevron = ((ImageView) hasViews.internalFindViewById(R.id.chevronArrivesStation));
        this.startingDot = ((ImageView) hasViews.internalFindViewById(R.id.imStartingDot));
        this.endingDot = ((ImageView) hasViews.internalFindViewById(R.id.imEndingDot));
        this.facilityIcon1 = ((ImageView) hasViews.internalFindViewById(R.id.iconFacility1));
        this.facilityIcon2 = ((ImageView) hasViews.internalFindViewById(R.id.iconFacility2));
        this.startingWalkDot = ((ImageView) hasViews.internalFindViewById(R.id.imStartingWalkDot));
        this.endingPanel = hasViews.internalFindViewById(R.id.endingPanel);
        this.facilitiesSmallPanel = hasViews.internalFindViewById(R.id.panelFacilitiesSmall);
        this.walkingLineOne = hasViews.internalFindViewById(R.id.imConnectionLineWalking);
        this.busLineOne = hasViews.internalFindViewById(R.id.imConnectionLineBus);
        this.walkingLineTwo = hasViews.internalFindViewById(R.id.imConnectionLineWalkingTwo);
        this.busLineTwo = hasViews.internalFindViewById(R.id.imConnectionLineBusTwo);
        this.disruptionsText = hasViews.internalFindViewById(R.id.tvDisruptions);
        this.inbetweenStopsPanel = ((ViewGroup) hasViews.internalFindViewById(R.id.inbetweenStopsPanel));
        this.stopsContainer = ((ViewGroup) hasViews.internalFindViewById(R.id.inbetweenStopsPanelContainer));
        this.expandChevron = ((ImageView) hasViews.internalFindViewById(R.id.chevron));
        // These three views are only click targets, so they are kept as locals and not as fields.
        View view_moreFacilities = hasViews.internalFindViewById(R.id.buttonMoreFacilities);
        View view_panelFacilitiesVertical = hasViews.internalFindViewById(R.id.panelFacilitiesVertical);
        View view_panelInfo = hasViews.internalFindViewById(R.id.panelInfo);
        // Each listener is attached only if its view exists in the layout. An id that is missing
        // leaves that action unreachable instead of failing.
        if (view_moreFacilities!= null) {
            view_moreFacilities.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TripLegView_.this.showFacilities();
                }

            });
        }
        if (view_panelFacilitiesVertical!= null) {
            view_panelFacilitiesVertical.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TripLegView_.this.showFacilities();
                }

            });
        }
        if (disruptionsText!= null) {
            disruptionsText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TripLegView_.this.onDisruptionsClicked();
                }

            });
        }
        // The label, the chevron and the whole stops panel all toggle the same list, so any of
        // them expands or collapses it.
        if (showHideStopsText!= null) {
            showHideStopsText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TripLegView_.this.toggleStops();
                }

            });
        }
        if (expandChevron!= null) {
            expandChevron.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TripLegView_.this.toggleStops();
                }

            });
        }
        if (inbetweenStopsPanel!= null) {
            inbetweenStopsPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TripLegView_.this.toggleStops();
                }

            });
        }
        if (departStationText!= null) {
            departStationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TripLegView_.this.openBoardStopDetails();
                }

            });
        }
        if (departStationChevron!= null) {
            departStationChevron.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TripLegView_.this.openBoardStopDetails();
                }

            });
        }
        if (view_panelInfo!= null) {
            view_panelInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TripLegView_.this.openRouteDetails();
                }

            });
        }
        if (arriveStationText!= null) {
            arriveStationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TripLegView_.this.openAlightStopDetails();
                }

            });
        }
        if (arriveStationChevron!= null) {
            arriveStationChevron.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TripLegView_.this.openAlightStopDetails();
                }

            });
        }
        // Padding is applied last, after every view is bound and wired.
        applyPadding();
    }

}

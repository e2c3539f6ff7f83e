/*
 * Shows one leg of a planned trip as a row: the board time and stop, the transport mode, an
 * optional list of in-between stops, facility icons and an optional alight panel. The owner calls
 * setData with the leg, the leg after it and some flags. That call fills the views that
 * TripLegView_ binds, and it stores the leg and three delegates for the click handlers to use
 * later. The click handlers expand or collapse the stops list, show facilities, report
 * disruptions, or build stop or route detail fragments and pass them to the selection delegate.
 */
package com.sydera.views.planner;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.model.itinerary.Facility;
import com.sydera.model.itinerary.ItineraryLeg;
import com.sydera.model.itinerary.Situation;
import com.sydera.utils.CollectionUtils;
import com.sydera.utils.DateUtils;
import com.sydera.utils.ViewUtils;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.busstop.busroute.RouteDetailsTabsFragment;
import com.sydera.views.busstop.busroute.RouteDetailsTabsFragment_;
import com.sydera.views.busstop.detail.BusStopDetailsTabsFragment;
import com.sydera.views.busstop.detail.BusStopDetailsTabsFragment_;
import com.sydera.views.common.component.MultiStyleTextField;

import java.util.Date;
import java.util.List;

/**
 * Every view field below is null until the subclass inflates the layout and binds it, so setData
 * and the click handlers can only run after inflation.
 */
public class TripLegView extends RelativeLayout {

    // Views below are bound and wired to click handlers by TripLegView_.
    TextView departTimeText;

    TextView arriveStationText;

    TextView arriveTimeText;

    TextView transferTimeText;

    TextView towardsText;

    TextView showHideStopsText;

    MultiStyleTextField transferModeText;

    MultiStyleTextField departStationText;

    ImageView transportModeIcon;

    ImageView departStationChevron;

    ImageView towardsChevron;

    ImageView arriveStationChevron;

    ImageView startingDot;

    ImageView endingDot;

    ImageView facilityIcon1;

    ImageView facilityIcon2;

    ImageView startingWalkDot;

    View endingPanel;

    View facilitiesSmallPanel;

    View walkingLineOne;

    View busLineOne;

    View walkingLineTwo;

    View busLineTwo;

    View disruptionsText;

    ViewGroup inbetweenStopsPanel;

    ViewGroup stopsContainer;

    ImageView expandChevron;

    /**
     * Stored by setData and used only by onDisruptionsClicked.
     */
    private DisruptionsDelegate disruptionsDelegate;

    private ItineraryLeg leg;

    /**
     * Assigned only in the non-walk branch of setData; toggleStops reads its size for the show and
     * hide labels.
     */
    private List<ItineraryLeg.ItineraryLegEmbarkationPoint> tripStops;

    private FacilitiesExpandedView.FacilitiesDisplayer facilitiesDisplayer;

    private TripLegSelectedDelegate selectedDelegate;

    /**
     * The provider gives an extra vertical offset that showFacilities adds when it places the
     * facilities popup, so it must be set before that handler runs.
     */
    public void setAdditionalMariginProvider(AdditionalMariginProvider mariginProvider) {
        this.marginProvider = mariginProvider;
    }

    AdditionalMariginProvider marginProvider;

    /**
     * Called at the end of view binding. It sets the left and right padding from dimension
     * resources and sets top and bottom to zero, which replaces any padding from the layout.
     */
    void applyPadding() {
        this.setPadding(
                getResources().getDimensionPixelSize(R.dimen.cell_itinerary_leg_left_margin),
                0,
                getResources().getDimensionPixelSize(R.dimen.cell_itinerary_leg_right_margin),
                0);
    }

    public TripLegView(Context context) {
        super(context);
    }

    public TripLegView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null nextLeg leaves the second connector line at its layout default. displayAlightPanel
     * decides whether the ending panel is filled. The two "Point" flags only change how the board
     * and alight stop names are worded.
     */
    public void setData(ItineraryLeg leg,
                        ItineraryLeg nextLeg,
                        boolean displayAlightPanel,
                        boolean displayCurrentLocation,
                        DisruptionsDelegate disruptionsDelegate,
                        FacilitiesExpandedView.FacilitiesDisplayer facilitiesDisplayer,
                        TripLegSelectedDelegate selectedDelegate,
                        boolean legStartsAtStartingPoint,
                        boolean legEndsAtEndingPoint) {

        this.leg = leg;
        this.selectedDelegate = selectedDelegate;
        this.disruptionsDelegate = disruptionsDelegate;
        this.facilitiesDisplayer = facilitiesDisplayer;

        // Sets the start time in the board panel.
        long boardTimeLong = leg.getLegBoard().getTime().getTime();
        // The board time has the service offset added before formatting, as does the alight time
        // further down, so the two times are on the same basis.
        String boardTime = DateUtils.formatDate("HH:mm", DateUtils.addServiceOffset(new Date(boardTimeLong)));
        departTimeText.setText(boardTime);

        // When the next leg keeps the rider on the same vehicle, the depart line shows the
        // remain_on_vehicle text built from the service number and board stop name, in child 1.
        // Otherwise it uses child 0.
        if (leg.isRemainInVehicleMessageRequired(nextLeg)) {
            departStationText.setText(String.format(getResources().getString(R.string.remain_on_vehicle),
                    leg.getServiceNumber(), leg.getLegBoard().getName()));
            departStationText.selectChild(1);
        } else {
            // The current-location wording at the start needs both flags. A leg that starts at the
            // starting point while displayCurrentLocation is false shows the plain stop name.
            if(legStartsAtStartingPoint && displayCurrentLocation) {
                departStationText.setText(String.format(
                        getResources().getString(R.string.Current_location_x),
                        leg.getLegBoard().getName())
                );
            }
            else{
                departStationText.setText(leg.getLegBoard().getName());
            }
            departStationText.selectChild(0);
        }

        // The connector below this leg follows the next leg's mode: a walking line before a walk
        // and a bus line before anything else.
        if (nextLeg != null) {
            if (nextLeg.getTransportMode() == ItineraryLeg.TransportMode.Walk) {
                walkingLineTwo.setVisibility(View.VISIBLE);
            } else {
                busLineTwo.setVisibility(View.VISIBLE);
            }
        }

        // Modes with no icon resource keep whatever icon the layout supplies.
        if (leg.getTransportMode().getTransportModeIconResId() != null) {
            transportModeIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), leg.getTransportMode().getTransportModeIconResId()));
        }

        // Walk legs show the walking line, the walk label in child 0, no towards chevron and no
        // trip stops. The walk icon replaces the starting dot only when current location is being
        // displayed.
        if (leg.getTransportMode() == ItineraryLeg.TransportMode.Walk) {
            if(displayCurrentLocation) {
                startingDot.setImageDrawable(getResources().getDrawable(R.drawable.plan_icon_map_walk));
            }

            startingWalkDot.setVisibility(View.GONE);
            walkingLineOne.setVisibility(View.VISIBLE);
            transferModeText.setText(getResources().getText(R.string.walk).toString());
            transferModeText.selectChild(0);
            towardsChevron.setVisibility(View.GONE);
        } else {
            // Vehicle legs label the mode with the service number through the mode's format
            // resource, in child 1. A mode with no such resource leaves the text unset.
            tripStops = leg.getTrip().getTripStops();
            if (leg.getTransportMode().getTransportModeTextForNumberResId() != null) {
                transferModeText.setText(getResources().getString(
                        leg.getTransportMode().getTransportModeTextForNumberResId(),
                        leg.getTrip().getService().getServiceNumber()));
            }
            transferModeText.selectChild(1);
            busLineOne.setVisibility(View.VISIBLE);
            // A null stop list hides the panel. Any list, even an empty one, shows it: with 3
            // stops the label reads show_x_stops filled with "3".
            if (leg.getTrip().getTripStops() != null) {
                inbetweenStopsPanel.setVisibility(View.VISIBLE);
                showHideStopsText
                        .setText(String.format(getResources().getString(R.string.show_x_stops),
                                String.valueOf(tripStops.size())));
                // The spoken description adds " . " and the collapsed word to the label, so screen
                // readers hear the state too. toggleStops keeps this form.
                showHideStopsText.setContentDescription(String.format(getResources().getString(R.string.show_x_stops),
                        String.valueOf(tripStops.size())
                ) + " . " + getResources().getString(R.string.collapsed));

                // One params object with weight 1 is shared by every stop row added below.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.weight = 1;

                // Generate the child views
                for (ItineraryLeg.ItineraryLegEmbarkationPoint embarkationPoint : tripStops) {
                    TripLegInbetweenStopsView child = TripLegInbetweenStopsView_.build(getContext());
                    child.setLayoutParams(params);
                    child.setData(embarkationPoint);

                    stopsContainer.addView(child);
                }
            } else {
                inbetweenStopsPanel.setVisibility(View.GONE);
            }
            // The towards text is made visible even when the trip has no destination board, in
            // which case it keeps its layout text.
            towardsText.setVisibility(View.VISIBLE);
            towardsChevron.setVisibility(View.VISIBLE);
            if (leg.getTrip().getDestinationBoard() != null) {
                towardsText.setText(getResources().getString(
                        R.string.towards, leg.getTrip().getDestinationBoard()));
            }
        }

        transferTimeText.setText(
                getResources().getString(R.string.trip_time_in_parenthesis, leg.tripTimeAsString()));

        // Up to two facility icons are shown, and only for vehicle legs whose service lists
        // facilities. With three sorted facilities, icons 1 and 2 show the first two. With one,
        // icon 2 is hidden. An empty sorted list leaves the panel's visibility unchanged.
        if (leg.getTransportMode().isVehicle() &&
                !CollectionUtils.isEmpty(leg.getTrip().getService().getFacilities())) {

            List<Facility> sortedFacilities = leg.getTrip().getService().getSortedFacilities(getContext());
            if (sortedFacilities != null && sortedFacilities.size() > 0) {
                facilitiesSmallPanel.setVisibility(View.VISIBLE);
                facilityIcon1.setImageDrawable(getResources().getDrawable(sortedFacilities.get(0).getIconResId()));
                facilityIcon1.setContentDescription(getResources().getText(sortedFacilities.get(0).getDescResId()));
                if (sortedFacilities.size() > 1) {
                    facilityIcon2.setImageDrawable(getResources().getDrawable(sortedFacilities.get(1).getIconResId()));
                    facilityIcon2.setContentDescription(getResources().getText(sortedFacilities.get(1).getDescResId()));
                } else {
                    facilityIcon2.setVisibility(View.GONE);
                }
            }
        } else {
            facilitiesSmallPanel.setVisibility(View.GONE);
        }

        if (displayAlightPanel) {
            endingPanel.setVisibility(View.VISIBLE);
            // Both times go through addServiceOffset before HH:mm formatting, so board and alight
            // times are on the same basis.
            String arriveTime = DateUtils.formatDate("HH:mm", DateUtils.addServiceOffset(leg.getLegAlight().getTime()));
            arriveTimeText.setText(arriveTime);

            // Unlike the board side, the current-location wording here depends only on
            // legEndsAtEndingPoint and not on displayCurrentLocation.
            if(legEndsAtEndingPoint) {
                arriveStationText.setText(String.format(
                        getResources().getString(R.string.Current_location_x),
                        leg.getLegAlight().getName())
                );
            }
            else{
                arriveStationText.setText(leg.getLegAlight().getName());
            }

            if (leg.getTransportMode() == ItineraryLeg.TransportMode.Walk) {
                endingDot.setImageDrawable(getResources().getDrawable(R.drawable.plan_icon_map_walk));
            }
        }
        // The disruptions link is hidden on every call, whatever situations the leg has.
        disruptionsText.setVisibility(View.GONE);
    }

    /**
     * Positions the facilities popup. The vertical offset is the provider's margin plus this
     * view's bottom minus the stops container's height, so margin 40, bottom 500 and container 120
     * give 420. The horizontal offset is this view's left plus the small panel's left inside it.
     */
    void showFacilities() {
        facilitiesDisplayer.showFacilities(
                leg.getTrip().getService().getSortedFacilities(getContext()),
                (marginProvider.getAdditionalMargin() + getBottom() - stopsContainer.getHeight()),
                getLeft() + facilitiesSmallPanel.getLeft());
    }

    /**
     * Passes the stored leg's situations to the delegate that setData received.
     */
    void onDisruptionsClicked() {
        disruptionsDelegate.onSituationsSelected(leg.getSituations());
    }

    /**
     * The stops container's visibility is the only expanded state. A visible container is
     * collapsed and its chevron rotated up; any other state is expanded and its chevron rotated
     * down. Each branch rewrites the label and spoken description to match.
     */
    void toggleStops() {
        if (stopsContainer.getVisibility() == View.VISIBLE) {
            ViewUtils.collapseView(stopsContainer);
            this.showHideStopsText.setText(String.format(
                    getResources().getString(R.string.show_x_stops), String.valueOf(tripStops.size())));
            this.showHideStopsText.setContentDescription(String.format(
                    getResources().getString(R.string.show_x_stops), String.valueOf(tripStops.size()))
                    + " . " + getResources().getString(R.string.collapsed));
            ViewUtils.rotateUp(expandChevron);
        } else {
            ViewUtils.expandView(stopsContainer);
            this.showHideStopsText.setText(String.format(
                    getResources().getString(R.string.hide_x_stops), String.valueOf(tripStops.size())));
            // The expanded description uses the hide_x_stops text, matching the visible label,
            // followed by the state word.
            this.showHideStopsText.setContentDescription(String.format(
                    getResources().getString(R.string.hide_x_stops), String.valueOf(tripStops.size()))
                    + " . " + getResources().getString(R.string.expanded));
            ViewUtils.rotateDown(expandChevron);
        }
        // Focusing the label and then announcing it makes screen readers read the new text and
        // state after each toggle.
        showHideStopsText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        showHideStopsText.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT);
    }

    /**
     * Only vehicle legs open board stop details; a tap on a walk leg's board stop does nothing.
     */
    void openBoardStopDetails() {
        if (leg.getTransportMode().isVehicle()) {
            BusStopDetailsTabsFragment fragment = BusStopDetailsTabsFragment_
                    .toggleFavourite()
                    .stopLabel(leg.getLegBoard().getStop().getStopLabel())
                    .fromPlanner(true)
                    .build();

            this.selectedDelegate.showFragment(fragment);
        }
    }

    /**
     * The route screen opens only for non-walk legs whose trip, service and service id are all
     * present. The service name is the mode's format resource filled with the service number, or
     * the bare number when the mode has none.
     */
    void openRouteDetails() {
        if(leg.getTransportMode() != ItineraryLeg.TransportMode.Walk
                && leg.getTrip() != null
                && leg.getTrip().getService() != null
                && leg.getTrip().getService().getServiceId() != null) {
            RouteDetailsTabsFragment routeDetailsTabsFragment = RouteDetailsTabsFragment_.setupTabs()
                    .serviceId(leg.getTrip().getService().getServiceId())
                    .serviceName(leg.getTrip().getService().getMode().getTransportModeTextForNumberResId() != null ?
                            String.format(getContext().getString(
                                    leg.getTrip().getService().getMode().getTransportModeTextForNumberResId()),
                                    leg.getTrip().getService().getServiceNumber()) :
                            leg.getTrip().getService().getServiceNumber())
                    .serviceDescription(leg.getTrip().getService().getDescription())
                    .build();
            this.selectedDelegate.showFragment(routeDetailsTabsFragment);
        }
    }

    /**
     * Every link down to the stop label is checked. There is no vehicle check here, so any leg
     * whose alight point has a stop label opens its details.
     */
    void openAlightStopDetails() {
        if(leg != null
                    && leg.getLegAlight() != null
                    && leg.getLegAlight().getStop() != null
                    && leg.getLegAlight().getStop().getStopLabel() != null) {
            BusStopDetailsTabsFragment fragment = BusStopDetailsTabsFragment_
                .toggleFavourite()
                .stopLabel(leg.getLegAlight().getStop().getStopLabel())
                .fromPlanner(true)
                .build();

            this.selectedDelegate.showFragment(fragment);
        }
    }


    /**
     * Lets the host show a detail fragment that the row builds.
     */
    public interface TripLegSelectedDelegate {
        void showFragment(BaseFragmentWithTopBar fragment);
    }

    /**
     * Receives the situations of the leg whose disruptions link was tapped.
     */
    public interface DisruptionsDelegate {
        void onSituationsSelected(List<Situation> situations);
    }

    /**
     * Supplies the extra vertical margin used when positioning the facilities popup.
     */
    public interface AdditionalMariginProvider {

        int getAdditionalMargin();
    }

}

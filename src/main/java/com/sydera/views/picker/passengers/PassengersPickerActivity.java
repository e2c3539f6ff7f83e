/*
 * Screen for choosing a count for each passenger class. onStart wraps passengerFilters in a new
 * ObservableProperty and sets up each PlusMinusSelector by position. onResume adds the selectors
 * as observers and onPause clears them, so the two calls are paired. updateLabels appends age
 * ranges that ticketManager returns for the city resolved from location. submitFilters returns the
 * non-zero counts as the PassengerFilters extra, or opens NoPassengersSelectedActivity_ when the
 * total is zero.
 */
package com.sydera.views.picker.passengers;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.sydera.R;
import com.sydera.logic.TicketManager;
import com.sydera.logic.location.GoogleGeocodeCityResolver;
import com.sydera.model.common.SCLocation;
import com.sydera.model.tickets.PassengerClass;
import com.sydera.model.tickets.PassengerClassFilters;
import com.sydera.model.tickets.PassengerClassesForLocationResponse;
import com.sydera.model.tickets.TicketsResponse;
import com.sydera.utils.ActionBarUtils;
import com.sydera.utils.framework.BaseObservableProperty;
import com.sydera.utils.framework.ObservableProperty;
import com.sydera.views.common.SCActivity;

import java.util.List;

public class PassengersPickerActivity extends SCActivity
{
    Toolbar toolbar;

    /**
     * Order matters: selector i gets passengerLabelIds[i] and PassengerClass.Code.values()[i]. A
     * sixth selector would index past the five labels and throw ArrayIndexOutOfBoundsException.
     */
    List<PlusMinusSelector> passengerSelectors;

    private static final int[] passengerLabelIds = new int[] {
                                                         R.string.passenger_adult,
                                                         R.string.passenger_child,
                                                         R.string.passenger_concessions,
                                                         R.string.passenger_student,
                                                         R.string.passenger_young_person,
    };

    PassengerClassFilters passengerFilters;

    SCLocation location;

    ObservableProperty<PassengerClassFilters> passengersProperty;

    TicketManager ticketManager;

    GoogleGeocodeCityResolver geocodeCityResolver;

    boolean actionBarSet = false;

    @Override
    protected void onStart()
    {
        super.onStart();

        // the action bar is set up only once per activity instance
        if (!actionBarSet)
        {
            setSupportActionBar(toolbar);
            ActionBarUtils.setUpActionBar(this, getSupportActionBar(), getString(R.string.select_passengers), true);
            actionBarSet = true;
        }

        // A new property every start, all wrapping the same passengerFilters object; onResume then
        // attaches the selectors to this instance.
        passengersProperty = new ObservableProperty<PassengerClassFilters>(passengerFilters);

        int i = 0;

        for (PlusMinusSelector selector : passengerSelectors)
        {
            selector.setLabel(getResources().getString(passengerLabelIds[i]));
            selector.setPassengersObservableProperty(passengersProperty);
            PassengerClass.Code code = PassengerClass.Code.values()[i];
            selector.setCode(code);
            // Each selector starts from the count passengerFilters holds for its code.
            selector.setPassengersQuantity(passengerFilters.get(code));
            i++;
        }
    }

    void refresh()
    {
        updateLabels();
    }

    void updateLabels()
    {
        // No branch returns early, so hideLoadingOverlay at the end runs on every path that does
        // not throw.
        showLoadingOverlay();

        // Without a location, its geocode, a resolved city name or a
        // PassengerClassesForLocationResponse, the labels stay as they are.
        if (location != null && location.getGeocode() != null)
        {
            String cityName = geocodeCityResolver.resolveCityName(location.getGeocode().getLatitude(), location.getGeocode().getLongitude());

            if (cityName != null)
            {
                TicketsResponse classesResponse = ticketManager.getPassengerClassesForLocation(cityName);

                if (classesResponse instanceof PassengerClassesForLocationResponse)
                {
                    PassengerClassesForLocationResponse castedResponse = (PassengerClassesForLocationResponse)classesResponse;

                    int i = 0;

                    for (PlusMinusSelector selector : passengerSelectors)
                    {
                        PassengerClass c = castedResponse.getPassengerClass(PassengerClass.Code.values()[i]);

                        String label = getResources().getString(passengerLabelIds[i]);

                        if (c != null)
                        {
                            // The range string is appended straight onto the base label; a class
                            // missing from the response keeps the plain label.
                            label += c.getRangeString();
                        }

                        selector.setLabel(label);

                        i++;
                    }
                }
            }
        }

        hideLoadingOverlay();
    }

    private void setFakeAgeRanges()
    {
        passengerSelectors.get(1).setLabel(getResources().getString(R.string.passenger_child) + " (5-15)");
        passengerSelectors.get(4).setLabel(getResources().getString(R.string.passenger_young_person) + " (16-18)");
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        appSeeUtils.startScreen("passengersPicker");

        for (PlusMinusSelector t : passengerSelectors)
        {
            // Observers go onto the property built in the preceding onStart, and onPause calls
            // clearObservers on that same property.
            passengersProperty.addObserver(t, new BaseObservableProperty.Option[0]);
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        passengersProperty.clearObservers();
    }

    void goBack()
    {
        onBackPressed();
    }

    void submitFilters()
    {
        // On a zero total, NoPassengersSelectedActivity_ is started for a result with request code
        // 666, and this screen stays open with no result set.
        if (passengerFilters.getTotalQuantity() == 0)
        {
            NoPassengersSelectedActivity_.intentBuilderFor(this).a(666);
            return;
        }

        // Only counts above zero are copied, read from the selectors; for example, counts 2, 0 and
        // 1 on three selectors give filters with two codes set.
        PassengerClassFilters filters = new PassengerClassFilters();

        if (passengerFilters.getTotalQuantity() > 0)
        {
            for (PlusMinusSelector selector : passengerSelectors)
            {
                if (selector.getPassengersQuantity() > 0)
                {
                    filters.set(selector.getCode(), selector.getPassengersQuantity());
                }
            }

            Intent data = new Intent();
            data.putExtra("PassengerFilters", filters);
            setResult(Activity.RESULT_OK, data);
        }
        else
        {
            setResult(Activity.RESULT_CANCELED);
        }

        finish();
    }
}

/*
 * Screen that lists the mobile tickets for the user's stored ticket area, lets the user narrow
 * them with All, Daily and Weekly filter buttons, and adds a chosen ticket to the basket.
 * setUpView must run first because it builds the adapter, the shared add-to-basket listener and
 * the login and location observers that onDestroy later removes. Each onActivate reads the stored
 * city and area code, clears the list and the ticket map, then shows the London warning or loads
 * ticket groups from cacheTicketManager. Loading flows through loadTickets, setUpTicketList and
 * updateTicketList, which filter the groups by the showDailyTickets and showWeeklyTickets flags
 * set in selectFilter. The message views (location prompt, no tickets, Oxford banner, London
 * warning) are hidden together and then re-shown by updateMessageVisibility from the same shared
 * state.
 */
package com.sydera.views.buy;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager;
import com.sydera.logic.BasketErrorCode;
import com.sydera.logic.LoginManager;
import com.sydera.logic.MobileSecureApiManager;
import com.sydera.logic.OperatorsManagerDB;
import com.sydera.logic.SecureUserInfoManager;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.logic.location.MyLocation;
import com.sydera.logic.location.MyLocationManager;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.model.secureapi.DynamicSettingsResponse;
import com.sydera.model.tickets.DurationCategoryCode;
import com.sydera.model.tickets.Ticket;
import com.sydera.model.tickets.TicketGroup;
import com.sydera.utils.CLog;
import com.sydera.utils.FragmentHelper;
import com.sydera.utils.framework.BaseObservableProperty;
import com.sydera.utils.framework.ObservableNonNullProperty;
import com.sydera.utils.framework.ObservableProperty;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.buy.infoscreens.TicketAddedFragment_;
import com.sydera.views.buy.infoscreens.TicketNoLongerExistsFragment_;
import com.sydera.views.buy.infoscreens.ToManyTicketsFragment_;
import com.sydera.views.buy.ticketsviews.AddToBasketListener;
import com.sydera.views.buy.ticketsviews.OxfordTubeView;
import com.sydera.views.buy.ticketsviews.TicketsTermsAndConditionsFragment_;
import com.sydera.views.common.BlueErrorAlertFragment;
import com.sydera.views.common.BlueErrorAlertFragment_;
import com.sydera.views.common.component.SCButtonBlueSolidAndStrokSelector;
import com.sydera.views.picker.area.AreaPickerActivity_;
import com.sydera.views.picker.area.AreaPickerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.androidannotations.api.BackgroundExecutor;

public class BuyTicketFragment extends BaseFragmentWithTopBar {

    RecyclerView ticketRecyclerView;
    ViewGroup locationPromptView;
    ViewGroup noTicketsView;
    ViewGroup oxfordBannerView;
    ViewGroup londonWarningView;
    ProgressBar progressBar3;
    TextView londonWarningText;
    TextView noTicketsText;

    MyLocationManager myLocationManager;
    TicketListViewAdapter ticketListAdapter;
    SecureUserInfoManager secureUserInfoManager;
    LoginManager loginManager;
    OperatorsManagerDB operatorsManager;
    MobileSecureApiManager secureApiManager;

    public RecentlyPurchasedFragment recentlyPurchasedFragment;
    AreaPickerView areaPicker;
    ViewGroup filterContainerView;
    SCButtonBlueSolidAndStrokSelector allFilterButton;
    SCButtonBlueSolidAndStrokSelector dailyFilterButton;
    SCButtonBlueSolidAndStrokSelector weeklyFilterButton;


    /**
     * Button currently drawn as selected; null means no filter is chosen yet, and
     * setUpFirstFilterSelection then falls back to the All button.
     */
    private SCButtonBlueSolidAndStrokSelector selectedFilterButton = null;

    /**
     * These two flags drive the category test in setUpTicketList; selectFilter keeps at least one
     * of them true.
     */
    boolean showWeeklyTickets = true;
    boolean showDailyTickets = true;
    /**
     * Set by openAreaPicker and cleared by onAreaSelected; while set, onActivate leaves the
     * current filter selection alone.
     */
    boolean areaPickerRequested = false;

    //data
    String lastCityName = null;
    /**
     * Ticket groups keyed by duration category for the current area; null means nothing is loaded,
     * which both selectFilter and the message logic test for.
     */
    private Map<DurationCategoryCode, List<TicketGroup>> ticketGroupsByDuration;

    void setUpView() {
        // Any location change marks locationUpdated, so the next message update uses the
        // device-location branch; the observer runs on the UI thread and is removed in onDestroy.
        myLocationObserver = (ObservableProperty.Observer) myLocationManager.getMyLocation().addObserver((ObservableProperty.Observer<MyLocation>) (property, oldVal, newVal) -> {
            locationUpdated = true;
        }, new BaseObservableProperty.Option[]{BaseObservableProperty.Option.OnUiThread});
        hideMessageViews();

        // Seeds the login flag from stored user info; loggedInObserver keeps it current
        // afterwards.
        loggedIn = secureUserInfoManager.isLoggedIn();
        if (loginManager != null && loggedInObserver != null) {
            loginManager.getLoggedInObservable().addObserver(loggedInObserver, new BaseObservableProperty.Option[0]);
        }

        // The recently purchased list is a child fragment declared in the layout, so it must be
        // looked up here before the shared listener is given to it.
        recentlyPurchasedFragment = (RecentlyPurchasedFragment) getChildFragmentManager().findFragmentById(R.id.recentlyPurchasedTickets);
        setLoading2(false);

        // One listener serves both the main list and the recently purchased list, so adding a
        // ticket behaves the same from either place.
        AddToBasketListener addToBasketListener = new AddToBasketListener() {
            @Override
            public void addToBasketWithObserver(Ticket ticket, TicketAddedObserver ao) {
                // Adds directly to the basket, while the two-argument variant below first opens
                // the terms screen.
                BuyTicketFragment.this.addToBasket(ticket, ao);
            }

            @Override
            public void addToBasket(Ticket offer, TicketGroup ticketGroup) {
                // for opening terms screen
                getNavigationProvider().showFragmentAnimated(TicketsTermsAndConditionsFragment_.builder().ticket(offer).ticketGroup(ticketGroup).build(), FragmentHelper.AnimationType.FROM_BOTTOM_TO_TOP);
            }
        };


        ticketLayoutManager = new LinearLayoutManager(getContext());
        ticketRecyclerView.setLayoutManager(ticketLayoutManager);

        ticketListAdapter = new TicketListViewAdapter(this);
        ticketListAdapter.setAddToBasketListener(addToBasketListener);
        recentlyPurchasedFragment.setAddToBasketListener(addToBasketListener);
        ticketRecyclerView.setAdapter(ticketListAdapter);
        // Nested scrolling is turned off so the list scrolls together with its container rather
        // than on its own.
        ticketRecyclerView.setNestedScrollingEnabled(false);
        ticketRecyclerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }


    /**
     * Sends an add-to-basket click to both analytics trackers, asks cacheTicketManager to add the
     * ticket, then picks a follow-up screen from the returned code. OK opens the added screen, MB1
     * or MB3 the no-longer-exists screen, MB10 the too-many-tickets screen, discount errors an
     * alert, and any other code a network-problem toast.
     */
    void addToBasket(Ticket ticket, AddToBasketListener.TicketAddedObserver ao) {
        if (networkManager.isOnline()) {
            getBrivivelTagManager().sendTag("addToBasketClickEvent", BrivivelTagManager.Tag.builder()
                    .ticketId(ticket.getTicketUuid()).build());

            analyticsAppsFlyerManager.sendTag("addToBasketClickEvent", AnalyticsAppsFlyerManager.AppsFlyerTagBuilder.builder()
                    .ticketID(ticket.getTicketUuid()).build());

            // The basket call returns a code instead of throwing, so every outcome is handled in
            // the branches below.
            BasketErrorCode errorCode = cacheTicketManager.addTicketToBasket(ticket.getTicketUuid());

            if (BasketErrorCode.OK.equals(errorCode))
                getNavigationProvider().showFragment(TicketAddedFragment_.builder().build(), true);
            else if (BasketErrorCode.MB1.equals(errorCode) || BasketErrorCode.MB3.equals(errorCode))
                getNavigationProvider().showFragment(TicketNoLongerExistsFragment_.builder().build(), true);
            else if (BasketErrorCode.MB10.equals(errorCode)) {
                if (getNavigationProvider() != null) {
                    getNavigationProvider().showFragment(ToManyTicketsFragment_.builder().build(), true);
                }
            }else if (errorCode.isDiscountTypeError()) {
                // Looks up the discount text by the code's base error and falls back to the
                // generic network-problem string when none exists.
                String message = errorManager.getErrorMessage(ErrorCodes.ErrorGroup.discounts, errorCode.getMBaseError(), getString(R.string.error_network_problem));

                BlueErrorAlertFragment fragment = BlueErrorAlertFragment_.builder()
                        .message(message)
                        .alertTag("ticketDiscountAlert")
                        .build();

                getNavigationProvider().showFragment(fragment, false);
            }
            else
                showToastResource(R.string.error_network_problem);

            // Every online outcome notifies the observer, even a failed add, so the caller can
            // always end its pending state.
            if (ao != null)
                ao.onAdded();
        } else {
            // Offline: refreshes the list state and warns that buying needs a connection; the
            // basket is not touched and the observer is not called.
            updateTicketList();
            getNavigationProvider().showFragment(BlueErrorAlertFragment_
                    .builder()
                    .alertTag("addingOfflineAlert")
                    .message(getString(R.string.you_must_have_an_internet_connection_to_buy_ticket))
                    .build(), false);
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.Mobile_tickets);
    }


    LinearLayoutManager ticketLayoutManager;


    /**
     * Keeps loggedIn in step with the login manager; registered in setUpView and removed in
     * onDestroy.
     */
    ObservableNonNullProperty.Observer<Boolean> loggedInObserver = new ObservableNonNullProperty.Observer<Boolean>() {
        @Override
        public void onChanged(ObservableNonNullProperty<Boolean> property, @NonNull Boolean value) {
            CLog.d(TAG, "update: logged in:" + value);
            loggedIn = value;
        }
    };


    ObservableProperty.Observer<MyLocation> myLocationObserver;

    boolean loggedIn = false;
    /**
     * True when the device location, rather than a manual pick, should decide which message to
     * show; onAreaSelected sets it back to false.
     */
    boolean locationUpdated = false;

    /**
     * Rebuilds the screen from stored state each time it becomes active and returns whatever the
     * base class returns; nothing past analytics runs when that is false.
     */
    @Override
    public boolean onActivate() {
        appSeeUtils.startScreen("availableTickets");

        boolean result = super.onActivate();

        if (result) {
            setFilterVisible(true);

            // Refreshes recent purchases only when stored user info and the observed flag both say
            // the user is logged in.
            if (secureUserInfoManager.isLoggedIn() && loggedIn)
                recentlyPurchasedFragment.refreshTickets();

            String cityName = secureUserInfoManager.getTicketAreaCityName();
            String areaCode = secureUserInfoManager.getTicketAreaCode();
            // With no stored city, a known device location switches message handling to the
            // location branch.
            if (TextUtils.isEmpty(cityName)) {
                MyLocation location = myLocationManager.getMyLocation().get();
                if (location != null) {
                    locationUpdated = true;
                }
            }

            // If the picker shows something other than the stored area code, the old rows are
            // dropped at once so stale tickets are not visible.
            if (ticketListAdapter != null && areaPicker != null && areaCode != null && !areaCode.equals(areaPicker.getText())) {
                ticketListAdapter.setTicketInfos(new ArrayList());
                ticketListAdapter.notifyDataSetChanged();
            }

            CLog.d(TAG, "city name=" + cityName + " areaCode" + areaCode);
            areaPicker.setText(TextUtils.isEmpty(cityName) ? null : cityName, 0);
            areaPicker.setAreaCode(areaCode);

            // A change of city since the last activation resets the filter to All, because the old
            // category may not exist in the new area.
            if (lastCityName != null && !lastCityName.equalsIgnoreCase(cityName)) {
                if (selectedFilterButton != null) {
                    selectedFilterButton.setSelected(false);
                    selectedFilterButton = null;
                }
                setUpFirstFilterSelection();
            }
            lastCityName = cityName;

            hideMessageViews();
            showEmptyState(areaCode);

            // The list and the map are emptied on every activation, so tickets shown afterwards
            // always come from the load below.
            if (ticketListAdapter != null) {
                ticketListAdapter.setTicketInfos(null);
                ticketListAdapter.notifyDataSetChanged();
            }
            ticketGroupsByDuration = null;

            // The London warning takes precedence: no tickets are loaded when the device location
            // chose London and the stored city is London too.
            if (locationUpdated && myLocationManager.isChosenCityLondon() && myLocationManager.isLondonCity(cityName) && londonWarningView != null) {
                londonWarningView.setVisibility(View.VISIBLE);
                setFilterVisible(true);
            } else if (!TextUtils.isEmpty(areaCode)) {
                DynamicSettingsResponse dynamicSettings = secureApiManager.getDynamicSettingsFromCache();
                // Tickets load only when cached dynamic settings exist and list the area's
                // operator code; otherwise the empty state set above stays.
                if (dynamicSettings != null && dynamicSettings.isOpcoCodeAvailable(operatorsManager.getOpcoCode(areaCode))) {
                    // The map is null at this point, so selecting the filter only sets the
                    // category flags, which loadTickets then applies.
                    if (!areaPickerRequested)
                        setUpFirstFilterSelection();

                    loadTickets(areaCode);
                }
            }


        }

        return result;
    }

    @Override
    public void onDeactivate() {
        super.onDeactivate();

        // Cancels background work queued under this section's id and interrupts it if it is
        // running, so nothing finishes after the screen goes away.
        BackgroundExecutor.cancelAll("downloadDataInBuySectionID", true);
    }

    @Override
    public boolean hasRefreshIcon() {
        return true;
    }

    /**
     * Hides the filter bar and recomputes messages; the no-tickets text is only set when an area
     * code is present.
     */
    private void showEmptyState(String areaCode) {
        setFilterVisible(true);
        updateMessageVisibility();
        if (!TextUtils.isEmpty(areaCode))
            noTicketsText.setText(TextUtils.isEmpty(areaCode) ? R.string.brivivel_does_not_operate_in_this_area : R.string.unfortunately_there_are_no_mobile_tickets_available);
    }


    /**
     * Showing the spinner hides all messages so they do not overlap it; hiding it leaves messages
     * as they are.
     */
    void setLoading2(boolean b) {
        if (b) {
            progressBar3.setVisibility(View.VISIBLE);
            hideMessageViews();
        }
        else
            progressBar3.setVisibility(View.GONE);
    }

    /**
     * Loading is synchronous here, so the spinner is shown and hidden within this single call; a
     * null area code leaves the map untouched.
     */
    protected void loadTickets(final String areaCode) {
        setLoading2(true);
        if (areaCode != null) {
            ticketGroupsByDuration = cacheTicketManager.getTicketGroups(areaCode, null);

            setUpTicketList();
        }
        setLoading2(false);
    }

    /**
     * Merges the groups of every allowed category into one list for the adapter. For example, with
     * the Daily filter (showWeeklyTickets false, showDailyTickets true) every category except
     * WeeklyTicket passes; with Weekly only WeeklyTicket passes; with All every category passes.
     */
    private void setUpTicketList() {
        if (ticketGroupsByDuration != null) {
            List<TicketGroup> ticketGroups = new ArrayList<>();
            Set<DurationCategoryCode> durationCategories = ticketGroupsByDuration.keySet();

            updateFilterVisibility(durationCategories);

            if (!durationCategories.isEmpty()) {
                for (DurationCategoryCode durationCategory : durationCategories) {
                    // Any category other than WeeklyTicket counts as daily for filtering.
                    if ((showWeeklyTickets || durationCategory != DurationCategoryCode.WeeklyTicket)
                            && (showDailyTickets || durationCategory == DurationCategoryCode.WeeklyTicket)) {
                        List<TicketGroup> periodGroups = ticketGroupsByDuration.get(durationCategory);
                        if (periodGroups != null && !periodGroups.isEmpty()) {
                            ticketGroups.addAll(periodGroups);
                        }
                    }
                }
            }
            // With a null map the adapter keeps its previous rows and only updateTicketList runs.
            ticketListAdapter.setTicketInfos(ticketGroups);
        }
        updateTicketList();
    }

    void updateTicketList() {
        ticketListAdapter.notifyDataSetChanged();

        // An empty or missing map means no tickets for the area, so messages are recomputed and
        // the filter bar hidden; otherwise the picker is refreshed from stored user info.
        if (ticketGroupsByDuration == null || ticketGroupsByDuration.size() <= 0) {
            if (noTicketsView != null) {
                updateMessageVisibility();
                setFilterVisible(true);
            }
        }
        else {
            if (areaPicker != null) {
                areaPicker.setText(secureUserInfoManager.getTicketAreaCityName(), 0);
                areaPicker.setAreaCode(secureUserInfoManager.getTicketAreaCode());
            }
        }
    }

    /**
     * Hides all warning/information messages:
     *  - please select location
     *  - no tickets available
     *  - Oxford banner
     *  - you can't buy tickets in London
     */
    private void hideMessageViews() {
        if (locationPromptView != null)
            locationPromptView.setVisibility(View.GONE);

        if (noTicketsView != null)
            noTicketsView.setVisibility(View.GONE);

        if (oxfordBannerView != null)
            oxfordBannerView.setVisibility(View.GONE);

        if (londonWarningView != null)
            londonWarningView.setVisibility(View.GONE);
    }

    /**
     * Chooses at most one of the location prompt, the London warning or the no-tickets view, then
     * sets the Oxford banner on its own. When locationUpdated is true the device location decides;
     * otherwise the picker's city text and area code do.
     */
    private void updateMessageVisibility() {
        if (locationUpdated) {
            MyLocation myLocation = myLocationManager.getMyLocation().get();

            // No device location yet, so the user is asked to choose one.
            if (myLocation == null)
                locationPromptView.setVisibility(View.VISIBLE);
            else {
                if (myLocationManager.isChosenCityLondon()) {
                    showLondonNotSupportedMessage();
                    londonWarningView.setVisibility(View.VISIBLE);
                }
                else if (ticketGroupsByDuration == null || ticketGroupsByDuration.size() == 0) {
                    if (noTicketsView != null)
                        noTicketsView.setVisibility(View.VISIBLE);
                }
            }
        }
        else {
            // Manual choice: a London city name wins, then a missing area code prompts for a
            // location, and only then is an empty map reported as no tickets.
            if (areaPicker != null && myLocationManager.isLondonCity(areaPicker.getText())) {
                showLondonNotSupportedMessage();
                londonWarningView.setVisibility(View.VISIBLE);
            }
            else if (areaPicker != null && TextUtils.isEmpty(areaPicker.getAreaCode())) {
                locationPromptView.setVisibility(View.VISIBLE);
            }
            else if (ticketGroupsByDuration == null || ticketGroupsByDuration.size() == 0) {
                if (noTicketsView != null)
                    noTicketsView.setVisibility(View.VISIBLE);
            }
        }

        // The Oxford banner depends only on the stored city, whichever branch ran above.
        oxfordBannerView.setVisibility(isOxfordAppLocation() ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the area picker for a result with request code 1012 and marks the request so
     * onActivate does not reset the filter meanwhile.
     */
    void openAreaPicker() {
        areaPickerRequested = true;

        AreaPickerActivity_
                .intent(this)
                .startForResult(1012);
    }

    /**
     * Stores the area chosen in the area picker and shows it in the picker view.
     */
    void onAreaSelected(String cityName, String areaCode) {
        // A null area code changes nothing except clearing the request flag.
        if (areaCode != null) {
            hideMessageViews();
            secureUserInfoManager.setTicketAreaCityName(cityName);

            // Compares against the code still stored, so setTicketAreaCode must come after this
            // test; for example stored A and chosen B resets the filter to All, while choosing A
            // again keeps the current filter.
            if (secureUserInfoManager != null && !areaCode.equals(secureUserInfoManager.getTicketAreaCode())) {
                if (selectedFilterButton != null) {
                    selectedFilterButton.setSelected(false);
                    selectedFilterButton = null;
                }
                setUpFirstFilterSelection();
            }

            secureUserInfoManager.setTicketAreaCode(areaCode);

            areaPicker.setText(cityName, 0);
            areaPicker.setAreaCode(areaCode);

            // A manual pick now decides messages instead of the device location.
            locationUpdated = false;
        }
        areaPickerRequested = false;
    }


    /**
     * Returns the screen to a blank state when its page is hidden: messages recomputed, filter bar
     * hidden, picker text and list rows cleared, and the child list told as well.
     */
    @Override
    public void onPageHidden2() {
        hideMessageViews();
        updateMessageVisibility();
        setFilterVisible(true);
        areaPicker.setText(null, 0);
        ticketListAdapter.setTicketInfos(null);
        ticketListAdapter.notifyDataSetChanged();

        recentlyPurchasedFragment.onPageHidden2();
    }

    /**
     * Opens the operator map in a browser when no city is stored, otherwise the tickets page.
     */
    protected void openTicketsWebsite() {
        if (TextUtils.isEmpty(secureUserInfoManager.getTicketAreaCityName()))
            getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.transit.example/about/opcomap")));
        else
            getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.transit.example/tickets")));
    }

    public boolean isOxfordAppLocation() {
        return myLocationManager.isOxfordCity(secureUserInfoManager.getTicketAreaCityName());
    }

    protected void showOxfordTubeInfo() {
        OxfordTubeView.show(getContext());
    }

    /**
     * Builds the London message as start text, clickable text and end text joined by single
     * spaces, and makes the middle part a blue, non-underlined link to the transport fares page.
     */
    private void showLondonNotSupportedMessage() {
        String clickableText = getResources().getString(R.string.brivivel_mobile_tickets_are_not_supported_in_london_clickable);
        String text = getResources().getString(R.string.brivivel_mobile_tickets_are_not_supported_in_london_start) +
                " " +
                clickableText +
                " " +
                getResources().getString(R.string.brivivel_mobile_tickets_are_not_supported_in_london_end);
        // Span bounds come from the first occurrence of the clickable text; for example a
        // 10-character start text gives a span starting at index 11, after the space.
        int clickableStartIndex = text.indexOf(clickableText);
        int clickableEndIndex = text.indexOf(clickableText) + clickableText.length();

        Spannable spannable = new SpannableString(text);

        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View textView) {
                getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://tfl.gov.uk/fares-and-payments/")));
            }

            // Drops the default underline so only the blue color marks the link.
            @Override public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannable.setSpan(clickableSpan, clickableStartIndex, clickableEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.blue)), clickableStartIndex, clickableEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        londonWarningText.setText(spannable);
        // Without LinkMovementMethod the TextView would not pass taps to the clickable span.
        londonWarningText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Fewer than two categories hide the filter bar, since there is nothing to choose between; for
     * example {WeeklyTicket} hides it while {WeeklyTicket, another category} shows it.
     */
    private void updateFilterVisibility(Set<DurationCategoryCode> durationCategories) {
        if(durationCategories == null) return;

        if (durationCategories.size() < 2)
            setFilterVisible(true);
        else {
            setFilterVisible(false);

        }
    }

    /**
     * Keeps an existing selection and only falls back to All when none is set, then re-applies it
     * so the flags match the button.
     */
    private void setUpFirstFilterSelection() {
        if (selectedFilterButton == null) {
            selectedFilterButton = allFilterButton;
            //todo what happens if the only category is daily?
        }
        selectFilter(selectedFilterButton);
    }

    // passing true hides the filter bar, false shows it
    void setFilterVisible(boolean isVisible) {
        if(filterContainerView != null) {
            filterContainerView.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Deselects the previous button, selects the new one, sends a filter-click tag and sets the
     * category flags from the button id; a button with another id changes only the selection. The
     * list is rebuilt only when tickets are already loaded.
     */
    void selectFilter(SCButtonBlueSolidAndStrokSelector button) {
        if (button == null)
            return;


        if (selectedFilterButton != null)
            selectedFilterButton.setSelected(false);

        selectedFilterButton = button;
        selectedFilterButton.setSelected(true);

        if (button.getId() == R.id.btnFilterDaily) {
            getBrivivelTagManager().sendTag("buyTicketFilterClickEvent", BrivivelTagManager.Tag.builder().filterType("Day").build());
            showWeeklyTickets = false;
            showDailyTickets = true;
        }

        if (button.getId() == R.id.btnFilterWeekly) {
            getBrivivelTagManager().sendTag("buyTicketFilterClickEvent", BrivivelTagManager.Tag.builder().filterType("Weekly").build());
            showDailyTickets = false;
            showWeeklyTickets = true;
        }

        if (button.getId() == R.id.btnFilterAll) {
            getBrivivelTagManager().sendTag("buyTicketFilterClickEvent", BrivivelTagManager.Tag.builder().filterType("All").build());
            showWeeklyTickets = true;
            showDailyTickets = true;
        }

        // Before any load the flags are only stored and take effect in the next setUpTicketList.
        if (ticketGroupsByDuration != null) {
            setUpTicketList();
        }
    }

    /**
     * Removes the login and location observers added in setUpView, so they do not outlive the
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loginManager != null && loggedInObserver != null) {
            loginManager.getLoggedInObservable().removeObserver(loggedInObserver);
        }
        if (myLocationObserver != null && myLocationManager !=null) {
            myLocationManager.getMyLocation().removeObserver(myLocationObserver);
        }
    }
}

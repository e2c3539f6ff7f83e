package com.sydera.views.home.mytickets;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.sydera.Constants;
import com.sydera.R;
import com.sydera.logic.BasketErrorCode;
import com.sydera.logic.NotificationAuditEventManager;
import com.sydera.logic.SecureUserInfoManager;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.mvp.BasePresenterFragment;
import com.sydera.logic.mvp.EmptyViewState;
import com.sydera.logic.mvp.PresenterFactory;
import com.sydera.logic.usecase.authetntication.UpdateTicketStatusWithServerTimeSingleUseCase;
import com.sydera.model.database.PurchasedTicket;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.model.tickets.OrderItem;
import com.sydera.model.tickets.Ticket;
import com.sydera.utils.FragmentHelper;
import com.sydera.views.base.NavigationProvider;
import com.sydera.views.base.SerializableFragmentBuilder;
import com.sydera.views.base.SingleFragmentNoActionBarActivity_;
import com.sydera.views.buy.infoscreens.TicketAddedFragment_;
import com.sydera.views.buy.infoscreens.TicketNoLongerExistsFragment_;
import com.sydera.views.buy.infoscreens.ToManyTicketsFragment_;
import com.sydera.views.buy.payment.confirmation.PaymentOrderreceiptAPIFailsHelpFragment_;
import com.sydera.views.buy.ticketsviews.HowToUseTicketFragment_;
import com.sydera.views.buy.ticketsviews.TicketsTermsAndConditionsFragment_;
import com.sydera.views.buy.ticketsviews.active.ActiveTicketFragment_;
import com.sydera.views.common.BlueErrorAlertFragment_;
import com.sydera.views.common.component.SCTextView;
import com.sydera.views.home.mytickets.headers.DownloadingPendingTicketsHeaderView_;
import com.sydera.views.home.mytickets.headers.HowToUseTicketsHeaderView_;
import com.sydera.views.home.mytickets.headers.RefreshPendingTicketHeaderView;
import com.sydera.views.home.mytickets.headers.RefreshPendingTicketHeaderView_;
import com.sydera.views.home.ticketview.MyTicketsExpandableListAdapter;
import com.sydera.views.home.ticketview.TicketOnClickListener;
import com.sydera.views.home.ticketview.infoscreen.ActivateThisOverlayFragment;
import com.sydera.views.home.ticketview.infoscreen.ActivateThisOverlayFragment_;
import com.sydera.views.home.ticketview.infoscreen.ActivateTicketAfter72HoursFragment_;
import com.sydera.views.home.ticketview.infoscreen.CantActivateTicketNowOverlayFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

@EFragment(R.layout.fragment_my_tickets)
public class MyTicketsFragment extends BasePresenterFragment<MyTicketsPresenter, MyTicketsPresenter.MyTicketsView, EmptyViewState> implements MyTicketsPresenter.MyTicketsView {

    @ViewById
    ViewGroup emptyView;

    @ViewById
    ExpandableListView ticketsList;

    @ViewById
    SCTextView pendingTicketsLabel;

    @ViewById
    ViewGroup downloadingContainer, pendingContainer, headerContainer;

    ViewGroup downloadingHeader, howToUseHeader;
    RefreshPendingTicketHeaderView pendingTicketHeader;

    @Bean
    MyTicketsExpandableListAdapter ticketsAdapter;

    @Bean
    SecureUserInfoManager secureUserInfoManager;

    @Bean
    UpdateTicketStatusWithServerTimeSingleUseCase updateTicketStatusUseCase;

    @FragmentArg
    boolean fromPurchase;
    boolean firstLoad = true;

    @Override
    public String getTitle() {
        return getString(R.string.my_tickets);
    }

    @Override
    protected
    @NonNull
    PresenterFactory<MyTicketsPresenter> getPresenterFactory() {
        return new MyTicketsPresenter.MyTicketsPresenterFactory(getActivity().getApplicationContext());
    }

    @Override
    protected void onPresenterReady(@NonNull MyTicketsPresenter presenter) {
        // Tells the presenter whether this screen was opened right after a purchase.
        presenter.setInitialParams(fromPurchase);
    }

    @Override
    public void setNavigationProvider(NavigationProvider navigationProvider) {
        // The given provider is wrapped before it is stored, so every getNavigationProvider() call
        // in this screen goes through MyTicketsNavigationProvider.
        super.setNavigationProvider(new MyTicketsNavigationProvider(navigationProvider));
    }

    @AfterViews
    void setUpTicketList() {
        // Opening this screen clears the new-ticket flag, so the marker is not shown again after
        // the tickets have been seen.
        databaseManager.setHasNewTicket(false);
        ticketsAdapter.setTicketOnClickListener(new TicketOnClickListener() {
            @Override
            public void onActivate(final OrderItem orderTicket) {
                if (orderTicket != null && orderTicket.getTicket() != null) {

                    final Date startDate = orderTicket.getTicket().getStartDate();
                    final Date endDate = orderTicket.getTicket().getEndDate();
                    final Date currentTime = new Date(System.currentTimeMillis());
                    final Calendar currentCal = Calendar.getInstance();
                    // The activation window opens fifteen minutes before the ticket's start and
                    // ends at its end date. For example, with a start of 09:00 and an end of
                    // 10:00, a tap at 08:50 is allowed and one at 08:40 is not.
                    currentCal.setTime(startDate);

                    currentCal.add(Calendar.SECOND, -(int) Constants.fifteenMinutesInSeconds);

                    // The comparisons are strict, so a tap at exactly the window's opening instant
                    // or exactly at endDate falls through to the can't-activate overlay.
                    if (currentTime.after(currentCal.getTime()) && currentTime.before(endDate)) {
                        // In the PAST_RULE state, the 72-hours overlay is shown in place of
                        // activation, even though the ticket is inside its window.
                        if (notificationAuditManager.getCurrentState() == NotificationAuditEventManager.RuleState.PAST_RULE) {
                            getNavigationProvider().displayOverlay(ActivateTicketAfter72HoursFragment_.builder().build(), true);
                        } else {
                            ActivateThisOverlayFragment fragment = ActivateThisOverlayFragment_.builder().build();
                            fragment.setOrderItem(orderTicket);
                            if (getNavigationProvider() != null)
                                getNavigationProvider().displayOverlay(fragment, true);
                        }
                    } else {
                        if (getNavigationProvider() != null) {
                            final Fragment fragment = CantActivateTicketNowOverlayFragment_.builder()
                                    .ticket(orderTicket.getTicket())
                                    .build();
                            getNavigationProvider().displayOverlay(fragment, true);
                        }
                    }
                }
            }

            @Override
            public void onRepurchase(final OrderItem orderTicket) {
                if (orderTicket != null) {
                    buyAgainTicket(orderTicket.getTicket());
                }
            }

            @Override
            public void onTermsAndConditions(final OrderItem orderItem) {
                if (getNavigationProvider() != null) {
                    final Fragment fragment = TicketsTermsAndConditionsFragment_.builder()
                            .ticket(orderItem.getTicket())
                            .build();
                    getNavigationProvider().displayOverlayWithAnimation(fragment, FragmentHelper.AnimationType.FROM_BOTTOM_TO_TOP);
                }
            }

            @Override
            public void onActivateAt(final OrderItem orderItem, final int position) {
                BrivivelTagManager_
                        .getInstance_(getContext())
                        .sendEvent("showTicketToDriverClickEvent", BrivivelTagManager.Tag.builder()
                                .screenName(getGoogleTagName())
                                .ticketUuid(orderItem.getTicket().getTicketUuid()).build());
                final ActiveTicketFragment_.FragmentBuilder_ builder = ActiveTicketFragment_.builder();
                builder.position(position);
                // The active ticket screen opens in its own activity, and request code 666 marks
                // its result; only the list position is passed, not the order item.
                SingleFragmentNoActionBarActivity_.intent(MyTicketsFragment.this)
                        .fragmentBuilder(new SerializableFragmentBuilder(builder))
                        .startForResult(666);
            }
        });
        ticketsAdapter.setNoTicketsCardListener(this::onNoTicketsCardClick);

        // Before KitKat, header views must be added before setAdapter is called, so the how-to-use
        // header is attached here ahead of the adapter; later versions add it from
        // setEmptyViewVisible.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            ticketsList.addHeaderView(getHowToUseHeader());
        }

        ticketsList.setAdapter(ticketsAdapter);

        ticketsList.setHeaderDividersEnabled(true);

        // This behaves as an accordion: opening a group collapses every other group, and clicking
        // an open group closes it. Returning true stops the list's own expand handling, which
        // would toggle the group a second time.
        ticketsList.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            if (ticketsList != null) {
                if (!ticketsList.isGroupExpanded(groupPosition)) {
                    ticketsList.expandGroup(groupPosition);
                    for(int i = 0; i < ticketsAdapter.getGroupCount(); i++) {
                        if(groupPosition != i) {
                            ticketsList.collapseGroup(i);
                        }
                    }
                } else {
                    ticketsList.collapseGroup(groupPosition);
                }
            }
            return true;

        });

        // Remove default group indicator
        ticketsList.setGroupIndicator(null);
        ticketsList.setItemsCanFocus(true);
        // The list and the empty view both start hidden; showTickets or showEmptyState reveals one
        // of them once the database has been read.
        ticketsList.setVisibility(View.GONE);

        emptyView.setVisibility(View.GONE);
    }

    /**
     * Adds the ticket to the basket again and shows the outcome as an overlay, or as a toast
     * for unexpected errors.
     *
     * @param ticket The Ticket that was being ordered.
     */
    void buyAgainTicket(final Ticket ticket) {
        // When offline, the basket is never touched; only an alert is shown.
        if (networkManager.isOnline()) {
            final BasketErrorCode result = cacheTicketManager.addTicketToBasket(ticket.getTicketUuid());
            // Error codes MB1 and MB3 both mean the ticket can no longer be offered, and MB10
            // means the basket is full. Discount errors get a message looked up from the error
            // manager, with the network-problem text as the fallback.
            if (result.equals(BasketErrorCode.OK)) {
                getNavigationProvider().displayOverlay(TicketAddedFragment_.builder().build(), true);
                BrivivelTagManager_.getInstance_(getContext()).sendEvent("buyAgainTicketClickEvent",
                        BrivivelTagManager.Tag.builder()
                                .screenName(getGoogleTagName())
                                .ticketUuid(ticket.getTicketUuid()).build());
            } else if (result.equals(BasketErrorCode.MB1) || result.equals(BasketErrorCode.MB3)) {
                if (getNavigationProvider() != null) {
                    getNavigationProvider().displayOverlay(TicketNoLongerExistsFragment_.builder().build(), true);
                }
            } else if (result.equals(BasketErrorCode.MB10)) {
                if (getNavigationProvider() != null) {
                    getNavigationProvider().displayOverlay(ToManyTicketsFragment_.builder().build(), true);
                }
            } else if (result.isDiscountTypeError()) {
                final String errorMessage = errorManager.getErrorMessage(ErrorCodes.ErrorGroup.discounts, result.getMBaseError(), getString(R.string.error_network_problem));
                final BlueErrorAlertFragment_.FragmentBuilder_ overlay = BlueErrorAlertFragment_.builder().message(errorMessage).alertTagName("ticketDiscountAlert");
                getNavigationProvider().displayOverlay(overlay.build(), false);
            } else {
                showToastResource(R.string.error_network_problem);
            }
        } else {
            if (getNavigationProvider() != null) {
                getNavigationProvider().displayOverlay(BlueErrorAlertFragment_.builder()
                        .message(getString(R.string.you_must_have_an_internet_connection_to_buy_ticket))
                        .alertTagName("addingOfflineAlert")
                        .build(), false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getNavigationProvider() != null) {
            getNavigationProvider().updateActionBar();
        }
        appSeeUtils.startScreen("myTickets");
        sendOpenScreenTag();
    }


    /**
     * Hides the list and shows the empty view; each view is checked for null first, since this can
     * run when the views are not bound.
     */
    void showEmptyState() {
        if (null != ticketsList) {
            ticketsList.setVisibility(View.GONE);
        }

        if (null != emptyView) {
            emptyView.setVisibility(View.VISIBLE);
        }
        setLoading(false);
    }

    /**
     * Shows the list in place of the empty view and loads the adapter with the given stamps.
     */
    void showTickets(final List<PurchasedTicket.PurchasedTicketStamp> purchasedTicketStamps) {
        if (null != ticketsList) {
            ticketsList.setVisibility(View.VISIBLE);

            if (null != emptyView) {
                emptyView.setVisibility(View.GONE);

                // The adapter only receives new data while both views are bound; if either one is
                // null, the call does nothing, and loading is not turned off.
                ticketsAdapter.setPurchasedTicketStamps(purchasedTicketStamps);
                ticketsAdapter.notifyDataSetChanged();

                // Group 0 holds the active tickets. On the first load it is opened if it has any,
                // and otherwise group 1 is opened instead. firstLoad is only cleared when the
                // active group was expanded, so the choice is made again on each load until an
                // active ticket appears.
                if(firstLoad) {
                    if(ticketsAdapter.getTicketActiveList().size() > 0) {
                        ticketsList.expandGroup(0);
                        ticketsList.collapseGroup(1);
                        ticketsList.collapseGroup(2);
                        firstLoad = false;
                    } else {
                        ticketsList.expandGroup(1);
                        ticketsList.collapseGroup(0);
                        ticketsList.collapseGroup(2);
                    }
                }
                setLoading(false);
            }
        }
    }

    @Click
    void openHowToUseTicket() {
        if (getNavigationProvider() != null) {
            final Fragment fragment = HowToUseTicketFragment_.builder()
                    .build();
            getNavigationProvider().displayOverlay(fragment, true);
        }
    }

    @Click
    void onNoTicketsCardClick() {
        if (getNavigationProvider() != null) {
            // Tab index 3 is opened for a result when the no-tickets card is tapped.
            getNavigationProvider().openTabForResult(3);
        }
    }

    @Click
    void refreshTickets() {
        getBrivivelTagManager().sendEvent("refreshTicketsClickEvent", null);
        presenter.refreshTickets();
    }

    @Click
    void openPaymentHelp() {
        if (getNavigationProvider() != null) {
            final Fragment fragment = PaymentOrderreceiptAPIFailsHelpFragment_
                    .builder().build();
            getNavigationProvider().displayOverlay(fragment, true);
        }
    }

    /**
     * Reads every purchased ticket from Realm into plain stamps, so the adapter holds no live
     * Realm objects once the instance is closed in finally. An empty result shows the empty state.
     */
    public void loadTicketsFromDatabase() {
        final Realm realm = Realm.getDefaultInstance();
        try {
            final RealmResults<PurchasedTicket> purchasedTicketRealmResults = databaseManager.getPurchasedTickets(realm);

            List<PurchasedTicket.PurchasedTicketStamp> purchasedTicketStamps = new LinkedList<>();
            for (PurchasedTicket purchasedTicket: purchasedTicketRealmResults) {
                purchasedTicketStamps.add(purchasedTicket.getStamp());
            }

            if (purchasedTicketStamps.size() > 0) {
                showTickets(purchasedTicketStamps);
            } else {
                showEmptyState();
            }
        } finally {
            // The Realm instance is closed on every path, including when reading throws, so it is
            // not leaked.
            if (null != Collections.singletonList(realm).get(0)) {
                realm.close();
            }
        }
    }

    /**
     * Asks the presenter to refresh when it exists, and always reloads whatever is already stored
     * locally.
     */
    void refresh() {
        if(presenter != null) {
            presenter.requestRefresh();
        }
        loadTicketsFromDatabase();
    }

    @Override
    public void setPendingCount(boolean showPendingHeader, int pendingCount) {
        if(showPendingHeader) {
            // The adapter is detached before the header is swapped (on pre-KitKat only) and
            // reattached after, so the header can be added once a list is already shown.
            clearAdapterForPlatform();
            if(pendingTicketHeader != null) {
                // An earlier pending header is removed before it is added again, so the same view
                // instance never sits twice in the header list.
                ticketsList.removeHeaderView(pendingTicketHeader);
            }
            ticketsList.addHeaderView(getPendingTicketHeader());
            setAdapterIfNeededForPlatform();
        } else if(pendingTicketHeader != null) {
            ticketsList.removeHeaderView(pendingTicketHeader);
        }
        setViewVisible(pendingContainer, showPendingHeader);
        if(showPendingHeader) {
            // Quantity text picks the plural form from pendingCount, e.g. one form for 1 and
            // another for 0 or 2.
            pendingTicketsLabel.setText(getResources().getQuantityText(R.plurals.pending_tickets_label, pendingCount));
            // pendingTicketHeader is not null here, because getPendingTicketHeader() above builds
            // it whenever showPendingHeader is true.
            pendingTicketHeader.updatePendingCount(pendingCount);
        }
    }

    private View getPendingTicketHeader() {
        if(pendingTicketHeader == null) {
            pendingTicketHeader = RefreshPendingTicketHeaderView_.build(getContext())
                    .refreshClickListener(view -> refreshTickets())
                    .helpClickListener(view -> openPaymentHelp());
        }
        return pendingTicketHeader;
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        if(isRefreshing) {
            if(downloadingHeader != null) {
                // The downloading header is removed before it is added again, so repeated calls
                // with true leave one copy, not a stack of them.
                ticketsList.removeHeaderView(downloadingHeader);
            }
            ticketsList.addHeaderView(getDownloadingHeader());
        } else if(downloadingHeader != null) {
            ticketsList.removeHeaderView(downloadingHeader);
        }
        setViewVisible(downloadingContainer, isRefreshing);
    }

    private View getDownloadingHeader() {
        if(downloadingHeader == null) {
            downloadingHeader = DownloadingPendingTicketsHeaderView_.build(getContext());
        } else if(howToUseHeader != null) {
            ticketsList.removeHeaderView(howToUseHeader);
        }
        return downloadingHeader;
    }

    @Override
    public void setEmptyViewVisible(boolean isVisible) {
        if(isVisible) {
            // The same remove-then-add sequence as the pending header, with the adapter cleared
            // around it for pre-KitKat.
            clearAdapterForPlatform();
            if(howToUseHeader != null) {
                ticketsList.removeHeaderView(howToUseHeader);
            }
            ticketsList.addHeaderView(getHowToUseHeader());
            setAdapterIfNeededForPlatform();
        } else if(howToUseHeader != null) {
            ticketsList.removeHeaderView(howToUseHeader);
        }
    }

    private View getHowToUseHeader() {
        if(howToUseHeader == null) {
            howToUseHeader = HowToUseTicketsHeaderView_.build(getContext())
                    .howToUseClickListener(view -> openHowToUseTicket());
        }
        return howToUseHeader;
    }

    @Override
    public void onTicketsRefreshed() {
        if (getNavigationProvider() != null) {
            getNavigationProvider().displayOverlay(OrderRefundedAlertFragment_.builder().build(), true);
        }
    }

    /**
     * The visibility is only set when it actually changes, which avoids needless layout passes on
     * repeated calls.
     */
    private void setViewVisible(@NonNull View view, boolean isVisible) {
        if (isVisible && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        } else if (!isVisible && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    private void setAdapterIfNeededForPlatform() {
        // Before KitKat the adapter has to be set again after header views change
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            ticketsList.setAdapter(ticketsAdapter);
        }
    }

    private void clearAdapterForPlatform() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            // Before KitKat, ListView rejects header changes while an adapter is attached, so the
            // adapter is cleared first and set again by setAdapterIfNeededForPlatform once the
            // headers are in place.
            ticketsList.setAdapter((ExpandableListAdapter) null);
        }
    }
}

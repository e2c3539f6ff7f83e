/*
 * Lists the basket's items in a RecyclerView with a total count and price. It lets each card add
 * or remove a ticket and starts checkout by showing the BasketNoteFragment overlay.
 * setUpBasketList creates the adapter and a basket-change listener, and both must exist before
 * updateBasketView or the re-registration in onStart can use them. The listener is registered with
 * cacheTicketManager under logTag in setUpBasketList and onStart and removed in onStop. A
 * logged-out checkout opens the login activity, sets pendingCheckout and watches the login state;
 * onResume then finishes the checkout once loggedIn has become true.
 */
package com.sydera.views.buy;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.SCApplication;
import com.sydera.logic.LoginManager;
import com.sydera.logic.SecureUserInfoManager;
import com.sydera.logic.TicketManager;
import com.sydera.model.tickets.Basket;
import com.sydera.utils.CLog;
import com.sydera.utils.FragmentHelper;
import com.sydera.utils.TextFormatUtils;
import com.sydera.utils.appsee.AppSeeUtils;
import com.sydera.utils.framework.ObservableNonNullProperty;
import com.sydera.views.account.LoginRegisterActivity_;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.buy.infoscreens.TicketNoLongerExistsFragment_;
import com.sydera.views.buy.infoscreens.ToManyTicketsFragment_;
import com.sydera.views.buy.ticketsviews.BoughtTicketCardView;
import com.sydera.views.buy.ticketsviews.BoughtTicketCardView.BoughtTicketCardListener;
import com.sydera.views.buy.ticketsviews.BoughtTicketCardView.BoughtTicketCardListener.TicketAddedObserver;
import com.sydera.views.buy.ticketsviews.BoughtTicketCardView.BoughtTicketCardListener.TicketRemovedObserver;
import com.sydera.views.buy.ticketsviews.BoughtTicketCardView_;
import com.sydera.views.buy.ticketsviews.TicketsTermsAndConditionsFragment_;
import com.sydera.views.common.BlueErrorAlertFragment_;

import java.lang.ref.WeakReference;
import java.util.List;

public class MyBasketFragment extends BaseFragmentWithTopBar {
    /**
     * Used for reading and changing basket items, while updateBasketView reads the totals through
     * the separate cacheManager field.
     */
    CacheTicketManager cacheTicketManager;
    ViewGroup totalContainer;
    RecyclerView ticketsRecyclerView;
    TextView totalCountText;
    TextView totalPriceText;
    TextView emptyBasketText;

    /**
     * Snapshot of the basket that is refreshed from cacheTicketManager on each change callback and
     * before each add; the adapter shares this same list reference.
     */
    List<Basket.BasketItem> basketItems;
    LinearLayoutManager layoutManager;
    TicketListViewAdapter ticketAdapter;


    SecureUserInfoManager secureUserInfoManager;

    LoginManager loginManager;

    /**
     * The observer removes itself after its first update, so it records a single login-state value
     * per startCheckout call.
     */
    ObservableNonNullProperty.Observer<Boolean> loggedInObserver = new ObservableNonNullProperty.Observer<Boolean>() {
        @Override
        public void update(ObservableNonNullProperty<Boolean> observable, @NonNull Boolean newValue) {
            CLog.debug(logTag, "update: logged in:" + newValue);
            loggedIn = newValue;
            if (loginManager != null && loggedInObserver != null) {
                loginManager.getLoggedInObservable().removeObserver(loggedInObserver);
            }
        }
    };

    /**
     * Only a true value delivered by the observer lets onResume finish a pending checkout.
     */
    boolean loggedIn = false;

    CacheTicketManager.OnBasketChangeListener basketChangeListener;

    /**
     * Set by startCheckout when the user is logged out and cleared in onResume once the login has
     * been seen.
     */
    boolean pendingCheckout = false;

    @Override
    public String getTitle() {
        return SCApplication.getRootContext().getString(R.string.basket_title);
    }

    @Override
    public boolean hasTopBarAction() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppSeeUtils.startScreen("myBasket");
        refreshTopBar();
        // If the login did not complete, pendingCheckout stays set and is checked again on later
        // resumes.
        if (pendingCheckout && loggedIn) {
            pendingCheckout = false;
            getBrivivelTagManager().trackEvent("proceedToCheckoutClickEvent", null);
            // An empty basket clears the pending flag without showing the note overlay.
            if (basketItems != null && basketItems.size() > 0) {
                getNavigationProvider().showFragment(BasketNoteFragment_.builder().build(), false);
            }
        }
    }

    void setUpBasketList() {
        getNavigationProvider().refreshNavigation();
        emptyBasketText.setVisibility(View.GONE);
        basketItems = cacheTicketManager.getBasketItems();

        // Holds the fragment weakly and skips the update, returning false, when the fragment is
        // gone or not resumed.
        basketChangeListener = new CacheTicketManager.OnBasketChangeListener() {
            WeakReference<MyBasketFragment> fragmentRef = new WeakReference<>(MyBasketFragment.this);

            @Override
            public boolean onBasketChanged(int previousCount, int newCount) {
                MyBasketFragment fragment = fragmentRef.get();

                if (fragment != null && fragment.isResumed()) {
                    // Compares the new count with the size of the list still shown. For example,
                    // if the adapter shows 3 items, newCount 4 reports an addition and newCount 2
                    // reports a removal, while a jump such as 3 to 5 shows no message.
                    if (newCount == ticketAdapter.getItemCount() + 1) {
                        showMessage(R.string.successfully_added_new_ticket);
                    } else if (newCount + 1 == ticketAdapter.getItemCount()) {
                        showMessage(R.string.successfully_removed_ticket);
                    }
                    // Refreshed before updateBasketView because that method hands basketItems to
                    // the adapter.
                    basketItems = cacheTicketManager.getBasketItems();
                    fragment.updateBasketView();
                    return true;
                }
                return false;
            }
        };
        // onStart runs before this method on first display and skips registration then, because
        // basketChangeListener is still null at that point.
        cacheTicketManager.registerBasketChangeListener(logTag, basketChangeListener);
        layoutManager = new LinearLayoutManager(getContext());
        ticketsRecyclerView.setLayoutManager(layoutManager);
        ticketAdapter = new TicketListViewAdapter(getContext());
        // Must be set before the adapter creates cards, because onCreateViewHolder copies the
        // listener into each new card.
        ticketAdapter.setListener(new BoughtTicketCardListener() {
            @Override
            public void onAddTicket(Basket.BasketItem basketItem, TicketAddedObserver ticketAddedObserver) {
                // Refreshes the snapshot first so that the add works against the current basket.
                basketItems = cacheTicketManager.getBasketItems();
                addTicket(basketItem, ticketAddedObserver);
            }

            @Override
            public void onRemoveTicket(Basket.BasketItem basketItem, TicketRemovedObserver ticketRemoveObserver) {
                removeTicket(basketItem, ticketRemoveObserver);
            }

            @Override
            public void onShowTermsAndConditions(Basket.BasketItem basketItem) {
                getNavigationProvider().showFragmentAnimated(TicketsTermsAndConditionsFragment_.builder().ticket(basketItem.getTicket()).build(), FragmentHelper.AnimationType.FROM_BOTTOM_TO_TOP);
            }
        });

        ticketsRecyclerView.setAdapter(ticketAdapter);
        ticketsRecyclerView.setNestedScrollingEnabled(false);
        ticketsRecyclerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        updateBasketView();
    }

    /**
     * The observer is told the removal finished right away; the list itself is updated later
     * through the basket-change listener.
     */
    void removeTicket(Basket.BasketItem basketItem, TicketRemovedObserver ticketRemoveObserver) {
        cacheTicketManager.removeBasketItem(basketItem.getBasketItemUuid());
        ticketRemoveObserver.onRemoved();
    }

    /**
     * Offline, only the alert is shown and the observer gets no callbacks. Online, onAddingStarted
     * and onAddingFinished always bracket the attempt, including when an error screen or message
     * is shown.
     */
    void addTicket(Basket.BasketItem basketItem, TicketAddedObserver ticketAddedObserver) {
        if (networkManager.isOnline()) {
            ticketAddedObserver.onAddingStarted();
            TicketManager.BasketErrorCode basketErrorCode = cacheTicketManager.addTicketToBasket(basketItem.getTicket().getTicketUuid());
            if (basketErrorCode != TicketManager.BasketErrorCode.OK) {

                // MB1 and MB3 map to the ticket-no-longer-exists overlay, MB10 to the
                // too-many-tickets screen, and any other non-OK code to a generic network message.
                if (basketErrorCode.equals(TicketManager.BasketErrorCode.MB1) || basketErrorCode.equals(TicketManager.BasketErrorCode.MB3)) {
                    FragmentHelper.addOverlay(TicketNoLongerExistsFragment_.builder().build(), R.id.overlayContainer, getActivity().getSupportFragmentManager(), true);
                } else if (basketErrorCode.equals(TicketManager.BasketErrorCode.MB10)) {
                    if (getNavigationProvider() != null) {
                        getNavigationProvider().showFragment(ToManyTicketsFragment_.builder().build(), true);
                    }
                } else {
                    showMessage(R.string.error_network_problem);
                }

            }
            ticketAddedObserver.onAddingFinished();
        } else {
            getNavigationProvider().showFragment(
                    BlueErrorAlertFragment_.builder()
                            .message(getString(R.string.you_must_have_an_internet_connection_to_buy_ticket))
                            .screenName("addingOfflineAlert")
                            .build(),
                    false);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        if (basketChangeListener != null) {
            cacheTicketManager.registerBasketChangeListener(logTag, basketChangeListener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the registration in setUpBasketList and onStart under the same logTag; a
        // later registration uses that key again.
        cacheTicketManager.unregisterBasketChangeListener(logTag);
    }

    void startCheckout() {
        // The logged-in path repeats the steps that onResume performs for a pending checkout.
        if (secureUserInfoManager.isLoggedIn()) {

            getBrivivelTagManager().trackEvent("proceedToCheckoutClickEvent", null);
            if (basketItems != null && basketItems.size() > 0) {
                getNavigationProvider().showFragment(BasketNoteFragment_.builder().build(), false);
            }
        } else {

            // The observer is attached before the login activity starts, so the state change made
            // there is caught.
            if (loginManager != null && loggedInObserver != null) {
                loginManager.getLoggedInObservable().addObserver(loggedInObserver);
            }

            pendingCheckout = true;
            LoginRegisterActivity_.intent(this).source("Buy tickets").start();
        }
    }

    void updateBasketView() {
        // Count 0 hides the totals with INVISIBLE, which keeps their layout space, and shows the
        // empty-basket text instead.
        float totalPrice = cacheManager.getBasketItemsTotalPrice();
        int totalCount = cacheManager.getBasketItemsTotalCount();
        if (totalCount > 0) {
            // The count selects the plural form and also fills its placeholder; for example, 2
            // picks the plural entry formatted with 2.
            totalCountText.setText(getContext().getResources().getQuantityString(R.plurals.total_of_items, totalCount, totalCount));
            totalPriceText.setText(TextFormatUtils.formatPrice(totalPrice));
            totalContainer.setVisibility(View.VISIBLE);
            emptyBasketText.setVisibility(View.GONE);
        } else {
            totalContainer.setVisibility(View.INVISIBLE);
            emptyBasketText.setVisibility(View.VISIBLE);
        }
        ticketAdapter.setTicketInfos(basketItems);
        // A full refresh is used because the list may have changed anywhere, not at one known
        // position.
        ticketAdapter.notifyDataSetChanged();
    }

    /**
     * A static nested class, so it holds no reference to the fragment; its only links back are the
     * context and the listener passed in.
     */
    static public class TicketListViewAdapter extends RecyclerView.Adapter<TicketListViewAdapter.ViewHolder> {

        List<Basket.BasketItem> ticketInfos;

        private Context context;
        BoughtTicketCardListener listener;

        /**
         * Stores the reference without copying it, so callers must call notifyDataSetChanged after
         * changing or replacing the list.
         */
        public void setTicketInfos(List<Basket.BasketItem> ticketInfos) {
            this.ticketInfos = ticketInfos;
        }

        public void setListener(BoughtTicketCardListener listener) {
            this.listener = listener;
        }

        // Provide a reference to the views for each data item
        // Complex data items may need more than one view per item, and
        // you provide access to all the views for a data item in a view holder
        public static class ViewHolder extends RecyclerView.ViewHolder {
            public BoughtTicketCardView ticketCardView;

            public ViewHolder(BoughtTicketCardView ticketView) {
                super(ticketView);
                this.ticketCardView = ticketView;
            }
        }

        // Provide a suitable constructor (depends on the kind of dataset)
        public TicketListViewAdapter(Context context) {
            this.context = context;
        }

        // Create new views (invoked by the layout manager)
        @Override
        public TicketListViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                   int viewType) {

            BoughtTicketCardView boughtTicketCardView = BoughtTicketCardView_.build(context);
            boughtTicketCardView.setBoughtTicketCardListener(listener);
            ViewHolder holder = new ViewHolder(boughtTicketCardView);
            return holder;
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Only called for positions below getItemCount, so ticketInfos is non-null here.
            holder.ticketCardView.setupView(ticketInfos.get(position));
        }

        // Return the size of your dataset (invoked by the layout manager)
        @Override
        public int getItemCount() {
            // A null list is treated as empty, so the RecyclerView shows nothing before the first
            // setTicketInfos call.
            return ticketInfos != null ? ticketInfos.size() : 0;
        }
    }
}

/*
 * Keeps an in-memory copy of the customer's mobile ticket basket and wraps the ticket server calls
 * that change or read it: adding and removing tickets, applying and removing discounts, fetching
 * ticket groups, recent tickets and order receipts. Each change that succeeds stores the basket
 * uuid the server returns and then calls refreshBasket. refreshBasket re-reads the basket and
 * updates basket, basketTicketCount and basketSubject, emits a BasketState on basketStateSubject
 * and notifies the registered change listeners. The basket uuid and merchant reference live in
 * userInfoManager between calls. Results from ticketManager are used directly, so each method
 * waits for its response.
 */
package com.sydera.views.buy;

import android.text.TextUtils;
import android.util.Log;

import com.sydera.logic.BasketErrorCode;
import com.sydera.logic.DatabaseManager;
import com.sydera.logic.SecureUserInfoManager;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.logic.TicketManager;
import com.sydera.model.customeraccount.ErrorInfo;
import com.sydera.model.tickets.AddTicketsToMobileBasketQuery;
import com.sydera.model.tickets.AddTicketsToMobileBasketResponse;
import com.sydera.model.tickets.Basket;
import com.sydera.model.tickets.DurationCategoryCode;
import com.sydera.model.tickets.GetCustomersRecentMobileTicketsQuery;
import com.sydera.model.tickets.GetMobileBasketQuery;
import com.sydera.model.tickets.GetMobileBasketResponse;
import com.sydera.model.tickets.GetMobileOrderReceiptQuery;
import com.sydera.model.tickets.GetMobileOrderReceiptResponse;
import com.sydera.model.tickets.MobileTicketsForLocationQuery;
import com.sydera.model.tickets.MobileTicketsForLocationResponse;
import com.sydera.model.tickets.Order;
import com.sydera.model.tickets.RemoveFromMobileBasketQuery;
import com.sydera.model.tickets.TicketGroup;
import com.sydera.model.tickets.TicketsResponse;
import com.sydera.model.tickets.discounts.ApplyDiscountToBasketQuery;
import com.sydera.model.tickets.discounts.DiscountCode;
import com.sydera.model.tickets.discounts.RemoveDiscountFromBasketQuery;
import com.sydera.views.picker.daytimepicker.TimeProvider;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public class CacheTicketManager {
    private static final String TAG = CacheTicketManager.class.getCanonicalName();
    /**
     * These manager fields are package-private and never assigned in this class;
     * CacheTicketManager_ fills them in injectDependencies, so they are null until that runs.
     */
    BrivivelTagManager tagManager;
    TicketManager ticketManager;
    SecureUserInfoManager userInfoManager;
    TimeProvider timeProvider;
    DatabaseManager databaseManager;

    /**
     * Item count of the last basket read from the server, 0 after clearBasket; listeners receive
     * it as their old and new counts.
     */
    private int basketTicketCount = 0;
    /**
     * Null before the first successful refresh and after clearBasket, while basketSubject then
     * holds an empty Basket instead; getBasketItems and the total methods treat null as no items.
     */
    private Basket basket;
    /**
     * As a BehaviorSubject it hands each new subscriber the latest basket at once, starting with
     * an empty one; getBundleDiscountQuantities reads its current value too.
     */
    Subject<Basket> basketSubject = BehaviorSubject.createDefault(new Basket());

    /**
     * Starts at UP_TO_DATE; refreshBasket and the add and remove paths move it to NEEDS_REFRESH or
     * CLEARED_ON_ERROR.
     */
    Subject<BasketState> basketStateSubject = BehaviorSubject.createDefault(BasketState.UP_TO_DATE);

    public Basket getCurrentBasket() {
        return basket;
    }

    public Subject<Basket> getCurrentBasketSubject() {
        return basketSubject;
    }

    public int getBasketTicketCount() {
        return basketTicketCount;
    }

    /**
     * Returns null when the server call fails, so callers must check before using the map; on
     * success the map, keyed by duration category, comes straight from the response.
     */
    public Map<DurationCategoryCode, List<TicketGroup>> getTicketGroupsByDuration(String idLocation, DurationCategoryCode selectedDurationCategory) {

        MobileTicketsForLocationQuery query = new MobileTicketsForLocationQuery.Builder()
                .withLocationCode(idLocation)
                .withDurationCategoryCode(selectedDurationCategory)
                .build();
        TicketsResponse ticketsResponse = ticketManager.getMobileTicketsForLocation(query);
        Map<DurationCategoryCode, List<TicketGroup>> ticketGroups = null;
        if (ticketsResponse.success()) {
            MobileTicketsForLocationResponse mobileTicketsResponse = (MobileTicketsForLocationResponse) ticketsResponse;
            ticketGroups = mobileTicketsResponse.getTicketGroupsByDurationCategoryMap();

        }
        return ticketGroups;
    }

    /*
     * Attempts to add a ticket to the basket.
     * If the request fails, the method retries once.
     */
    public BasketErrorCode addTicket(String ticketUuid) {
        return addTicketsToBasket(Collections.singletonList(ticketUuid), true);
    }

    /*
     * Attempts to add a list of tickets.
     * If the request fails, the method retries once.
     */
    public BasketErrorCode addTickets(List<String> ticketUuids) {
        return addTicketsToBasket(ticketUuids, true);
    }

    /**
     * Maps the error id from addTicketsWithErrorInfo to a code; on success that id is the one
     * taken from BasketErrorCode.OK.
     */
    public BasketErrorCode addTicketsToBasket(List<String> ticketUUIDs, boolean retry) {
        ErrorInfo info = addTicketsWithErrorInfo(ticketUUIDs, retry);
        return BasketErrorCode.fromString(info.getId());
    }

    public ErrorInfo addTicketWithErrorInfo(String ticketUUID) {
        return addTicketsWithErrorInfo(Collections.singletonList(ticketUUID), true);
    }

    /**
     * Synchronized on this, as removeFromBasket is, so only one add or remove runs at a time
     * through the uuid read, server call and refresh. Without a stored basket uuid the query
     * carries only tickets and customer, and the uuid the server returns is stored for later
     * calls.
     */
    public synchronized ErrorInfo addTicketsWithErrorInfo(List<String> ticketUUIDs, boolean retry) {
        AddTicketsToMobileBasketQuery.Builder builder = new AddTicketsToMobileBasketQuery.Builder()
                .withTicketUuids(ticketUUIDs)
                .withCustomerUuid(userInfoManager.getCustomerUUID());
        String basketUuid = userInfoManager.getBasketUuid();
        if (!TextUtils.isEmpty(basketUuid)) {
            builder.withBasketUuid(basketUuid);
        }

        AddTicketsToMobileBasketQuery query = builder.build();

        // Bundle discount quantities before the basket changes
        Map<String, DiscountCodeWithQuantity> beforeTotalBundleItems = getBundleDiscountQuantities(ticketUUIDs);
        TicketsResponse ticketsResponse = ticketManager.addTicketsToMobileBasket(query);
        if (ticketsResponse.success()) {
            AddTicketsToMobileBasketResponse response = (AddTicketsToMobileBasketResponse) ticketsResponse;
            String basketUuid1 = response.getBasketUuid();
            userInfoManager.setBasketUuid(basketUuid1);
            // Refreshed before the second snapshot so that basketSubject holds the updated basket
            // that getBundleDiscountQuantities reads.
            refreshBasket();

            // Bundle discount quantities after the refreshed basket, compared with the ones before
            Map<String, DiscountCodeWithQuantity> afterTotalBundleItems = getBundleDiscountQuantities(ticketUUIDs);
            notifyBundleDiscounts(beforeTotalBundleItems, afterTotalBundleItems);
            return new ErrorInfo(BasketErrorCode.OK.getMBaseError(), null);
        }

        ErrorInfo error = ticketsResponse.getError();
        // On MB4 or MB2 the stored uuid is dropped, so the retry's query is built without a basket
        // uuid.
        if (BasketErrorCode.MB4.equals(error.getId()) || BasketErrorCode.MB2.equals(error.getId())) {
            userInfoManager.setBasketUuid(null);
        }
        // With retry true, the second attempt's result is returned as it is; the clearing below
        // runs only on the attempt made with retry false.
        if (retry) {
            return addTicketsWithErrorInfo(ticketUUIDs, false);
        }

        // Only MB2, MB4 and MB7 clear the local basket; other errors leave it as it was.
        // CLEARED_ON_ERROR is emitted before clearBasket pushes the empty basket.
        if (BasketErrorCode.MB2.equals(error.getId()) || BasketErrorCode.MB4.equals(error.getId()) || BasketErrorCode.MB7.equals(error.getId())) {
            basketStateSubject.onNext(BasketState.CLEARED_ON_ERROR);
            clearBasket();
        }
        return error;
    }

    /**
     * Sends one bundleDiscountActive tag per ticket uuid whose count of BUNDLE-discounted items
     * grew. A uuid missing from the before map counts as 0, so its first bundle item triggers a
     * tag. Example: before {T1: 1}, after {T1: 2, T2: 1} sends two tags, one for T1 and one for
     * T2; uuids present only in the before map are ignored.
     */
    private void notifyBundleDiscounts(
            Map<String, DiscountCodeWithQuantity> beforeTotalBundleItems,
            Map<String, DiscountCodeWithQuantity> afterTotalBundleItems) {
        for (Map.Entry<String, DiscountCodeWithQuantity> entry : afterTotalBundleItems.entrySet()) {
            DiscountCodeWithQuantity after = entry.getValue();
            DiscountCodeWithQuantity before = beforeTotalBundleItems.containsKey(entry.getKey()) ?
                    beforeTotalBundleItems.get(entry.getKey()) : new DiscountCodeWithQuantity(null, 0);

            if (after.getQuantity() > before.getQuantity()) {
                DiscountCode discountCode = after.getDiscountCode();
                // There is a new bundle item with a discount
                tagManager.sendTag("bundleDiscountActive", BrivivelTagManager.Tag.builder()
                        .discountCode(discountCode.getDiscountCode())
                        .discountType(discountCode.getDiscountTypeForAnalytcs())
                        .discountDescription(discountCode.getDiscountDescription())
                        .build());
            }

        }
    }

    // This method retrieves a map where the keys and values are:
    // key = ticketUuid
    // value = DiscountCodeWithQuantity
    private Map<String, DiscountCodeWithQuantity> getBundleDiscountQuantities(final List<String> ticketUUIDS) {
        // The lambda returns an empty map for an empty basket. Otherwise it keeps the items whose
        // ticket uuid is in ticketUUIDS and counts, per uuid, only those whose discount type is
        // BUNDLE, so items without such a discount add no key. Example: three items for T1, two of
        // them with a BUNDLE discount, give {T1: quantity 2} holding the first counted item's
        // discount.
        return basketSubject.e(new Basket()).a(basket -> {

            if (basket.isEmpty()) {
                return Single.just(new HashMap<>());
            } else {
                return Observable.fromIterable(basket.getBasketItems())
                        .a(basketItem -> ticketUUIDS.contains(basketItem.getTicket().getTicketUuid())) // filter by the current uuids added
                        .collect((Callable<HashMap<String, DiscountCodeWithQuantity>>) HashMap::new,
                                (map, basketItem) -> {
                                    DiscountCodeWithQuantity existingDiscount = map.get(basketItem.getTicket().getTicketUuid());
                                    if (basketItem.getBasketItemDiscount() != null
                                            && "BUNDLE".equals(basketItem.getBasketItemDiscount().getDiscountType())) {
                                        // check if it already exists
                                        if (existingDiscount == null) {
                                            existingDiscount = new DiscountCodeWithQuantity(basketItem.getBasketItemDiscount(), 1);
                                        } else {
                                            existingDiscount.increment();
                                        }
                                        map.put(basketItem.getTicket().getTicketUuid(), existingDiscount);
                                    }

                                });
            }
        }).b(new HashMap<>()).a();

    }

    /*
     * Clears current basket and ticket amount
     */
    public void clearBasket() {
        // Listeners get the old count and 0. The local copy becomes null while basketSubject
        // receives an empty Basket, since an RxJava 2 subject cannot emit null.
        int prevBasket = basketTicketCount;
        basketTicketCount = 0;
        basket = null;
        basketSubject.onNext(new Basket());

        // Forgetting the uuid means the next add is sent without a basket uuid and removeTicket
        // answers MB4 without a server call.
        userInfoManager.setBasketUuid(null);
        notifyBasketChangeListeners(prevBasket, basketTicketCount);
    }

    /**
     * Resets the basket state manually, just in case it
     * was left in the NEEDS_REFRESH state, it will put it to
     * UP_TO_DATE
     */
    public void resetBasketState() {
        basketStateSubject.onNext(BasketState.UP_TO_DATE);
    }

    /**
     * Answers MB4 locally when no basket uuid is stored; only null is checked here, so an empty
     * stored uuid is still sent to the server.
     */
    public BasketErrorCode removeTicket(String ticketUuid) {
        BasketErrorCode errorCode;
        String basketUuid = userInfoManager.getBasketUuid();
        if (basketUuid != null) {
            RemoveFromMobileBasketQuery query = new RemoveFromMobileBasketQuery(basketUuid,
                    ticketUuid);
            errorCode = removeFromBasket(query, true);

        } else {
            errorCode = BasketErrorCode.MB4;
        }

        return errorCode;
    }

    /**
     * Same as removeTicket, with all uuids sent in one request.
     */
    public BasketErrorCode removeTickets(List<String> ticketUuids) {
        BasketErrorCode errorCode;
        String basketUuid = userInfoManager.getBasketUuid();
        if (basketUuid != null) {
            RemoveFromMobileBasketQuery query = new RemoveFromMobileBasketQuery(basketUuid,
                    ticketUuids);
            errorCode = removeFromBasket(query, true);

        } else {
            errorCode = BasketErrorCode.MB4;
        }

        return errorCode;
    }

    /**
     * The retry sends the same query object, so it still carries the basket uuid it was built with
     * even when MB4 or MB2 has just cleared the stored one. Unlike the add path, any failure of
     * the final attempt sets CLEARED_ON_ERROR and clears the basket, and its error id is mapped to
     * a code.
     */
    public synchronized BasketErrorCode removeFromBasket(RemoveFromMobileBasketQuery query, boolean retry) {
        TicketsResponse ticketsResponse = ticketManager.removeFromMobileBasket(query);
        if (ticketsResponse.success()) {
            // The remove response is read through the add response type to get the basket uuid.
            AddTicketsToMobileBasketResponse res = (AddTicketsToMobileBasketResponse) ticketsResponse;
            userInfoManager.setBasketUuid(res.getBasketUuid());
            refreshBasket();
            return BasketErrorCode.OK;
        }

        ErrorInfo error = ticketsResponse.getError();
        if (BasketErrorCode.MB4.equals(error.getId()) || BasketErrorCode.MB2.equals(error.getId())) {
            userInfoManager.setBasketUuid(null);
        }
        if (retry) {
            return removeFromBasket(query, false);
        }

        basketStateSubject.onNext(BasketState.CLEARED_ON_ERROR); //this is also invoked when MB2
        clearBasket();
        return BasketErrorCode.fromString(error.getId());
    }

    /**
     * Returns "OK" after a successful apply and refresh, the server's error id on failure, or
     * "network_error" when the error has no id. The stored basket uuid is sent as is, even when
     * null.
     */
    public String applyDiscount(String discountCode) {
        String basketUuid = this.userInfoManager.getBasketUuid();
        String customerUuid = this.userInfoManager.getCustomerUUID();
        ApplyDiscountToBasketQuery query = new ApplyDiscountToBasketQuery(basketUuid, customerUuid, discountCode);

        TicketsResponse applyDiscountToMobileBasketResponse = this.ticketManager.applyDiscountToMobileBasket(query);
        if (applyDiscountToMobileBasketResponse.hasErrors()) {
            Log.e(TAG, applyDiscountToMobileBasketResponse.getError().toString());
            return applyDiscountToMobileBasketResponse.getError().getId() != null ? applyDiscountToMobileBasketResponse.getError().getId() : "network_error";
        }
        Log.d(TAG, "discount " + discountCode + " applied to the basket");
        refreshBasket();
        return "OK";
    }

    /**
     * Returns the same strings as applyDiscount; the basket is refreshed only on success.
     */
    public String removeDiscount(String voucherCode) {
        String basketUuid = this.userInfoManager.getBasketUuid();
        RemoveDiscountFromBasketQuery query = new RemoveDiscountFromBasketQuery(basketUuid, voucherCode);

        TicketsResponse applyDiscountToMobileBasketResponse = this.ticketManager.removeDiscountFromMobileBasket(query);
        if (applyDiscountToMobileBasketResponse.hasErrors()) {
            Log.e(TAG, applyDiscountToMobileBasketResponse.getError().toString());
            return applyDiscountToMobileBasketResponse.getError().getId() != null ? applyDiscountToMobileBasketResponse.getError().getId() : "network_error";
        }
        Log.d(TAG, "discount " + voucherCode + " applied to the basket");
        refreshBasket();
        return "OK";
    }


    /**
     * Gets current basket items from the server.
     * This method makes a blocking call, which means must be called from a
     * non-UI thread.
     *
     * <p>On the errors MB2, MB4 or MB7 it writes CLEARED_ON_ERROR to the
     * basketStateSubject observable and clears the basket; on other errors
     * it writes NEEDS_REFRESH.
     */
    public void refreshBasket() {
        // Kept so listeners get the count before and after this refresh, e.g. 2 then 3 when the
        // server basket now has three items.
        int prevBasket = basketTicketCount;
        String basketUuid = userInfoManager.getBasketUuid();
        String merchRef = userInfoManager.getMerchantReference();
        // With no stored basket, the basket is cleared locally and the server is not asked.
        if (basketUuid == null || basketUuid.length() <= 0) {
            clearBasket();
        } else {
            GetMobileBasketQuery query = new GetMobileBasketQuery(basketUuid);
            TicketsResponse response = ticketManager.getMobileBasket(query);
            if (response.success()) {
                basketStateSubject.onNext(BasketState.UP_TO_DATE);
                GetMobileBasketResponse r = (GetMobileBasketResponse) response;
                // A response without a basket or an item list is treated as an empty basket and
                // cleared.
                if (r.getBasket() != null && r.getBasket().getBasketItems() != null) {
                    basket = r.getBasket();
                    basketSubject.onNext(basket == null ? new Basket() : basket);
                    basketTicketCount = basket.getBasketItems().size();
                    // This server value replaces the merchant reference read at the start; on
                    // every other path the starting one is written back unchanged.
                    merchRef = basket.getMerchantReference(); //current merchant reference
                } else {
                    clearBasket();
                }

            } else {
                ErrorInfo error = response.getError();
                if (BasketErrorCode.MB2.equals(error.getId()) ||
                        BasketErrorCode.MB4.equals(error.getId()) ||
                        BasketErrorCode.MB7.equals(error.getId())) {
                    basketStateSubject.onNext(BasketState.CLEARED_ON_ERROR);
                    clearBasket();
                } else {
                    // Other errors keep the local basket and count and only flag NEEDS_REFRESH.
                    basketStateSubject.onNext(BasketState.NEEDS_REFRESH);
                }

            }
        }
        // The uuid read at the start is written back, except on paths where clearBasket has
        // already set it to null.
        if (userInfoManager.getBasketUuid() != null) {
            userInfoManager.setBasketUuid(basketUuid);
        }
        userInfoManager.setMerchantReference(merchRef);
        // On the paths through clearBasket, listeners have already been told (old count, 0) and
        // are told the same pair again here.
        notifyBasketChangeListeners(prevBasket, basketTicketCount);
    }

    /*
     * Returns responses containing the customer's recent mobile tickets,
     * or null when there is no customer uuid
     */
    public TicketsResponse getCustomersRecentMobileTickets() {
        // Get customer uuid, check if is NULL OR EMPTY
        // Create query with the customer uuid and make the request
        // Return the result!
        String customerUUID = userInfoManager.getCustomerUUID();
        if (!TextUtils.isEmpty(customerUUID)) {
            GetCustomersRecentMobileTicketsQuery query = new GetCustomersRecentMobileTicketsQuery(customerUUID);
            TicketsResponse response = ticketManager.getCustomersRecentMobileTickets(query);
            return response;
        } else {
            return null;
        }
    }

    /*
     * Returns responses containing the receipt
     */
    public TicketsResponse getOrderReceipt(String orderUUID) {
        // The response is returned as received, also when null or failed; only a successful one
        // whose order passes validateOrder has its items saved under the current customer uuid,
        // followed by logAllPurchases.
        String customerUuid = userInfoManager.getCustomerUUID();
        GetMobileOrderReceiptQuery query = new GetMobileOrderReceiptQuery(orderUUID, customerUuid);
        TicketsResponse response = ticketManager.getMobileOrderReceipt(query);

        if (response != null && response.success()) {
            GetMobileOrderReceiptResponse ticketResponse = (GetMobileOrderReceiptResponse) response;
            Order order = ticketResponse.getOrder();
            if (isValidOrder(order)) {
                databaseManager.saveOrderItems(userInfoManager.getCustomerUUID(), order.getOrderItems());
                databaseManager.logAllPurchases();
            }
        }

        return response;
    }

    private boolean isValidOrder(Order order) {
        return order != null && order.validateOrder();
    }

    /**
     * Null, not an empty list, when no basket is held.
     */
    public List<Basket.BasketItem> getBasketItems() {
        return basket != null ? basket.getBasketItems() : null;
    }

    public int getBasketItemsTotalCount() {
        return getBasketItems() == null ? 0 : getBasketItems().size();
    }

    /**
     * The lambda writes UP_TO_DATE back to the subject whenever it receives CLEARED_ON_ERROR, so
     * that error state does not stay the latest value a later subscriber would get.
     */
    public Observable<BasketState> getCurrentBasketStateObservable() {
        return basketStateSubject.c().b((basketState) -> {
            if (basketState == BasketState.CLEARED_ON_ERROR) {
                this.basketStateSubject.onNext(BasketState.UP_TO_DATE);
            }
        });
    }

    /**
     * Adds the ticket price of every item as a float, e.g. 2.5 and 3.0 give 5.5; 0 when no basket
     * is held.
     */
    public float getBasketItemsTotalPrice() {
        float sum = 0f;
        List<Basket.BasketItem> items = getBasketItems();
        if (items != null) {
            for (Basket.BasketItem bI : items) {
                sum += bI.getTicket().getTicketPrice();
            }
        }
        return sum;
    }

    /**
     * Keyed by tag, and only touched while holding this object's lock.
     */
    private Map<String, OnBasketChangeListener> basketChangeListeners = new HashMap<>();

    /*
     * Registers a listener under a tag, replacing any listener already
     * registered with that tag.
     */
    public synchronized void addBasketChangeListener(String tag, OnBasketChangeListener listener) {
        if (basketChangeListeners.containsKey(tag)) {
            basketChangeListeners.remove(tag);
        }

        basketChangeListeners.put(tag, listener);
    }

    private void notifyBasketChangeListeners(int prevBasket, int newBasket) {
        // Keys of listeners that returned false are gathered first and removed after the loop,
        // since removing from the map while iterating its key set would throw
        // ConcurrentModificationException. The callbacks run while this object's lock is held.
        List<String> deadListeners = new ArrayList<>();
        synchronized (this) {
            Set<String> keys = basketChangeListeners.keySet();
            for (String key : keys) {
                OnBasketChangeListener listener = basketChangeListeners.get(key);
                if (listener != null) {
                    boolean isListenerDead = !listener.onBasketChanged(prevBasket, newBasket);
                    if (isListenerDead) {
                        deadListeners.add(key);
                    }
                }
            }

            for (String key : deadListeners) {
                basketChangeListeners.remove(key);
            }
        }
    }

    /*
     * It will return false if the listener is dead. This way we can remove dead listeners from
     * the listener list.
     */
    public interface OnBasketChangeListener {
        boolean onBasketChanged(int prevBasket, int newBasket);
    }
}

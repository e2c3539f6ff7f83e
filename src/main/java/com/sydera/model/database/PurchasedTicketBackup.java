/*
 * Holds every persisted value of a PurchasedTicket in a plain object. Values come in through the
 * PurchasedTicket constructor and go back out through convertToPurchasedTicket. Both directions
 * copy the same fourteen fields one at a time, so a field added to PurchasedTicket needs a line in
 * each direction here, or its value is lost on a round trip. Unlike PurchasedTicketStamp, the
 * backup keeps raw stored values: the serialized order item string rather than a deserialized
 * OrderItem, confirmed times as millis rather than Dates, and lastElapsedRealTime, which the stamp
 * does not carry.
 */
package com.sydera.model.database;

import java.util.Date;

/**
 * Plain copy of the values of a purchased ticket.
 */
public class PurchasedTicketBackup {

    /**
     * The customer uuid.
     */
    private String customerUuid;
    /**
     * The serialized order item.
     */
    private String serializedOrderItem;
    /**
     * The time at which the ticket was bought.
     */
    private Date purchaseTime;
    /**
     * The time at which the ticket was activated.
     */
    private Date activationTime;
    /**
     * The time at which the ticket is going to expire.
     */
    private Date expirationTime;
    /**
     * The active duration of the ticket.
     */
    private long activeDurationTime;
    /**
     * The confirmed activation time in millis.
     */
    private long confirmedActivationTime;
    /**
     * The confirmed expiration time in millis.
     */
    private long confirmedExpirationTime;
    /**
     * The time until which the ticket is valid.
     */
    private Date validTillTime;

    /**
     * Millis offset to the end time.
     */
    private long currentMillisOffsetToEnd;


    /**
     * Last known uptimeMillis.
     */
    private long lastUptimeMillis;
    /**
     * Last known elapsedRealtime.
     */
    private long lastElapsedRealTime;

    /**
     * Whether or not the ticket has expired.
     */
    private boolean isExpired;
    /**
     * The unique orderItem id
     */
    private String orderItemUuid;

    public void setActivationTime(Date activationTime) {
        this.activationTime = activationTime;
    }

    public void setActiveDurationTime(long activeDurationTime) {
        this.activeDurationTime = activeDurationTime;
    }

    public void setConfirmedActivationTime(long confirmedActivationTime) {
        this.confirmedActivationTime = confirmedActivationTime;
    }

    public void setConfirmedExpirationTime(long confirmedExpirationTime) {
        this.confirmedExpirationTime = confirmedExpirationTime;
    }

    public void setCurrentMillisOffsetToEnd(long currentMillisOffsetToEnd) {
        this.currentMillisOffsetToEnd = currentMillisOffsetToEnd;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public void setExpirationTime(Date expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public void setLastElapsedRealTime(long lastElapsedRealTime) {
        this.lastElapsedRealTime = lastElapsedRealTime;
    }

    public void setLastUptimeMillis(long lastUptimeMillis) {
        this.lastUptimeMillis = lastUptimeMillis;
    }

    public void setOrderItemUuid(String orderItemUuid) {
        this.orderItemUuid = orderItemUuid;
    }

    public void setPurchaseTime(Date purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void setSerializedOrderItem(String serializedOrderItem) {
        this.serializedOrderItem = serializedOrderItem;
    }

    public void setValidTillTime(Date validTillTime) {
        this.validTillTime = validTillTime;
    }

    /**
     * Leaves every field at its default: null references, zero longs and false. A backup built
     * this way and then converted yields a ticket whose confirmed activation and expiration times
     * read as not set, because 0 means not set.
     */
    public PurchasedTicketBackup() {
    }


    public String getCustomerUuid() {
        return customerUuid;
    }

    public String getSerializedOrderItem() {
        return serializedOrderItem;
    }

    public Date getPurchaseTime() {
        return purchaseTime;
    }

    public Date getActivationTime() {
        return activationTime;
    }

    public Date getExpirationTime() {
        return expirationTime;
    }

    public long getActiveDurationTime() {
        return activeDurationTime;
    }

    public long getConfirmedActivationTime() {
        return confirmedActivationTime;
    }

    public long getConfirmedExpirationTime() {
        return confirmedExpirationTime;
    }

    public Date getValidTillTime() {
        return validTillTime;
    }

    public long getCurrentMillisOffsetToEnd() {
        return currentMillisOffsetToEnd;
    }

    public long getLastUptimeMillis() {
        return lastUptimeMillis;
    }

    public long getLastElapsedRealTime() {
        return lastElapsedRealTime;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public String getOrderItemUuid() {
        return orderItemUuid;
    }

    /**
     * Reads each value through the ticket's getters, so a null purchasedTicket throws a
     * NullPointerException at the first call. Nothing is checked or normalised, so null or empty
     * strings and null Dates are copied as they are.
     */
    public PurchasedTicketBackup(PurchasedTicket purchasedTicket) {
        customerUuid = purchasedTicket.getCustomerUuid();
        serializedOrderItem = purchasedTicket.getSerializedOrderItem();
        purchaseTime = purchasedTicket.getPurchaseTime();
        activationTime = purchasedTicket.getActivationTime();
        expirationTime = purchasedTicket.getExpirationTime();
        activeDurationTime = purchasedTicket.getActiveDurationTime();
        // Kept as raw millis with 0 still meaning not set. Only PurchasedTicketStamp turns a
        // nonzero value into a Date and 0 into null; for example, 0 becomes null there but stays 0
        // here.
        confirmedActivationTime = purchasedTicket.getConfirmedActivationTime();
        confirmedExpirationTime = purchasedTicket.getConfirmedExpirationTime();
        validTillTime = purchasedTicket.getValidTillTime();
        currentMillisOffsetToEnd = purchasedTicket.getCurrentMillisOffsetToEnd();
        lastUptimeMillis = purchasedTicket.getLastUptimeMillis();
        // Copied even though PurchasedTicketStamp drops it, so convertToPurchasedTicket can
        // restore it together with lastUptimeMillis.
        lastElapsedRealTime = purchasedTicket.getLastElapsedRealTime();
        isExpired = purchasedTicket.isExpired();
        orderItemUuid = purchasedTicket.getOrderItemUuid();
    }


    /**
     * @return a new PurchasedTicket holding this backup's values
     */
    public PurchasedTicket convertToPurchasedTicket(){
        // Created with new, so the result is a standalone object that belongs to no Realm until a
        // caller stores it.
        PurchasedTicket purchasedTicket = new PurchasedTicket();
        purchasedTicket.setCustomerUuid(customerUuid);
        purchasedTicket.setPurchaseTime(purchaseTime);
        purchasedTicket.setActivationTime(activationTime);
        purchasedTicket.setExpirationTime(expirationTime);
        purchasedTicket.setActiveDurationTime(activeDurationTime);
        purchasedTicket.setConfirmedActivationTime(confirmedActivationTime);
        purchasedTicket.setConfirmedExpirationTime(confirmedExpirationTime);
        purchasedTicket.setValidTillTime(validTillTime);
        purchasedTicket.setCurrentMillisOffsetToEnd(currentMillisOffsetToEnd);
        purchasedTicket.setLastUptimeMillis(lastUptimeMillis);
        purchasedTicket.setLastElapsedRealTime(lastElapsedRealTime);
        // setExpired writes the ticket's isExpired flag, which PurchasedTicketStamp.isActive reads
        // together with activationTime.
        purchasedTicket.setExpired(isExpired);
        purchasedTicket.setOrderItemUuid(orderItemUuid);
        // The string is not checked here. If it is empty or cannot be deserialized, getOrderItem
        // on the returned ticket logs the problem and returns null, and a stamp made from it
        // reports isDataValid as false.
        purchasedTicket.setSerializedOrderItem(serializedOrderItem);
        return purchasedTicket;
    }

}

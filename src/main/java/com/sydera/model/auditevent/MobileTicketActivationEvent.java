/*
 * Audit event recording a ticket activation, identified by order item UUID, with an optional
 * expiry date. requiredSending is always true and is excluded from JSON. getJsonEvnet places the
 * event in the activation field of Events.Event.
 */
package com.sydera.model.auditevent;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

public class MobileTicketActivationEvent extends AuditEvent implements Serializable {

    @JsonIgnore
    private final boolean requiredSending;

    public String orderItemUuid;
    /**
     * Left out of the JSON when null.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String expiryDate;

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
    public void setOrderItemUuid(String orderItemUuid) {
        this.orderItemUuid = orderItemUuid;
    }

    public String getOrderItemUuid() {
        return orderItemUuid;
    }

    public MobileTicketActivationEvent() {
        super(null, null, null);
        requiredSending = true;
    }

    /**
     * The terminalExpiryDate argument is stored as expiryDate, which is the name written to JSON.
     */
    public MobileTicketActivationEvent(String deviceEventId, String eventDate, DeviceInfo deviceInfo,
                                String orderItemUuid, String terminalExpiryDate) {
        super(deviceEventId, eventDate, deviceInfo);
        requiredSending = true;
        this.orderItemUuid = orderItemUuid;
        expiryDate = terminalExpiryDate;
    }

    @Override
    public boolean isRequiredSending() {
        return requiredSending;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    @Override
    Events.Event getJsonEvnet() {
        return Events.Event.builder().withMobileTicketActivationEvent(this).build();
    }
}

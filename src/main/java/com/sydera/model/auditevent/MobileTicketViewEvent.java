/*
 * Audit event recording that a ticket was viewed, identified by order item UUID. It is the only
 * shown AuditEvent subclass whose isRequiredSending returns false. getJsonEvnet places it in the
 * view field of Events.Event, checked last by getAuditEvents.
 */
package com.sydera.model.auditevent;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

public class MobileTicketViewEvent extends AuditEvent implements Serializable {

    @JsonIgnore
    private final boolean requiredSending;

    public String orderItemUuid;

    public void setOrderItemUuid(String orderItemUuid) {
        this.orderItemUuid = orderItemUuid;
    }

    /**
     * requiredSending is false in both constructors.
     */
    public MobileTicketViewEvent() {
        super(null, null, null);
        requiredSending = false;
    }

    public String getOrderItemUuid() {
        return orderItemUuid;
    }

    public MobileTicketViewEvent(String deviceEventId, String eventDate, DeviceInfo deviceInfo,
                          String orderItemUuid) {
        super(deviceEventId, eventDate, deviceInfo);
        requiredSending = false;
        this.orderItemUuid = orderItemUuid;
    }

    @Override
    public boolean isRequiredSending() {
        return requiredSending;
    }

    @Override
    Events.Event getJsonEvnet() {
        return Events.Event.builder().withMobileTicketViewEvent(this).build();
    }
}

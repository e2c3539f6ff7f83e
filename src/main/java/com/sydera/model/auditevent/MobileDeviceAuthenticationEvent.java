/*
 * Audit event recording a device authentication, with customer UUID and authentication method.
 * requiredSending is always true and @JsonIgnore keeps it out of the JSON. getJsonEvnet places the
 * event in the authentication field of Events.Event, the field getAuditEvents checks first.
 */
package com.sydera.model.auditevent;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

public class MobileDeviceAuthenticationEvent extends AuditEvent implements Serializable {

    @JsonIgnore
    private final boolean requiredSending;
    private String customerUuid;

    public void setAuthenticationMethod(String authenticationMethod) {
        this.authenticationMethod = authenticationMethod;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    public String getAuthenticationMethod() {
        return authenticationMethod;
    }

    private String authenticationMethod;

    /**
     * Leaves the id, date, device info, customer UUID and method null for later setters.
     */
    public MobileDeviceAuthenticationEvent() {
        super(null, null, null);
        requiredSending = true;
    }

    public MobileDeviceAuthenticationEvent(String deviceEventId, String eventDate, DeviceInfo deviceInfo,
                                           String customerUuid, String authenticationMethod) {
        super(deviceEventId, eventDate, deviceInfo);
        requiredSending = true;
        this.customerUuid = customerUuid;
        this.authenticationMethod = authenticationMethod;
    }

    @Override
    public boolean isRequiredSending() {
        return requiredSending;
    }

    /**
     * Only the authentication field of the wrapper is set, so getAuditEvents maps it back to this
     * type.
     */
    @Override
    Events.Event getJsonEvnet() {
        return Events.Event.builder().withMobileDeviceAuthenticationEvent(this).build();
    }
}

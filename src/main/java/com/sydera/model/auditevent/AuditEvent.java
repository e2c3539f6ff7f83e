/*
 * Base for serializable audit events, holding the fields they share: a device event id, the event
 * date as a string, and DeviceInfo. Each subclass reports whether it must be sent. Each subclass
 * also wraps itself into an Events.Event, which is how Events builds its list.
 */
package com.sydera.model.auditevent;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

public abstract class AuditEvent implements Serializable {
    public String deviceEventId;
    public String eventDate;
    public DeviceInfo deviceInfo;

    public AuditEvent(String deviceEventId, String eventDate, DeviceInfo deviceInfo) {
        this.deviceEventId = deviceEventId;
        this.eventDate = eventDate;
        this.deviceInfo = deviceInfo;
    }

    public void setDeviceEventId(String deviceEventId) {
        this.deviceEventId = deviceEventId;
    }
    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public String getDeviceEventId() {
        return deviceEventId;
    }
    public String getEventDate() {
        return eventDate;
    }
    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Package-private and ignored by Jackson. Events.addEvent calls it to get an Events.Event with
     * only this event's field set.
     */
    @JsonIgnore
    abstract Events.Event getJsonEvnet();

    public abstract boolean isRequiredSending();
}

/*
 * Describes the device an audit event came from. Fingerprint, model, system version and app
 * version are marked @NonNull and are checked by the full constructor. Locale, country and carrier
 * may be null.
 */
package com.sydera.model.auditevent;

import java.io.Serializable;

import lombok.NonNull;

public class DeviceInfo implements Serializable {
    @NonNull
    public String fingerprint;
    @NonNull
    public String model;
    @NonNull
    public String systemVersion;
    @NonNull
    public String appVersion;
    public String locale;
    public String country;
    public String carrier;

    /**
     * Performs no checks, so all fields start null until assigned directly.
     */
    public DeviceInfo() {
    }

    public DeviceInfo(@NonNull String fingerprint,
                      @NonNull String model,
                      @NonNull String systemVersion,
                      @NonNull String appVersion,
                      String locale,
                      String country,
                      String carrier) {
        // Each required argument is checked in turn, and the NullPointerException names the first
        // missing one. Nothing is assigned if any check fails.
        if (fingerprint == null) {
            throw new NullPointerException("fingerprint");
        }
        if (model == null) {
            throw new NullPointerException("model");
        }
        if (systemVersion == null) {
            throw new NullPointerException("systemVersion");
        }
        if (appVersion == null) {
            throw new NullPointerException("appVersion");
        }
        this.fingerprint = fingerprint;
        this.model = model;
        this.systemVersion = systemVersion;
        this.appVersion = appVersion;
        this.locale = locale;
        this.country = country;
        this.carrier = carrier;
    }
}

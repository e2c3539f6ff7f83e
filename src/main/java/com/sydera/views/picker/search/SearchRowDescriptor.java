/*
 * Holds the data for one row of the location picker's search list: display texts, an icon
 * resource, a location or service, two callbacks and a row type that defaults to CELL. The fields
 * are public and also reachable through plain getters and setters, so callers may use either. A
 * HEADER row is read by SearchRowHeaderView, which shows name as the section title and extraName
 * with extraCallback as an optional action.
 */
package com.sydera.views.picker.search;

import android.support.annotation.DrawableRes;

import com.sydera.model.common.SCLocation;
import com.sydera.model.itinerary.Service;

/**
 * Models data to show in a search row.
 */
public class SearchRowDescriptor {
    public String name;
    public String address;
    public String extraName;
    public SCLocation scLocation;
    public Service service;

    /**
     * The icon's drawable resource id stays 0 until it is set, because it is a primitive int
     * field.
     */
    public @DrawableRes
    int iconResId;
    /**
     * callback is the row's own action and extraCallback the secondary one; SearchRowHeaderView
     * reads extraCallback only when extraName is non-null.
     */
    public SearchRowCallback callback;
    public SearchRowCallback extraCallback;
    /**
     * New descriptors are cells unless setType changes them to HEADER.
     */
    public LocationPickerRowDescriptorType type = LocationPickerRowDescriptorType.CELL;

    public SearchRowDescriptor() {
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCallback(SearchRowCallback callback) {
        this.callback = callback;
    }

    public void setExtraCallback(SearchRowCallback extraCallback) {
        this.extraCallback = extraCallback;
    }

    public void setExtraName(String extraName) {
        this.extraName = extraName;
    }

    public void setIconResId(@DrawableRes int iconResId) {
        this.iconResId = iconResId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScLocation(SCLocation scLocation) {
        this.scLocation = scLocation;
    }

    public void setService(Service service) {
        this.service = service;
    }

    public void setType(LocationPickerRowDescriptorType type) {
        this.type = type;
    }

    public
    @DrawableRes
    int getIconResId() {
        return iconResId;
    }

    public String getName() {
        return name;
    }

    public SearchRowCallback getCallback() {
        return callback;
    }

    public String getExtraName() {
        return extraName;
    }

    public SearchRowCallback getExtraCallback() {
        return extraCallback;
    }

    public SCLocation getScLocation() {
        return scLocation;
    }

    public Service getService() {
        return service;
    }

    public String getAddress() {
        return address;
    }

    public LocationPickerRowDescriptorType getType() {
        return type;
    }

    /**
     * Kinds of row a descriptor can describe: a section header or an ordinary cell.
     */
    public enum LocationPickerRowDescriptorType {
        HEADER,
        CELL
    }
}

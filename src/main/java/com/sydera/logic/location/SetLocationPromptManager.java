/*
 * Holds one SCLocation in an ObservableProperty. setMyLocation writes into that property, and
 * getMyLocationObservable returns the same property object, so writers and readers share one
 * instance.
 */
package com.sydera.logic.location;

import com.sydera.model.common.SCLocation;
import com.sydera.utils.framework.ObservableProperty;

public class SetLocationPromptManager {

    private static final String TAG = SetLocationPromptManager.class.getCanonicalName();
    private ObservableProperty<SCLocation> myLocation = new ObservableProperty<>();

    public ObservableProperty<SCLocation> getMyLocationObservable() {
        return myLocation;
    }

    public void setMyLocation(SCLocation myLocation) {
        this.myLocation.set(myLocation);
    }
}

/*
 * Alert condition whose allowed property starts true and is never changed in this class. Blocking
 * an alert does nothing here, and the message comes from the string resource about needing to be
 * near the route.
 */
package com.sydera.views.busstop.busroute.timeline;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sydera.R;
import com.sydera.utils.framework.ObservableProperty;
import com.sydera.views.alert.SetAlertAllowedCondition;

class NearRouteCondition implements SetAlertAllowedCondition {
    private ObservableProperty<Boolean> allowed = new ObservableProperty<>(true);

    @NonNull
    @Override
    public ObservableProperty<Boolean> getAllowed() {
        return allowed;
    }

    @Override
    public void onAlertBlocked(Context context) {

    }

    @Override
    public String getAlertMessage(Context context) {
        return context.getString(R.string.you_need_to_be_near_route_to_set_alert);
    }
}

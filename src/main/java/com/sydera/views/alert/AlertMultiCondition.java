/*
 * Combines several set-alert conditions into one: it is allowed only while all of them allow, and
 * it hands the message and settings action on to the condition that is blocking. It observes each
 * child's allowed property and recomputes on every change. With no conditions at all it stays
 * allowed.
 */
package com.sydera.views.alert;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sydera.utils.framework.BaseObservableProperty;
import com.sydera.utils.framework.ObservableProperty;

public class AlertMultiCondition implements
        ObservableProperty.Observer<Boolean>, SetAlertAllowedCondition {
    /**
     * Starts true and is replaced by updateAllowed at the end of the constructor.
     */
    private ObservableProperty<Boolean> allowed = new ObservableProperty<>(true);
    private SetAlertAllowedCondition[] conditions;
    /**
     * Index of the blocking condition found by updateAllowed; -1 means no blocking condition has
     * been found yet.
     */
    private int selectedIndex = -1;

    public AlertMultiCondition(SetAlertAllowedCondition... conditions) {
        this.conditions = conditions;
        for (SetAlertAllowedCondition c : conditions) {
            c.getAllowed().addObserver(this, BaseObservableProperty.Option.OnUiThread);
        }
        // The observers are only added here, so the combined value is computed once up front.
        updateAllowed();
    }

    // Allowed only when every condition allows it; remembers the first condition that doesn't.
    private void updateAllowed() {
        boolean value = true;
        // Example: for [allowed, blocked, blocked] the loop stops at index 1, so the second
        // condition's message and settings are used.
        for (int i = 0; i < conditions.length; i++) {
            if (!conditions[i].getAllowed().get()) {
                value = false;
                selectedIndex = i;
                break;
            }
        }
        allowed.set(value);
    }

    @Override
    @NonNull
    public ObservableProperty<Boolean> getAllowed() {
        return allowed;
    }

    @Override
    public String getMessage(Context context) {
        if (selectedIndex != -1) {
            return conditions[selectedIndex].getMessage(context);
        }
        return "";
    }

    @Override
    public void openSettings(Context context) {
        if (selectedIndex != -1) {
            conditions[selectedIndex].openSettings(context);
        }
    }

    @Override
    public void onChanged(ObservableProperty<Boolean> property, Boolean oldValue, Boolean newValue) {
        updateAllowed();
    }
}

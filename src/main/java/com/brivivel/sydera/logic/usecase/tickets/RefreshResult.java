/*
 * Holds the strings collected by one refresh and reduces them to bit flags. Bit 2 is set when any
 * string is ORDER_FULLY_REFUNDED, bit 4 when any is REFRESH_ERROR, and bit 8 when any other string
 * is present; a null or empty list gives 1 alone. The combined constants are unions of these bits
 * that callers compare against.
 */
package com.brivivel.sydera.logic.usecase.tickets;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RefreshResult {

    public static final String ORDER_FULLY_REFUNDED = "Order fully refunded";
    public static final String REFRESH_ERROR = "Error during refresh";

    private final List<String> refreshStates;

    public RefreshResult(List<String> refreshStates) {
        this.refreshStates = refreshStates;
    }

    public List<String> getRefreshStates() {
        return refreshStates;
    }

    public @RefreshState
    int getState() {
        int state = 0;
        if (refreshStates == null || refreshStates.isEmpty()) {
            state = REFRESHING; //  merchantReference do not exist nothing has happened
        } else {
            if (refreshStates.contains(ORDER_FULLY_REFUNDED)) {
                state |= ORDER_CANCELED;
            }
            if (refreshStates.contains(REFRESH_ERROR)) {
                state |= ERROR_DURING_UPDATE;
            }
            // Copying keeps removeAll from changing the stored list. removeAll drops every
            // occurrence of both markers, so ["Order fully refunded", "x", "x"] leaves two
            // entries, sets bit 8 and returns 2|8 = 10.
            List<String> states = new ArrayList<>(refreshStates);
            states.removeAll(Arrays.asList(ORDER_FULLY_REFUNDED, REFRESH_ERROR));
            if (states.size() > 0) {
                state |= NOT_COMPLETE_REFUND;
            }
        }
        return state;
    }

    public static final int REFRESHING = 1;
    public static final int ORDER_CANCELED = 2;
    public static final int NOT_COMPLETE_REFUND = 8;
    public static final int ERROR_DURING_UPDATE = 4;
    public static final int ORDER_CANCELED_AFTER_ACTIVATION = ORDER_CANCELED | NOT_COMPLETE_REFUND;
    public static final int ERROR_AND_REFUNDED = ERROR_DURING_UPDATE | NOT_COMPLETE_REFUND;
    /**
     * Equal to ORDER_CANCELED, so an exact comparison with getState matches only a result whose
     * strings were all fully-refunded markers.
     */
    public static final int ORDER_CANCELED_WITHOUT_ACTIVATION = ORDER_CANCELED;


    /**
     * With SOURCE retention the marker is dropped from compiled classes and adds no runtime check.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RefreshState {
    }
}
